/*
 * Abstract binding for the password dialog. It exposes the edit field, six tvPass text views, the
 * content and error text, the checkbox, the password row and the next button. It also holds three
 * variables set through abstract setters, which the implementation turns into view changes.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.password.PasswordCallback;

import com.ixmeren.mylibrary.widgets.AlphaTextView;

public abstract class DialogPasswordBinding extends ViewDataBinding {
  public final CheckBox cbShowPassword;

  public final AppCompatEditText edtPassword;

  public final LinearLayout layoutPassword;

  public final TextView tvContent;

  public final TextView tvError;

  public final AppCompatTextView tvPass1;

  public final AppCompatTextView tvPass2;

  public final AppCompatTextView tvPass3;

  public final AppCompatTextView tvPass4;

  public final AppCompatTextView tvPass5;

  public final AppCompatTextView tvPass6;

  public final AlphaTextView btnNext;

  /**
   * The implementation uses this only to choose btnNext's text color, royal blue when true and a
   * faded silver when false or null, and registers it under the valid variable id.
   */
  public Boolean mShowPassword;

  /**
   * Receives the password-field, cancel and save clicks.
   */
  public PasswordCallback mListener;

  /**
   * Applied as a length filter on edtPassword; null becomes a limit of 0.
   */
  public Integer mMaxLength;

  public DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShowPassword, AppCompatEditText edtPassword, LinearLayout layoutPassword,
      TextView tvContent, TextView tvError, AppCompatTextView tvPass1, AppCompatTextView tvPass2,
      AppCompatTextView tvPass3, AppCompatTextView tvPass4, AppCompatTextView tvPass5,
      AppCompatTextView tvPass6, AlphaTextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowPassword = cbShowPassword;
    this.edtPassword = edtPassword;
    this.layoutPassword = layoutPassword;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvPass1 = tvPass1;
    this.tvPass2 = tvPass2;
    this.tvPass3 = tvPass3;
    this.tvPass4 = tvPass4;
    this.tvPass5 = tvPass5;
    this.tvPass6 = tvPass6;
    this.btnNext = btnNext;
  }

  public abstract void setShowPassword(Boolean showPassword);

  public abstract void setListener(PasswordCallback listener);

  public abstract void setMaxLength(Integer maxLength);
}
