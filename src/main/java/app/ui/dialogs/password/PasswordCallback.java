package app.ui.dialogs.password;

public interface PasswordCallback {
    void onCancelled();

    void onReset();

    void onSubmit();
}
