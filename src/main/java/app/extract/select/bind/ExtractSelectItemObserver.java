/*
 * LiveData observer that pushes each non-null sort order first into the fragment's binding and
 * then into the extract view model; a null value changes nothing.
 */
package app.extract.select.bind;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import androidx.lifecycle.Observer;

import app.model.SortOrder;

/** Applies a new sort order to the binding and the view model. */
public final class ExtractSelectItemObserver<T> implements Observer<T> {


    public ExtractSelectItemObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void onChanged(T obj) {
        SortOrder sortOrder = (SortOrder) obj;
        if (sortOrder != null) {
            fragment.getBinding().setSortOption(sortOrder);
            // The second argument is passed as true for every emitted order.
            fragment.getExtractViewModel().applySort(sortOrder, true);
        }
    }
}
