package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import q.k.d;

import u.o.b.j;

import data.model.ListItem;

@SuppressWarnings({"unchecked", "WeakerAccess", "unused"})
public final class ItemAdapter<T extends ListItem> extends RecyclerView.e {

    public final int layoutId;
    public final LayoutInflater inflater;
    public List<? extends T> items;

    public ItemListener listener;

    public interface ItemListener {
    }


    public ItemAdapter(LayoutInflater inflater, int layoutId) {
        j.e(inflater, "inflater");
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public int a() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int pos) {
        j.e(parent, "parent");
        ViewDataBinding binding = d.c(inflater, layoutId, parent, false);
        j.d(binding, "binding");
        return new ItemHolder(binding);
    }

    @Override
    public void d(RecyclerView.a0 viewHolder, int pos) {
        ItemHolder holder = (ItemHolder) viewHolder;
        j.e(holder, "holder");
        ListItem item = items != null ? items.get(pos) : null;
        // variable ids: 8 is the item, 10 the listener
        holder.binding.o(8, item);
        holder.binding.o(10, listener);
        holder.binding.f();
    }

    public static final class ItemHolder extends RecyclerView.a0 {
        public final ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.c);
            j.e(binding, "binding");
            this.binding = binding;
        }
    }

}
