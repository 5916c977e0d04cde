/*
 * Declares three no-argument callbacks, for extract, compress and my-files actions.
 */
package app.home;

public interface HomeActions {

    void onExtractClicked();

    void onCompressClicked();

    void onMyFilesClicked();
}
