/*
 * Callback contract reporting whether a rename finished or was cancelled.
 */
package ui.dialogs.rename.hilt;

public interface RenameDialogListener {
    void onRenameCancelled();

    void onRenameDone();
}
