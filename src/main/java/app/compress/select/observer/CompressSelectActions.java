/*
 * Callbacks for the file-selection screen: navigation, search, sorting, storage switching and
 * starting compression.
 */
package app.compress.select.observer;

public interface CompressSelectActions {
    void onBack();
    void onCompressClicked();
    void onClear();
    void onSearch();
    void onInternalStorageSelected();
    void onSdCardSelected();
    void onSortClicked();
    void onCloseSearch();
}
