package app.myfile;

import android.view.View;

import app.model.FileModel;
import app.model.OperationType;

public interface MyFileActions {

    void onBack();
    boolean onItemLongClick(FileModel file);
    void onItemSelected(FileModel file);
    void onItemUnselected(FileModel file);
    void showItemMenu(View view, FileModel file);
    void onShare();
    void onDelete();
    void onCopy();
    void onMove();
    void onSelectAll();
    void onRename();
    void onRefresh();
    void onSortChanged(OperationType type);
}
