/*
 * Binds the sort dialog root: on the first pass the root frame gets a click listener, and any
 * click on it calls onDismiss on whatever listener is set at that moment. setListener only stores
 * the listener and sets bit 0x1; bit 0x2 marks the full pass that attaches the click listener.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.dialogs.sort.hilt.SortDialogListener;
import view.listeners.IntClickListener;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import ui.binding.BindingAdapters;

public class DialogSortBindingImpl extends DialogSortBinding implements IntClickListener.IntClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is found by id into slot 1; slot 0 is the tagged root frame.
        sViewsWithIds.put(R.id.rv_sort, 1);
    }
    public final FrameLayout root;
    // listeners
    public final View.OnClickListener closeClick;

    public long mDirtyFlags = -1L;

    public DialogSortBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private DialogSortBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.closeClick = new IntClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(final int index, final View view) {
        // The index is ignored since only one listener is created; a null listener makes the click
        // a no-op.
        final SortDialogListener callbackCurrent = this.listener;
        if((callbackCurrent != null)) {
            callbackCurrent.onDismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-pass bit matters here; a listener change needs no view work because the
        // click handler reads the field itself.
        if (((dirtyFlags & 0x2L) != 0)) {
            BindingAdapters.setClickListener(this.root, this.closeClick);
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
        if (BR.listener == variableId) {
            setListener((SortDialogListener) variableValue);
        }
        else {
            // Any id other than BR.listener is rejected with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(SortDialogListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-pass bit so the root's click listener is attached again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change causes a rebind.
        return false;
    }
}
