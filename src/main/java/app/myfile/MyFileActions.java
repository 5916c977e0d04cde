/*
 * Handlers that an implementer of a file-list screen supplies. The per-file callbacks take a
 * FileModel, showItemMenu also takes the View, onItemLongClick returns a boolean, onTabSelected
 * takes an OperationType, and the rest take no arguments.
 */
package app.myfile;

import android.view.View;

import app.model.FileModel;
import app.model.OperationType;

public interface MyFileActions {

    void onBack();
    boolean onItemLongClick(FileModel file);
    void onItemCheckClick(FileModel file);
    void onItemClick(FileModel file);
    void showItemMenu(View view, FileModel file);
    void onCloseSearch();
    void onClearSearch();
    void onDeleteClicked();
    void onSearchClicked();
    void onSortClicked();
    void onSelectAllClicked();
    void onShareClicked();
    void onTabSelected(OperationType type);
}
