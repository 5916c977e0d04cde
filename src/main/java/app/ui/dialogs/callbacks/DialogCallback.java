package app.ui.dialogs.callbacks;

public interface DialogCallback {
    void onCancel();

    void onConfirm();

    void onDismissed();

    void onRetry();
}
