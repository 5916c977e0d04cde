/*
 * Observes the address-bar path items, loads each non-null list into the address-bar adapter, and
 * scrolls the bar to its last entry.
 */
package app.browse.observer;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import ui.adapter.ItemAdapter;

public final class BrowseListObserver<T> implements Observer<T> {
    public final BrowseFragment fragment;

    public BrowseListObserver(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onChanged(T data) {
        List list = (List) data;
        if (list != null) {
            ItemAdapter adapter = fragment.addressBarAdapterLazy.getValue();
            adapter.items = list;
            adapter.notifyDataSetChanged();
            try {
                // Scrolls to the last index, for example 4 for five segments. An empty list gives
                // -1, and if the scroll throws IndexOutOfBoundsException it retries at position 0.
                BrowseFragment.scrollAddressBarTo(fragment, list.size() - 1);
            } catch (IndexOutOfBoundsException e) {
                BrowseFragment.scrollAddressBarTo(fragment, 0);
            }
        }
    }
}
