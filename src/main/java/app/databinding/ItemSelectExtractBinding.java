/*
 * Holds the two variables of an extract selection row: the FileModel and its SelectItemCallback.
 * The Impl subclass sets them in setVariable and reads them when binding and on taps.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FileModel;
import billing.subscription.SelectItemCallback;

public abstract class ItemSelectExtractBinding extends ViewDataBinding {
    public SelectItemCallback actions;
    public FileModel item;

    public ItemSelectExtractBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
