package app.compress.select.observer;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import q.r.t_2;

import app.model.SortOrder;

public final class CompressSelectItemObserver<T> implements t_2 {
    public final CompressSelectFragment fragment;

    public CompressSelectItemObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void a(Object obj) {
        SortOrder sortOrder = (SortOrder) obj;
        if (sortOrder != null) {
            CompressSelectFragment.asBinding(this.fragment).setSortOrder(sortOrder);
            this.fragment.getViewModel().applySort(sortOrder, true);
        }
    }
}
