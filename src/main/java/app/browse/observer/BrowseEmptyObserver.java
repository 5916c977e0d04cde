/*
 * Observes a list and pushes each non-null value into the browse adapter. The empty-state text is
 * shown only when that list has no items, and a null value changes nothing.
 */
package app.browse.observer;

import android.widget.TextView;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import app.utils.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ItemAdapter;

public final class BrowseEmptyObserver<T> implements Observer<T> {
    public final BrowseFragment fragment;

    public BrowseEmptyObserver(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onChanged(T data) {
        List list = (List) data;
        if (list != null) {
            // The adapter comes from the fragment's lazy holder, so the first update may create
            // it. Its items are replaced by reference and the whole list is redrawn.
            ItemAdapter adapter = fragment.browseAdapterLazy.getValue();
            adapter.items = list;
            adapter.notifyDataSetChanged();
            // An empty list shows the placeholder and a non-empty one hides it again, so the text
            // always tracks the latest value.
            if (list.isEmpty()) {
                TextView textView = fragment.getBinding().emptyText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                ViewsKt.visible(textView);
            } else {
                TextView textView = fragment.getBinding().emptyText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                ViewsKt.gone(textView);
            }
        }
    }
}
