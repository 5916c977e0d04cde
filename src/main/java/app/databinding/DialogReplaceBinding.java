/*
 * Declares the binding contract for the replace-conflict dialog: the title, selected conflict
 * choice and action listener are public fields written through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ConflictChoice;
import ui.dialogs.callbacks.DialogActionListener;

public abstract class DialogReplaceBinding extends ViewDataBinding {
  public String title;

  public ConflictChoice mItem;

  public DialogActionListener listener;

  public DialogReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public abstract void setItem(ConflictChoice item);

  public abstract void setListener(DialogActionListener listener);
}
