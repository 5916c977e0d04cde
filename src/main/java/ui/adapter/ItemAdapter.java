/*
 * RecyclerView adapter that inflates one data-binding layout per row and hands each row its list
 * element and the shared listener as the item and listener binding variables. Holders keep only
 * the binding, so rebinding a recycled row just swaps those two variables.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;

import com.ixvarex.zip.BR;

import data.model.ListItem;

@SuppressWarnings({"unchecked", "WeakerAccess", "unused"})
public final class ItemAdapter<T extends ListItem> extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    public final int layoutId;
    public final LayoutInflater inflater;
    // Replacing this list does not notify the RecyclerView; a null list is shown as zero rows.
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
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = items != null ? items.get(pos) : null;
        holder.binding.setVariable(BR.item, item);
        holder.binding.setVariable(BR.listener, listener);
        // Runs the bindings now instead of on the next frame, so the row shows the new element
        // before it is laid out.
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
