/*
 * LiveData observer that loads each non-null file list into the fragment's ItemAdapter and shows
 * or hides the empty-state label to match. When the view model's restoreSearch flag is set, it
 * also reapplies the search field in lower case after the list arrives. A null list leaves the
 * adapter, the label and the flag untouched.
 */
package app.extract.select.bind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import java.util.List;
import java.util.Locale;

import app.utils.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import ui.adapter.ItemAdapter;

/** Files list Observer */
public final class ExtractSelectListObserver<T> implements Observer<T> {


    public ExtractSelectListObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void onChanged(T obj) {
        List list = (List) obj;
        if (list != null) {
            ItemAdapter adapter = fragment.getAdapter();
            // The adapter keeps this list object itself, and notifyDataSetChanged redraws every
            // row because no per-item diff is computed.
            adapter.items = list;
            adapter.notifyDataSetChanged();
            if (!list.isEmpty()) {
                TextView textView = ExtractSelectFragment.bindingOf(fragment).emptyLabel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                ViewsKt.gone(textView);
            } else {
                TextView textView2 = ExtractSelectFragment.bindingOf(fragment).emptyLabel;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoFile");
                ViewsKt.visible(textView2);
            }
            // Restore a pending search with the search text in lower case
            if (fragment.getExtractViewModel().restoreSearch) {
                // The flag is cleared before the restore work, so only the first list that arrives
                // after it is set triggers the restore.
                fragment.getExtractViewModel().restoreSearch = false;
                fragment.showNoResult();
                View view = ExtractSelectFragment.bindingOf(fragment).searchOverlay;
                Intrinsics.checkNotNullExpressionValue(view, "binding.vSearch");
                ViewsKt.gone(view);
                AppCompatEditText editText = ExtractSelectFragment.bindingOf(fragment).searchEdit;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.edtSearch");
                String textSearch = String.valueOf(editText.getText());
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                // Lowercasing uses the device's default locale: for example, "Report.ZIP" becomes
                // "report.zip", while under a Turkish locale "I" maps to a dotless "ı".
                String lowerCase = textSearch.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                ExtractSelectFragment.bindingOf(fragment).searchEdit.setText(lowerCase);
                // Puts the cursor after the last character; for "report.zip" that is index 10.
                ExtractSelectFragment.bindingOf(fragment).searchEdit.setSelection(lowerCase.length());
            }
        }
    }
}
