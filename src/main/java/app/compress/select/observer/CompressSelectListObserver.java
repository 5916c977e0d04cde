/*
 * Loads each non-null file list into the selection adapter and toggles the no-file text based on
 * whether the list is empty. When the view model has set needResetSearch, the observer also closes
 * the search UI. That flag is shared state: this observer reads it and clears it, so each reset
 * request is consumed by the next list update only.
 */
package app.compress.select.observer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import java.util.List;
import java.util.Locale;

import androidx.lifecycle.Observer;

import app.utils.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ItemAdapter;

public final class CompressSelectListObserver<T> implements Observer<T> {
    public final CompressSelectFragment fragment;

    public CompressSelectListObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void onChanged(T obj) {
        List list = (List) obj;
        if (list != null) {
            // The adapter's items are replaced by reference and the whole list is redrawn, not
            // just the changed rows.
            ItemAdapter adapter = this.fragment.getFileAdapter();
            adapter.items = list;
            adapter.notifyDataSetChanged();
            // A non-empty list hides the placeholder and an empty one shows it. This toggle runs
            // before any search reset, so it reflects the list just received.
            if (!list.isEmpty()) {
                TextView textView = CompressSelectFragment.asBinding(this.fragment).tvNoFile;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                ViewsKt.gone(textView);
            } else {
                TextView textView2 = CompressSelectFragment.asBinding(this.fragment).tvNoFile;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoFile");
                ViewsKt.visible(textView2);
            }
            if (this.fragment.getViewModel().needResetSearch) {
                // The flag is cleared before the UI work, so the reset runs once per request even
                // when further list updates follow.
                this.fragment.getViewModel().needResetSearch = false;
                LinearLayout linearLayout = CompressSelectFragment.asBinding(this.fragment).layoutRoot;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutRoot");
                ViewsKt.gone(linearLayout);
                // After closeSearch, the search divider is hidden as well, together with the root
                // layout above.
                this.fragment.closeSearch();
                View view = CompressSelectFragment.asBinding(this.fragment).vSearch;
                Intrinsics.checkNotNullExpressionValue(view, "binding.vSearch");
                ViewsKt.gone(view);
                AppCompatEditText appCompatEditText = CompressSelectFragment.asBinding(this.fragment).edtSearch;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.edtSearch");
                // The current query is read back, lowercased with the default locale and written
                // again, so "Photos" becomes "photos". If getText returns null, String.valueOf
                // turns it into the text "null".
                String valueOf = String.valueOf(appCompatEditText.getText());
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                String lowerCase = valueOf.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                CompressSelectFragment.asBinding(this.fragment).edtSearch.setText(lowerCase);
                // The cursor is placed after the last character, index 6 for "photos", so typing
                // continues at the end.
                CompressSelectFragment.asBinding(this.fragment).edtSearch.setSelection(lowerCase.length());
            }
        }
    }
}
