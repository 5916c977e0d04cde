/*
 * Keeps password visibility in step with the show-password checkbox after each edit, and clears a
 * wrong-password error on the next text change.
 */
package app.ui.dialogs.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;

public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordDialog dialog;

    public PasswordTextWatcher(PasswordDialog passwordDialog) {
        this.dialog = passwordDialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PasswordDialog passwordDialog = this.dialog;
        CheckBox checkBox = passwordDialog.getBinding().cbShowPassword;
        // Reapplying visibility after every edit makes the field follow the checkbox's current
        // state.
        PasswordDialog.setPasswordVisible(passwordDialog, checkBox.isChecked());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the first change after an error does any work here: the flag is lowered, then the
        // prompt text and the black color come back.
        if (this.dialog.hasPasswordError) {
            PasswordDialog passwordDialog = this.dialog;
            passwordDialog.hasPasswordError = false;
            TextView textView = passwordDialog.getBinding().tvContent;
            textView.setText(this.dialog.getString(R.string.content_extract_password));
            this.dialog.getBinding().tvContent.setTextColor(this.dialog.getResources().getColor(R.color.black, null));
        }
    }
}
