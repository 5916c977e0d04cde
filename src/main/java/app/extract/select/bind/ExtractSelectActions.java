/*
 * Declares six no-argument callbacks, for sort, back, search and extract events.
 */
package app.extract.select.bind;

public interface ExtractSelectActions {

    void onSortClicked();
    void onBackClicked();
    void onClearSearch();
    void onSearchClicked();
    void onExtractClicked();
    void onCloseSearch();
}
