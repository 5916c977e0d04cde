package ui.dialogs.callbacks;

public interface DialogActionListener {
    void onCancelAction();

    void onDismissAction();

    void onKeepAction();

    void onPrimaryAction();

    void onWriteAction();

    void onYesAction();
}
