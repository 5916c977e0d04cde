/*
 * Callbacks a browse screen exposes for navigating folders and for confirming or cancelling a
 * folder choice.
 */
package app.browse.observer;

import app.model.FileModel;

public interface BrowseActions {
    void showStorageRoot();

    void openItem(FileModel file);

    void goUp();

    void selectCurrentFolder();

    void cancelBrowse();

    void openPathSegment(String name);
}
