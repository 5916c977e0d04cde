package app.extract.select.bind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import java.util.List;
import java.util.Locale;

import q.r.t_2;

import ui.adapter.ItemAdapter;

/** Files list Observer */
public final class ExtractSelectListObserver<T> implements t_2 {


    public ExtractSelectListObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void a(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ExtractSelectFragment event = fragment;
            ItemAdapter adapter = event.getAdapter();
            adapter.items = list;
            adapter.a.b();
            if (!list.isEmpty()) {
                TextView textView = ExtractSelectFragment.bindingOf(event).emptyLabel;
                u.o.b.j.d(textView, "binding.tvNoFile");
                r.d.a.d.a.W(textView);
            } else {
                TextView textView2 = ExtractSelectFragment.bindingOf(event).emptyLabel;
                u.o.b.j.d(textView2, "binding.tvNoFile");
                r.d.a.d.a.Z0(textView2);
            }
            // Restore a pending search with the search text in lower case
            if (event.getExtractViewModel().restoreSearch) {
                event.getExtractViewModel().restoreSearch = false;
                event.showNoResult();
                View view = ExtractSelectFragment.bindingOf(event).searchOverlay;
                u.o.b.j.d(view, "binding.vSearch");
                r.d.a.d.a.W(view);
                AppCompatEditText editText = ExtractSelectFragment.bindingOf(event).searchEdit;
                u.o.b.j.d(editText, "binding.edtSearch");
                String textSearch = String.valueOf(editText.getText());
                Locale locale = Locale.getDefault();
                u.o.b.j.d(locale, "Locale.getDefault()");
                String lowerCase = textSearch.toLowerCase(locale);
                u.o.b.j.d(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                ExtractSelectFragment.bindingOf(event).searchEdit.setText(lowerCase);
                ExtractSelectFragment.bindingOf(event).searchEdit.setSelection(lowerCase.length());
            }
        }
    }
}
