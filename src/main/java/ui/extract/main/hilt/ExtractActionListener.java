/*
 * Callback contract for the extract screen: conflict choices (skip, rename, overwrite, ask),
 * location, extract and close.
 */
package ui.extract.main.hilt;

public interface ExtractActionListener {
    void onSkipSelected();

    void onRenameSelected();

    void onChooseLocation();

    void onClose();

    void onOverwriteSelected();

    void onExtractClicked();

    void onAskBeforeSelected();
}
