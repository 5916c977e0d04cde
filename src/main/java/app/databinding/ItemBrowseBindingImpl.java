/*
 * Fills a file-browser row from a file model. The icon is a folder for directories and otherwise
 * depends on the file type. The row also shows a formatted date, the name and a singular or plural
 * item count. A click anywhere on the row hands the model to the actions object. Setters mark
 * dirty bit 0x1 for the item or 0x2 for the actions and request a rebind, and executeBindings
 * takes and clears the bits under the lock. Bit 0x4 is the full rebind, set by the constructor and
 * by invalidateAll, and it also attaches the click listener.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import view.listeners.IntClickListener;
import app.model.FileModel;
import app.browse.observer.BrowseActions;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ItemBrowseBindingImpl extends ItemBrowseBinding implements IntClickListener.IntClickCallback  {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView tvDate;
    public final View.OnClickListener itemClickListener;

    public ItemBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout maps five tagged views, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the icon, 2 the name and 4 the count; index 0 (root) and index 3 (date) are
        // kept in this class.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imgIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvCount.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.itemClickListener = new IntClickListener(this, 1);
        synchronized(this) {
                // Full-rebind bit: the first pass attaches the row click listener but leaves the
                // text empty until an item with a path arrives.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FileModel item = this.mItem;
        long itemDirty = 0x5L & dirtyFlags;
        String itemPath = null;
        long itemDate;
        int itemNumberItems;
        String itemName;

        // Without an item the locals fall back to date 0 and count 0, but nothing is shown,
        // because the next branch needs a path.
        if (itemDirty != 0L && item != null) {
                itemName = item.name;
                itemPath = item.path;
                itemDate = item.date;
                itemNumberItems = item.numberItems;
        }
        else {
                itemDate = 0L;
                itemNumberItems = 0;
                itemName = null;
        }
        // When the item or its path is null the views keep their earlier contents, since nothing
        // here clears them.
        if (itemDirty != 0L && itemPath != null) {
                AppCompatImageView imgIcon = this.imgIcon;
                Intrinsics.checkNotNullParameter(imgIcon, "$this$setIconBrowse");
                Intrinsics.checkNotNullParameter(itemPath, "path");
                // isDirectory checks the file system at bind time, so a path that no longer exists
                // gets a file-type icon.
                File file = new File(itemPath);
                imgIcon.setImageResource(file.isDirectory() ? R.drawable.ic_root_folder : shared.util.BindingAdapters.getFileIcon(file));
                TextView tvDate = this.tvDate;
                Intrinsics.checkNotNullParameter(tvDate, "$this$formatTimeDate");
                Date date = new Date(itemDate);
                // Date reads the long as milliseconds since the epoch; the pattern gives a 12-hour
                // time with AM/PM, then a two-digit day, month and year, and Locale.US fixes the
                // AM/PM text.
                tvDate.setText(new SimpleDateFormat("hh:mm aa dd/MM/yy", Locale.US).format(date));
                TextViewBindingAdapter.setText(this.tvName, itemName);
                TextView tvCount = this.tvCount;
                Intrinsics.checkNotNullParameter(tvCount, "$this$formatNumberItem");
                Context context = tvCount.getContext();
                // Example: a count of 3 uses number_items, while 1 and also 0 use number_item.
                tvCount.setText(itemNumberItems > 1 ? context.getString(R.string.number_items, Integer.valueOf(itemNumberItems))
                        : context.getString(R.string.number_item, Integer.valueOf(itemNumberItems)));
        }
        if ((dirtyFlags & 0x4L) != 0L) {
                // The listener goes on the whole row rather than on one child view.
                BindingAdapters.setClickListener(this.rootLayout, this.itemClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.mItem = (FileModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.listener == variableId) {
            this.mViewModel = (BrowseActions) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.listener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onViewClick(int refId, View view) {
        FileModel item = this.mItem;
        BrowseActions viewModel = this.mViewModel;
        // Only the actions object is required; the item is passed as it is, null included.
        if (viewModel != null) {
            viewModel.openItem(item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the pending bits to the full-rebind bit alone, which executeBindings tests in
            // both its item and listener branches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
