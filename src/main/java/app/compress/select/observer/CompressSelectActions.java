package app.compress.select.observer;

public interface CompressSelectActions {
    void onBack();
    void onClose();
    void onClear();
    void onSearch();
    void onSort();
    void onRefresh();
    void onCompress();
    void onSelect();
}
