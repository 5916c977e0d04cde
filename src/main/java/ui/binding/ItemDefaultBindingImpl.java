/*
 * Concrete binding for the item row. The constructor maps the root ConstraintLayout, tags the root
 * view with this binding and requests a first rebind. setVariable stores the listener. A
 * dirtyFlags mask records pending work under the instance lock: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

import ui.adapter.ItemAdapter;
import data.model.ListItem;

@SuppressWarnings({"unused", "WeakerAccess", "CanBeFinal"})
public class ItemDefaultBindingImpl extends ItemDefaultBinding {

    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    public ItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Maps one binding slot from the root view, with no included layouts and no views by id;
        // slot 0 is the root layout itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tagging the root view with this binding means later lookups of that view's binding
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Written under the lock because hasPendingBindings and executeBindings read and clear
            // the flags under the same monitor.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int var, Object res) {
        boolean bound = true;
        switch (var) {
            case BR.item:
                ListItem item = (ListItem) res;
                break;
            case BR.listener:
                listener = (ItemAdapter.ItemListener) res;
                break;
            // An unknown variable id returns false, so the caller can tell that the variable was
            // not taken.
            default:
                bound = false;
        }
        return bound;
    }

    @Override
    protected void executeBindings() {
        synchronized (ItemDefaultBindingImpl.this) {
            // Clearing to zero marks every pending change as handled, so hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (ItemDefaultBindingImpl.this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (ItemDefaultBindingImpl.this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
