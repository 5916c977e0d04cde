package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.adapter.ItemAdapter;

@SuppressWarnings("WeakerAccess")
public abstract class BaseItemBinding extends ViewDataBinding {

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public ItemAdapter.ItemListener listener;

}
