package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.R;

import ui.adapter.ItemAdapter;
import data.model.ListItem;

@SuppressWarnings({"unused", "WeakerAccess", "CanBeFinal"})
public class ItemDefaultBindingImpl extends ItemDefaultBinding {

    public final ConstraintLayout root;
    public long dirtyFlags = -1;

    public ItemDefaultBindingImpl(DataBindingComponent lent, View root) {

        super(lent, root, 0);
        Object[] lents = ViewDataBinding.mapBindings(lent, root, 1, null, null);
        this.root = (ConstraintLayout) lents[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    // variable ids: 8 is the item, 10 the listener
    @Override
    public boolean setVariable(int var, Object res) {
        boolean bound = true;
        switch (var) {
            case 8:
                ListItem item = (ListItem) res;
                break;
            case 10:
                listener = (ItemAdapter.ItemListener) res;
                break;
            default:
                bound = false;
        }
        return bound;
    }

    @Override
    protected void executeBindings() {
        synchronized (ItemDefaultBindingImpl.this) {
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
