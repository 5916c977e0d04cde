/*
 * Binds one address-bar segment: a text view shows the segment name, darker for the last segment,
 * and a click asks the actions object to open that segment. setVariable stores the item or the
 * actions, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views they cover. Bit 0x1 marks the item, 0x2 the
 * actions, and 0x4 a full rebind that also attaches the click listener.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import view.listeners.IntClickListener;
import app.model.BrowseModel;
import app.browse.observer.BrowseActions;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.RippleTextView;

public class ItemAddressBarBindingImpl extends ItemAddressBarBinding implements IntClickListener.IntClickCallback  {

    /**
     * Starts with every bit set; the constructor narrows it to 0x4 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final RippleTextView tvName;
    public final View.OnClickListener itemClickListener;

    public ItemAddressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemAddressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (RippleTextView) bindings[1];
        this.tvName.setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only click id this binding creates, so onViewClick does not check refId.
        this.itemClickListener = new IntClickListener(this, 1);
        synchronized(this) {
                // Full-rebind bit: the first pass sets the text (null until an item arrives), the
                // default colour and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int refId, View view) {
        // Both fields are read at click time, so a later setVariable changes what a click opens
        // without rebinding the listener.
        BrowseModel item = this.mItem;
        BrowseActions viewModel = this.mViewModel;
        if (viewModel != null && item != null) {
            viewModel.openPathSegment(item.name);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set by setVariable during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemName = null;
        BrowseModel item = this.mItem;
        // 0x5 covers the item bit and the full-rebind bit.
        long itemDirty = dirtyFlags & 0x5L;
        int tvNameColor = 0;

        if (itemDirty != 0L) {
                boolean itemIsLast = false;
                if (item != null) {
                    itemName = item.name;
                    itemIsLast = item.isLast;
                }
            if (itemDirty != 0L) {
                if (itemIsLast) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: an item with isLast true gets black_alpha_80; any other item, or a null
                // item, gets silver_chalice.
                tvNameColor = ViewDataBinding.getColorFromResource(this.tvName, itemIsLast ? R.color.black_alpha_80 : R.color.silver_chalice);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
                BindingAdapters.setClickListener(this.tvName, this.itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, itemName);
            this.tvName.setTextColor(tvNameColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            this.mItem = (BrowseModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.listener == variableId) {
            this.mViewModel = (BrowseActions) variable;
            synchronized(this) {
                // The actions bit drives no view update in executeBindings, because the actions
                // object is read only in onViewClick.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an actions change that updates nothing.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough because executeBindings tests it in both the item branch
            // and the listener branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }
}
