/*
 * Reacts to a password check result: a correct one submits the entered text, and a wrong one shows
 * a red error and empties the field.
 */
package app.ui.dialogs.password;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;

public final class PasswordResultObserver implements Observer<Boolean> {
    public final PasswordDialog dialog;

    public PasswordResultObserver(PasswordDialog passwordDialog) {
        this.dialog = passwordDialog;
    }

    @Override
    public void onChanged(Boolean isCorrect) {
        // A null value is ignored entirely, including the cancelledLiveData reset below.
        if (isCorrect != null) {
            if (isCorrect.booleanValue()) {
                this.dialog.getBinding().tvContent.setTextColor(this.dialog.getResources().getColor(R.color.black, null));
                AppCompatEditText appCompatEditText = this.dialog.getBinding().edtPassword;
                this.dialog.submitPassword(String.valueOf(appCompatEditText.getText()));
            } else {
                TextView textView = this.dialog.getBinding().tvContent;
                textView.setText(this.dialog.getString(R.string.error_extract_password));
                this.dialog.getBinding().tvContent.setTextColor(this.dialog.getResources().getColor(R.color.red_alpha_80, null));
                // The field is cleared before hasPasswordError is set, and PasswordTextWatcher
                // restores the prompt only when that flag is already true during a text change.
                this.dialog.getBinding().edtPassword.setText("");
                this.dialog.hasPasswordError = true;
            }
            // Every non-null result ends by setting cancelledLiveData to null.
            this.dialog.getViewModel().cancelledLiveData.setValue(null);
        }
    }
}
