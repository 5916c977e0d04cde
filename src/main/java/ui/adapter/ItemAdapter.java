package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import data.model.ListItem;

@SuppressWarnings({"unchecked", "WeakerAccess", "unused"})
public final class ItemAdapter<T extends ListItem> extends RecyclerView.Adapter {

    public final int layoutId;
    public final LayoutInflater inflater;
    public List<? extends T> items;

    public ItemListener listener;

    public interface ItemListener {
    }


    public ItemAdapter(LayoutInflater inflater, int layoutId) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ItemHolder holder = (ItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = items != null ? items.get(pos) : null;
        // variable ids: 8 is the item, 10 the listener
        holder.binding.setVariable(8, item);
        holder.binding.setVariable(10, listener);
        holder.binding.executePendingBindings();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

}
