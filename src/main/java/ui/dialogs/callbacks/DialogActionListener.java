/*
 * Callback contract for a dialog's yes, no, all-variant, confirm and close choices.
 */
package ui.dialogs.callbacks;

public interface DialogActionListener {
    void onNoSelected();

    void onClose();

    void onYesSelected();

    void onConfirm();

    void onNoAllSelected();

    void onYesAllSelected();
}
