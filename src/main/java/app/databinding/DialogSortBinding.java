/*
 * Declares the sort dialog binding, which holds the list view passed in at construction and a
 * listener set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.dialogs.sort.hilt.SortDialogListener;

public abstract class DialogSortBinding extends ViewDataBinding {
    /**
     * Read at click time by the implementation to dismiss the dialog.
     */
    public SortDialogListener listener;

    public final RecyclerView recyclerView;

    public DialogSortBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount,
        final RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(final SortDialogListener listener);
}
