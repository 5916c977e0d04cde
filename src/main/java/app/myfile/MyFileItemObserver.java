package app.myfile;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import q.r.t_2;

import app.model.SortOrder;

/** Passes a new sort order to the fragment. */
public final class MyFileItemObserver<T> implements t_2 {

    public MyFileItemObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void a(Object obj) {
        SortOrder sortOrder = (SortOrder) obj;
        if (sortOrder != null) {
            fragment.sortFiles(sortOrder);
        }
    }
}
