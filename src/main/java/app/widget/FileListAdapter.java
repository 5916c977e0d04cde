package app.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarex.zip.R;

import java.util.List;

import app.databinding.ItemDataBinding;

import data.model.ListItem;

import u.o.b.j;

public final class FileListAdapter<T extends ListItem> extends RecyclerView.e {

    public interface SelectionListener {

    }

    public static final class FileViewHolder extends RecyclerView.a0 {
        public final ViewDataBinding binding;

        public FileViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.c);
            binding = viewDataBinding;
        }

    }

    public List<? extends T> items;
    public final LayoutInflater inflater;
    public SelectionListener listener;
    public boolean selectMode;

    public FileListAdapter(LayoutInflater inflater) {
        j.e(inflater, "inflater");
        this.inflater = inflater;
    }

    @Override
    public int a() {
        List<? extends T> list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void d(RecyclerView.a0 viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        j.e(holder, "holder");
        List<? extends T> list = this.items;
        ListItem model = list != null ? list.get(position) : null;
        // Binding variables: 8 = item, 9 = select mode, 10 = listener
        holder.binding.o(8, model);
        holder.binding.o(9, this.selectMode);
        holder.binding.o(10, this.listener);
        holder.binding.f();
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        int noId = ItemDataBinding.NO_ID;
        q.k.b defaultComponent = q.k.d.a;
        ItemDataBinding itemBinding = (ItemDataBinding) q.k.d.d(layoutInflater, R.layout.item_my_file, parent, false, ViewDataBinding.d(null));
        j.d(itemBinding, "ItemMyFileBinding.inflate(inflater, parent, false)");
        return new FileViewHolder(itemBinding);
    }

    public final void setSelectMode(boolean isSelectMode) {
        this.selectMode = isSelectMode;
        // Refresh all items
        a.b();
    }
}
