/*
 * Abstract binding base that stores a file model and a selection callback and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FileModel;
import billing.subscription.SelectItemCallback;

public abstract class ItemSelectCompressBinding extends ViewDataBinding {
  public FileModel item;

  public SelectItemCallback viewModel;

  public ItemSelectCompressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
