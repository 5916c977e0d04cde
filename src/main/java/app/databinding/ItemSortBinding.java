/*
 * Holds the two variables of a sort list entry: its SortModel and the SortDialogListener.
 * ItemSortBindingImpl sets them in setVariable and reads them when binding and on taps.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SortModel;
import ui.dialogs.sort.hilt.SortDialogListener;

public abstract class ItemSortBinding extends ViewDataBinding {
    public SortModel item;
    public SortDialogListener listener;

    public ItemSortBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
