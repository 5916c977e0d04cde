/*
 * Binds a My Files row: thumbnail, name and details come from the file model. In select mode the
 * overflow button is replaced by a check icon that reflects the item's selected state. Setters
 * record dirty bits (0x1 item, 0x2 select mode, 0x4 listener) and request a rebind.
 * executeBindings clears the bits under the lock and runs only the updates their masks cover, with
 * 0x8 as the full-rebind bit from the constructor and invalidateAll. Clicks on the row, the
 * overflow button and the check icon reach onViewClick, which reads the current listener and item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.FileModel;
import app.myfile.MyFileActions;
import view.listeners.IntClickListener;
import view.listeners.LongClickListener;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.RippleImageView;
import ui.binding.BindingAdapters;

/** Row of the My Files list, res/layout/item_my_file.xml. */
public class ItemMyFileBindingImpl extends ItemMyFileBinding implements IntClickListener.IntClickCallback {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView name;
    public final TextView details;
    public final RippleImageView more;
    public final AppCompatImageView checkBox;
    public final View.OnClickListener rootClick;
    public final View.OnClickListener moreClick;
    public final View.OnClickListener checkClick;
    public final View.OnLongClickListener longClick;
    /**
     * Every bit is set until the constructor replaces the value with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ItemMyFileBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six tagged views, indices 0 to 5, in the order assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.details = (TextView) bindings[3];
        this.details.setTag(null);
        this.more = (RippleImageView) bindings[4];
        this.more.setTag(null);
        this.checkBox = (AppCompatImageView) bindings[5];
        this.checkBox.setTag(null);
        // Lets DataBindingUtil find this binding again from the row view.
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.rootClick = new IntClickListener(this, 1);
        // Ids 1, 2 and 3 match the cases in onViewClick.
        this.moreClick = new IntClickListener(this, 2);
        this.checkClick = new IntClickListener(this, 3);
        this.longClick = new LongClickListener(this, 4);
        synchronized (this) {
            // Full rebind: the first pass attaches all listeners and draws the row with select
            // mode off and an unchecked icon.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(final int index, final View view) {
        final MyFileActions callbackCurrent = this.folder;
        final FileModel folderItem = this.item;
        // A click that arrives before a listener is set does nothing; ids other than 1 to 3 are
        // also ignored.
        if (callbackCurrent == null) {
            return;
        }
        switch (index) {
            case 1:
                callbackCurrent.onItemClick(folderItem);
                break;
            case 2:
                callbackCurrent.showItemMenu(view, folderItem);
                break;
            case 3:
                callbackCurrent.onItemCheckClick(folderItem);
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FileModel item = this.item;
        final Boolean selected = this.selected;
        String itemName = null;
        int moreVisibility = View.VISIBLE;
        int checkBoxVisibility = View.GONE;
        Drawable checkBoxDrawable = null;
        // 0x9 means the item changed or a full rebind is due.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemName = item.name;
            }
        }
        // 0xb adds the select-mode bit, because the check icon depends on both the flag and the
        // item.
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null flag into false.
            final boolean selectMode = ViewDataBinding.safeUnbox(selected);
            final boolean itemIsSelected = item != null && item.isSelected;
            moreVisibility = selectMode ? View.GONE : View.VISIBLE;
            checkBoxVisibility = selectMode ? View.VISIBLE : View.GONE;
            // Example: select mode on and item.isSelected false hide the overflow button and show
            // the check icon with ic_item_uncheck.
            checkBoxDrawable = AppCompatResources.getDrawable(this.checkBox.getContext(), itemIsSelected ? R.drawable.ic_item_checked : R.drawable.ic_item_uncheck);
        }
        // Listeners are attached only on a full rebind; a new listener object (bit 0x4) needs no
        // rebinding, because onViewClick reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setClickListener(this.root, this.rootClick);
            this.root.setOnLongClickListener(this.longClick);
            BindingAdapters.setClickListener(this.more, this.moreClick);
            BindingAdapters.setClickListener(this.checkBox, this.checkClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The model is passed to the adapters as it is, null included.
            BindingAdapters.loadThumbnail(this.icon, item);
            TextViewBindingAdapter.setText(this.name, itemName);
            BindingAdapters.setDetails(this.details, item);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.more.setVisibility(moreVisibility);
            this.checkBox.setVisibility(checkBoxVisibility);
            this.checkBox.setImageDrawable(checkBoxDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a listener change that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits; 0x8 is in every mask, so every part of the row is redone.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    // variable ids: 8 is the item, 9 the select mode, 10 the listener
    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        boolean variableSet = true;
        // Unknown ids return false; each known id sets its own bit, so only the views that depend
        // on it are updated.
        if (BR.item == variableId) {
            this.item = (FileModel) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.selectMode == variableId) {
            this.selected = (Boolean) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.selectMode);
            requestRebind();
        }
        else if (BR.listener == variableId) {
            this.folder = (MyFileActions) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.listener);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
