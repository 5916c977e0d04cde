package app.browse.observer;

import app.model.FileModel;

public interface BrowseActions {
    void goBack();

    void showItem(FileModel file);

    void refresh();

    void selectAll();

    void openDirectory();

    void showMessage(String message);
}
