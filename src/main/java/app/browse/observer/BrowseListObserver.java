package app.browse.observer;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import java.util.List;

import q.r.t_2;

import ui.adapter.ItemAdapter;

public final class BrowseListObserver<T> implements t_2 {
    public final BrowseFragment fragment;

    public BrowseListObserver(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void a(Object data) {
        List list = (List) data;
        if (list != null) {
            ItemAdapter adapter = (ItemAdapter) fragment.addressBarAdapterLazy.getValue();
            adapter.items = list;
            // notify the adapter that its data changed
            adapter.a.b();
            try {
                BrowseFragment.scrollAddressBarTo(fragment, list.size() - 1);
            } catch (IndexOutOfBoundsException e) {
                BrowseFragment.scrollAddressBarTo(fragment, 0);
            }
        }
    }
}
