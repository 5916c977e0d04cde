/*
 * Declares the home screen binding: four child views kept as final fields and a presenter slot,
 * which FragmentHomeBindingImpl fills through setPresenter and reads when a button is clicked. The
 * constructor hands the root view and binding component to ViewDataBinding. It keeps only the
 * icon, container and two buttons of the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.HomeActions;

import com.ixmeren.mylibrary.widgets.AlphaTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  public final ImageView icon;

  public final ConstraintLayout container;

  public final AlphaTextView myFilesButton;

  public final AlphaTextView extractButton;

  /**
   * Read by the subclass at click time; while it is null, clicks do nothing.
   */
  public HomeActions mPresenter;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline centerGuildLine,
      ImageView icon, ConstraintLayout container, AlphaTextView myFilesButton, TextView tvDescription,
      AlphaTextView extractButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.myFilesButton = myFilesButton;
    this.extractButton = extractButton;
  }

  public abstract void setPresenter(HomeActions presenter);

}
