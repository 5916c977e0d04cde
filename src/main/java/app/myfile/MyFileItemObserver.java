/*
 * LiveData observer that forwards each non-null sort order to MyFileFragment.sortFiles; a null
 * value triggers no call.
 */
package app.myfile;

import androidx.lifecycle.Observer;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import app.model.SortOrder;

/** Passes a new sort order to the fragment. */
public final class MyFileItemObserver<T> implements Observer<T> {

    public MyFileItemObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void onChanged(T obj) {
        // The value must be a SortOrder or null; any other type makes this cast throw
        // ClassCastException.
        SortOrder sortOrder = (SortOrder) obj;
        if (sortOrder != null) {
            fragment.sortFiles(sortOrder);
        }
    }
}
