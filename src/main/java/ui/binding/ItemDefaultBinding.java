/*
 * Abstract data-binding base for an item row: it passes its arguments to ViewDataBinding unchanged
 * and holds a public, settable item listener.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.adapter.ItemAdapter;

@SuppressWarnings("WeakerAccess")
public abstract class ItemDefaultBinding extends ViewDataBinding {

    public ItemDefaultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public ItemAdapter.ItemListener listener;

}
