/*
 * Editor-action listener for the file search box. On the search action it trims the field's text,
 * launches a SearchTextJob for that text in the view model's coroutine scope, and consumes the
 * action. Other action ids return false and are left to the default handling.
 */
package app.myfile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixvarex.zip.viewmodels.MyFileViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.viewmodel.coroutines.SearchTextJob;

/** Starts a search with the trimmed search text when the keyboard's search action is pressed. */
public final class MyFileSearchListener implements TextView.OnEditorActionListener {

    public MyFileSearchListener(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppCompatEditText edtSearch = fragment.getBinding().searchInput;
            Intrinsics.checkNotNullExpressionValue(edtSearch, "binding.edtSearch");
            // Surrounding whitespace is dropped before searching, so "  notes  " becomes "notes";
            // inner spaces stay.
            String textSearch = StringsKt.trim((CharSequence) String.valueOf(edtSearch.getText())).toString();
            MyFileViewModel viewModel = fragment.getViewModel();

            Intrinsics.checkNotNullParameter(textSearch, "textSearch");
            // viewModelScope ties the search coroutine to the view model, so it is cancelled when
            // the view model is cleared rather than when the fragment's view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchTextJob(viewModel, textSearch).invoke(continuation));
            return true;
        }

        return false;
    }
}
