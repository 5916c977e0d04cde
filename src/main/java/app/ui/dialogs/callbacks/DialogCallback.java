/*
 * Callbacks for picking internal storage, SD card or my files, or closing.
 */
package app.ui.dialogs.callbacks;

public interface DialogCallback {
    void onInternalStorageSelected();

    void onCloseClicked();

    void onSdCardSelected();

    void onMyFilesSelected();
}
