/*
 * Declares the binding contract for the rename dialog: the name input and hint views are fixed at
 * construction, while the valid flag and listener are written through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import ui.dialogs.rename.hilt.RenameDialogListener;

public abstract class DialogRenameBinding extends ViewDataBinding {
  public final AppCompatEditText edtName;

  public final TextView tvHint;

  /**
   * Read by the implementation on each binding pass; a null value is treated as false.
   */
  public Boolean mValid;

  public RenameDialogListener mListener;

  public DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtName, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.tvHint = tvHint;
  }

  public abstract void setTitle(String title);

  public abstract void setValid(Boolean valid);

  public abstract void setListener(RenameDialogListener listener);
}
