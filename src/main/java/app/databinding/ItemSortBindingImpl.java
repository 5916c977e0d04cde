/*
 * Binds one entry of the sort list. Its label's text names the entry's SortOrder, and the label's
 * color shows whether the entry is selected. Setting the item or the listener marks bit 0x1 or 0x2
 * and requests a rebind. executeBindings redraws the label only for bit 0x1 or 0x4. A tap on the
 * root hands the current SortModel to the SortDialogListener.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.SortModel;
import app.model.SortOrder;
import ui.dialogs.sort.hilt.SortDialogListener;
import view.listeners.IntClickListener;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import kotlin.NoWhenBranchMatchedException;
import ui.binding.BindingAdapters;

public class ItemSortBindingImpl extends ItemSortBinding implements IntClickListener.IntClickCallback {
    public final FrameLayout root;
    public final TextView label;
    // listeners
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 means the item changed, 0x2 the listener changed, and 0x4 a full refresh. The
     * constructor replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    public ItemSortBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two tagged views are mapped: index 0 is the root FrameLayout and index 1 is the label.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new IntClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The index is ignored because this binding creates a single listener. A missing listener
     * drops the tap, and the item is passed on even when it is null.
     */
    @Override
    public final void onViewClick(final int index, final View view) {
        final SortModel itemListener = this.item;
        final SortDialogListener callbackCurrent = this.listener;
        if((callbackCurrent != null)) {
            callbackCurrent.onSortSelected(itemListener);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SortModel item = this.item;
        boolean itemSelected = false;
        SortOrder itemTypeSort = null;
        int labelColor1 = 0;
        if (((dirtyFlags & 0x5L) != 0L)) {
            if (item != null) {
                itemTypeSort = item.typeSort;
                itemSelected = item.selected;
            }
            if (((dirtyFlags & 0x5L) != 0)) {
                if (itemSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Selected entries get dodger_blue and the others black_alpha_60. The color is worked
            // out on every item pass and every full pass, even when the item is null.
            labelColor1 = itemSelected ? getColorFromResource(label, R.color.dodger_blue) : getColorFromResource(label, R.color.black_alpha_60);
        }
        // The listener field is final, so it is attached only on a full refresh.
        if (((dirtyFlags & 0x4L) != 0)) {
            BindingAdapters.setClickListener(this.root, this.clickListener);
        }
        // With a null item or a null typeSort, the label keeps whatever text and color it already
        // had.
        if (((dirtyFlags & 0x5L) != 0) && itemTypeSort != null) {
            // label text follows the position of the sort order
            final int textId;
            // Example: ordinal 2 gives R.string.date_des and ordinal 5 gives R.string.size_asc.
            // Reordering the SortOrder constants changes every label, and a seventh constant
            // reaches the default branch and throws NoWhenBranchMatchedException during binding.
            switch (itemTypeSort.ordinal()) {
                case 0:
                    textId = R.string.sortAZ;
                    break;
                case 1:
                    textId = R.string.sortZA;
                    break;
                case 2:
                    textId = R.string.date_des;
                    break;
                case 3:
                    textId = R.string.date_asc;
                    break;
                case 4:
                    textId = R.string.size_des;
                    break;
                case 5:
                    textId = R.string.size_asc;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.label.setText(this.label.getContext().getString(textId));
            this.label.setTextColor(labelColor1);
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.item = (SortModel) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.listener == variableId) {
            // A change to the listener alone (0x2) matches neither mask in executeBindings. The
            // new listener is read at the next tap.
            this.listener = (SortDialogListener) variableValue;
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
        // Bit 4 alone covers both checks in executeBindings, so the label and the click listener
        // are both set again.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The base constructor received a field count of 0, so no observed field can change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
