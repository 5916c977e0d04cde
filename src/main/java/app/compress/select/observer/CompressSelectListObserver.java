package app.compress.select.observer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import java.util.List;
import java.util.Locale;

import q.r.t_2;

import u.o.b.j;

import ui.adapter.ItemAdapter;

public final class CompressSelectListObserver<T> implements t_2 {
    public final CompressSelectFragment fragment;

    public CompressSelectListObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        if (list != null) {
            ItemAdapter adapter = this.fragment.getFileAdapter();
            adapter.items = list;
            // notify the adapter that its data changed
            adapter.a.b();
            if (!list.isEmpty()) {
                TextView textView = CompressSelectFragment.asBinding(this.fragment).tvNoFile;
                j.d(textView, "binding.tvNoFile");
                r.d.a.d.a.W(textView);
            } else {
                TextView textView2 = CompressSelectFragment.asBinding(this.fragment).tvNoFile;
                j.d(textView2, "binding.tvNoFile");
                r.d.a.d.a.Z0(textView2);
            }
            if (this.fragment.getViewModel().needResetSearch) {
                this.fragment.getViewModel().needResetSearch = false;
                LinearLayout linearLayout = CompressSelectFragment.asBinding(this.fragment).layoutRoot;
                j.d(linearLayout, "binding.layoutRoot");
                r.d.a.d.a.W(linearLayout);
                this.fragment.closeSearch();
                View view = CompressSelectFragment.asBinding(this.fragment).vSearch;
                j.d(view, "binding.vSearch");
                r.d.a.d.a.W(view);
                AppCompatEditText appCompatEditText = CompressSelectFragment.asBinding(this.fragment).edtSearch;
                j.d(appCompatEditText, "binding.edtSearch");
                String valueOf = String.valueOf(appCompatEditText.getText());
                Locale locale = Locale.getDefault();
                j.d(locale, "Locale.getDefault()");
                String lowerCase = valueOf.toLowerCase(locale);
                j.d(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                CompressSelectFragment.asBinding(this.fragment).edtSearch.setText(lowerCase);
                CompressSelectFragment.asBinding(this.fragment).edtSearch.setSelection(lowerCase.length());
            }
        }
    }
}
