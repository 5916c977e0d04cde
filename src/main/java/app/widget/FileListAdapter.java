/*
 * RecyclerView adapter that shows any ListItem subclass through one data-bound row layout. Each
 * row is inflated once as an ItemMyFileBinding. On bind, the row receives the item at its position
 * together with the adapter-wide selectMode flag and listener as binding variables. setSelectMode
 * stores the new flag and then rebinds every row so the layout can react to it.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemMyFileBinding;

import com.ixvarex.zip.BR;

import data.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter<T extends ListItem> extends RecyclerView.Adapter {

    /**
     * Declares no methods; the adapter only hands the instance to each row binding as its listener
     * variable.
     */
    public interface SelectionListener {

    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public FileViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }

    }

    /**
     * Replacing this list does not refresh the view; new contents appear only after a notify call.
     * A null list counts as zero rows.
     */
    public List<? extends T> items;
    public final LayoutInflater inflater;
    public SelectionListener listener;
    public boolean selectMode;

    public FileListAdapter(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        List<? extends T> list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only FileViewHolder instances.
        FileViewHolder holder = (FileViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends T> list = this.items;
        ListItem model = list != null ? list.get(position) : null;
        holder.binding.setVariable(BR.item, model);
        holder.binding.setVariable(BR.selectMode, this.selectMode);
        holder.binding.setVariable(BR.listener, this.listener);
        // Applies the bindings now rather than on the next frame, so a recycled row does not show
        // its previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemMyFileBinding itemBinding = ItemMyFileBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemMyFileBinding.inflate(inflater, parent, false)");
        return new FileViewHolder(itemBinding);
    }

    public final void setSelectMode(boolean isSelectMode) {
        // The flag is set before the refresh so that every rebind reads the new value.
        this.selectMode = isSelectMode;
        // Refresh all items
        notifyDataSetChanged();
    }
}
