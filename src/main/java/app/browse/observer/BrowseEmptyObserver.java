package app.browse.observer;

import android.widget.TextView;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import java.util.List;

import q.r.t_2;

import app.databinding.HomeScreenBinding;

import u.o.b.j;

import ui.adapter.ItemAdapter;

public final class BrowseEmptyObserver<T> implements t_2 {
    public final BrowseFragment fragment;

    public BrowseEmptyObserver(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void a(Object data) {
        List list = (List) data;
        if (list != null) {
            ItemAdapter adapter = (ItemAdapter) fragment.browseAdapterLazy.getValue();
            adapter.items = list;
            // notify the adapter that its data changed
            adapter.a.b();
            if (list.isEmpty()) {
                TextView textView = ((HomeScreenBinding) fragment.getBinding()).emptyText;
                j.d(textView, "binding.tvNoFile");
                r.d.a.d.a.Z0(textView);
            } else {
                TextView textView = ((HomeScreenBinding) fragment.getBinding()).emptyText;
                j.d(textView, "binding.tvNoFile");
                r.d.a.d.a.W(textView);
            }
        }
    }
}
