/*
 * Toggles password visibility when a checkbox changes, then moves the cursor to the end of the
 * password field, falling back to position zero if that throws.
 */
package app.ui.dialogs.password;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;

public final class PasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordDialog dialog;

    public PasswordCheckedListener(PasswordDialog passwordDialog) {
        this.dialog = passwordDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PasswordDialog.setPasswordVisible(this.dialog, isChecked);
        try {
            AppCompatEditText editText = this.dialog.getBinding().edtPassword;
            // Selecting at the text length keeps the caret after the last character once
            // visibility has changed.
            editText.setSelection(String.valueOf(editText.getText()).length());
        } catch (Exception unused) {
            this.dialog.getBinding().edtPassword.setSelection(0);
        }
    }
}
