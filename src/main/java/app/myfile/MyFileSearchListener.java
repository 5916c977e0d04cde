package app.myfile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixvarex.zip.viewmodels.MyFileViewModel;

import app.databinding.SearchBinding;
import app.viewmodel.coroutines.SearchTextJob;

/** Starts a search with the trimmed search text when the keyboard's search action is pressed. */
public final class MyFileSearchListener implements TextView.OnEditorActionListener {

    public MyFileSearchListener(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            MyFileFragment myFileFragment = fragment;
            AppCompatEditText edtSearch = ((SearchBinding) myFileFragment.getBinding()).searchInput;
            u.o.b.j.d(edtSearch, "binding.edtSearch");
            String textSearch = u.t.g.r(String.valueOf(edtSearch.getText())).toString();
            MyFileViewModel viewModel = myFileFragment.getViewModel();

            u.o.b.j.e(textSearch, "textSearch");
            r.d.a.d.a.i0(q.h.b.e.G(viewModel), null, null, new SearchTextJob(viewModel, textSearch, null), 3, null);
            return true;
        }

        return false;
    }
}
