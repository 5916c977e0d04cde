/*
 * Abstract binding for the main activity layout; it exposes the root CoordinatorLayout as
 * coordinator, which the implementation takes from mapBindings slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinator;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
  }

}
