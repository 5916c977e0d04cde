package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SortModel;
import ui.dialogs.sort.hilt.SortDialogListener;

public abstract class SortItemBaseBinding extends ViewDataBinding {
    public SortModel item;
    public SortDialogListener listener;

    public SortItemBaseBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
