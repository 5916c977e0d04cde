/*
 * Click and selection callbacks for the compress screen: one for each archive format, plus
 * password, folder change, back and compress actions.
 */
package app.compress.main.observer;

public interface CompressActions {
    void onZipSelected();

    void onCompressClicked();

    void onGzSelected();

    void onChangeFolderClicked();

    void onZipxSelected();

    void onRarSelected();

    void onBackClicked();

    void onBz2Selected();

    void onTarSelected();

    void onPasswordChecked();

    void onSevenZipSelected();
}
