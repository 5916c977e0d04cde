/*
 * Callbacks for cancelling, saving, and clicking the password field.
 */
package app.ui.dialogs.password;

public interface PasswordCallback {
    void onCancelled();

    void onSaveClicked();

    void onPasswordFieldClicked();
}
