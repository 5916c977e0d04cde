/*
 * Applies each non-null sort order in two places: it sets it on the binding for display, and hands
 * it to the view model to sort the files.
 */
package app.compress.select.observer;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import androidx.lifecycle.Observer;

import app.model.SortOrder;

public final class CompressSelectItemObserver<T> implements Observer<T> {
    public final CompressSelectFragment fragment;

    public CompressSelectItemObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void onChanged(T obj) {
        SortOrder sortOrder = (SortOrder) obj;
        if (sortOrder != null) {
            CompressSelectFragment.asBinding(this.fragment).setFileItem(sortOrder);
            // The order is passed together with the flag true. A null order never reaches the view
            // model.
            this.fragment.getViewModel().sortFiles(sortOrder, true);
        }
    }
}
