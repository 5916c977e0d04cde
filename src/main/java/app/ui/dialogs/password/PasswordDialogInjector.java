/*
 * Declares the single injection entry point Hilt fills for PasswordDialog.
 */
package app.ui.dialogs.password;

import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;

public interface PasswordDialogInjector {
    void inject(PasswordDialog passwordDialog);
}
