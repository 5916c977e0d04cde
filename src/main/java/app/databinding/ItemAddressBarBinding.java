/*
 * Abstract binding for one address-bar entry, holding the model of a path segment and the actions
 * object that receives its clicks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.BrowseModel;
import app.browse.observer.BrowseActions;

public abstract class ItemAddressBarBinding extends ViewDataBinding {
  public BrowseModel mItem;

  public BrowseActions mViewModel;

  public ItemAddressBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
