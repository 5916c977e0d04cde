/*
 * Binds one row of the extract selection list. It draws a FileModel as a thumbnail, a name,
 * details and a check mark, and it passes taps on the row and on the check box to the
 * SelectItemCallback held in actions. It works like the compress row, except that a selected item
 * shows ic_check_extract. setVariable marks a dirty bit and asks for a rebind, and executeBindings
 * clears the bits and redraws only what they cover.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.FileModel;
import billing.subscription.SelectItemCallback;
import view.listeners.IntClickListener;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSelectExtractBindingImpl extends ItemSelectExtractBinding implements IntClickListener.IntClickCallback {
    public final FrameLayout root;
    public final AppCompatImageView icon;
    public final TextView name;
    public final TextView details;
    public final AppCompatImageView checkBox;
    public final View.OnClickListener checkClick;
    public final View.OnClickListener rootClick;
    /**
     * 0x1 marks a new item, 0x2 a new callback and 0x4 a full refresh. The constructor overwrites
     * -1 with 4 before its first rebind request.
     */
    public long mDirtyFlags = -1L;

    public ItemSelectExtractBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Indexes 0 to 4 of the mapped array must hold, in this order, the root FrameLayout, the
        // icon, the name TextView, the details TextView and the check box.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.details = (TextView) bindings[3];
        this.details.setTag(null);
        this.checkBox = (AppCompatImageView) bindings[4];
        this.checkBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.checkClick = new IntClickListener(this, 2);
        this.rootClick = new IntClickListener(this, 1);
        synchronized (this) {
            // With only bit 4 set, the first pass still binds the item views, because 4 & 0x5 is
            // nonzero.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(final int index, final View view) {
        switch(index) {
            case 2: {
                // The callback and the item are read when the tap happens, so a change to either
                // takes effect without a rebind. A null callback drops the tap.
                final SelectItemCallback callbackCurrent = this.actions;
                final FileModel actionsItem = this.item;
                if((callbackCurrent != null)) {
                    callbackCurrent.onItemCheckClick(actionsItem);
                }
                break;
            }
            case 1: {
                final SelectItemCallback callbackCurrent2 = this.actions;
                final FileModel actionsItem2 = this.item;
                if((callbackCurrent2 != null)) {
                    callbackCurrent2.onItemClick(actionsItem2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the same lock that setVariable uses, so no bit
        // set in the meantime is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FileModel item = this.item;
        boolean itemIsSelected = false;
        Drawable itemIsSelectedCheckBoxContextDrawableIcItemCheckedCheckBoxContextDrawableIcItemUncheck;
        String itemName = null;
        // Example: after setVariable(item) the bits are 0x1. 0x1 & 0x5 redraws the row, while 0x1
        // & 0x4 skips the listeners. After a change to the callback alone, 0x2 matches neither
        // mask.
        if (((dirtyFlags & 0x5L) != 0L)) {
            // With a null item the row shows no name and the unchecked mark, and the adapters
            // below receive null.
            if (item != null) {
                itemName = item.name;
                itemIsSelected = item.isSelected;
            }
            if (((dirtyFlags & 0x5L) != 0)) {
                if (itemIsSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (itemIsSelected) {
                itemIsSelectedCheckBoxContextDrawableIcItemCheckedCheckBoxContextDrawableIcItemUncheck = AppCompatResources.getDrawable(this.checkBox.getContext(), R.drawable.ic_check_extract);
            }
            else {
                itemIsSelectedCheckBoxContextDrawableIcItemCheckedCheckBoxContextDrawableIcItemUncheck = AppCompatResources.getDrawable(this.checkBox.getContext(), R.drawable.ic_item_uncheck);
            }
        } else {
            itemIsSelectedCheckBoxContextDrawableIcItemCheckedCheckBoxContextDrawableIcItemUncheck = null;
        }
        // The listener fields are final, so they are set only on full refreshes.
        if (((dirtyFlags & 0x4L) != 0)) {
            BindingAdapters.setClickListener(this.root, this.rootClick);
            BindingAdapters.setClickListener(this.checkBox, this.checkClick);
        }
        if (((dirtyFlags & 0x5L) != 0)) {
            BindingAdapters.loadThumbnail(this.icon, item);
            TextViewBindingAdapter.setText(this.name, itemName);
            BindingAdapters.setDetails(this.details, item);
            this.checkBox.setImageDrawable(itemIsSelectedCheckBoxContextDrawableIcItemCheckedCheckBoxContextDrawableIcItemUncheck);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        // Returning false tells the caller that the id is not one of this layout's variables. A
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.item = (FileModel) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.listener == variableId) {
            this.actions = (SelectItemCallback) variableValue;
            synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
