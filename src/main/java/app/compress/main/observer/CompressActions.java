package app.compress.main.observer;

public interface CompressActions {
    void onBack();

    void onClose();

    void onSort();

    void onSearch();

    void onSelectAll();

    void onRefresh();

    void onCompress();

    void onRename();

    void onCopy();

    void onMove();

    void onDelete();
}
