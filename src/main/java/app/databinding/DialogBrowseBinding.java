/*
 * Abstract binding for the storage-choice dialog. It exposes the storageRoot row and holds two
 * variables, the highlighted StorageLocation and the DialogCallback that receives clicks, each set
 * through its abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixmeren.mylibrary.widgets.RippleLinearLayout;

import app.model.StorageLocation;
import app.ui.dialogs.callbacks.DialogCallback;

public abstract class DialogBrowseBinding extends ViewDataBinding {

  public final RippleLinearLayout storageRoot;

  public StorageLocation mStorageType;

  public DialogCallback mListener;

  public DialogBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleLinearLayout storage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storageRoot = storage;
  }

  public abstract void setStorageType(StorageLocation storageType);

  public abstract void setListener(DialogCallback listener);

}
