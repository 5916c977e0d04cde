/*
 * Abstract binding for the delete-confirmation dialog. It exposes the label text view and holds
 * mMultiple, which picks the wording, and the SimpleListener that gets cancel and delete clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.listeners.SimpleListener;

public abstract class DialogDeleteBinding extends ViewDataBinding {

  public final TextView label;

  public Boolean mMultiple;

  public SimpleListener mListener;

  public DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setMultiple(Boolean multiple);

  public abstract void setListener(SimpleListener listener);

}
