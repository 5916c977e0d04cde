/*
 * Binds the rename dialog layout: setValid and setListener store a value, set a dirty bit and
 * request a rebind, and executeBindings later takes the pending bits once and updates only the
 * affected views. The valid flag drives the Done button tint and the hint visibility, and the two
 * buttons get index-tagged click actions on the first pass. Clicks arrive in onIndexClick, which
 * reads the listener at click time. Dirty bits are 0x2 valid, 0x4 listener and 0x8 full pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import ui.binding.BindingAdapters;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import lib.click.ClickAction;
import view.listeners.IndexClickListener;
import ui.dialogs.rename.hilt.RenameDialogListener;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public class DialogRenameBindingImpl extends DialogRenameBinding implements IndexClickListener.IndexClickCallback  {

    /**
     * Maps the input's view id to slot 4 of the bindings array; slots 0 to 3 hold the views the
     * layout tags for binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_name, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout layoutRoot;
    public final AlphaTextView btnCancel;
    public final AlphaTextView btnDone;
    public final ClickAction callbackOne;
    public final ClickAction callbackTwo;

    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the root's tagged and id-mapped views into a five-slot array before any field
        // is assigned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[4]
            , (TextView) bindings[1]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, since the binding now holds a direct
        // reference.
        this.layoutRoot.setTag(null);
        this.btnCancel = (AlphaTextView) bindings[2];
        this.btnCancel.setTag(null);
        this.btnDone = (AlphaTextView) bindings[3];
        this.btnDone.setTag(null);
        this.tvHint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Index 1 routes to cancel and index 2 to done in onIndexClick.
        this.callbackOne = new IndexClickListener(this, 1);
        this.callbackTwo = new IndexClickListener(this, 2);
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a setter running during this pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isValid = this.mValid;
        // Recompute when valid changed (0x2) or on a full pass (0x8); a listener change alone
        // (0x4) leaves both views untouched.
        long validDirty = dirtyFlags & 0xaL;
        int btnDoneTint = 0;
        int tvHintVisibility;

        if (validDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag shows the hint.
            boolean validValue = ViewDataBinding.safeUnbox(isValid);
            if (validDirty != 0L) {
                if (validValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: setValid(false) gives indigo_alpha_70 and a visible hint;
                // setValid(true) gives indigo and hides the hint while keeping its space.
                btnDoneTint = ViewDataBinding.getColorFromResource(this.btnDone, validValue ? R.color.indigo : R.color.indigo_alpha_70);
            tvHintVisibility = validValue ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            tvHintVisibility = 0;
        }
        // Click actions are attached only on the full pass; the action objects are final and read
        // the listener themselves, so later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0L) {
                BindingAdapters.setClickAction(this.btnCancel, this.callbackOne);
                BindingAdapters.setClickAction(this.btnDone, this.callbackTwo);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Background tint lists exist from API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.btnDone.setBackgroundTintList(ColorStateList.valueOf(btnDoneTint));
            }
            this.tvHint.setVisibility(tvHintVisibility);
        }
    }

    @Override
    public final void onIndexClick(int refId, View view) {
        switch (refId) {
            case 1: {
                // Read at click time, so a click before any listener is set does nothing.
                RenameDialogListener listener = this.mListener;
                if (listener != null) {
                    listener.onRenameCancelled();
                }
                break;
            }
            case 2: {
                RenameDialogListener listener = this.mListener;
                if (listener != null) {
                    listener.onRenameDone();
                }
                break;
            }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not use, so the caller knows the variable was
        // ignored.
        if (BR.name == variableId) {
            setTitle((String) variable);
        }
        else if (BR.valid == variableId) {
            setValid((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((RenameDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(RenameDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public void setTitle(String Title) {
    }

    @Override
    public void setValid(Boolean Valid) {
        this.mValid = Valid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valid);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to only the full-pass bit, which every mask in executeBindings includes, so
            // all views are rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
