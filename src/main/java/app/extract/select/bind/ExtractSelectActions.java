package app.extract.select.bind;

public interface ExtractSelectActions {

    void onBack();
    void onCopy();
    void onDelete();
    void onMove();
    void onSelectAll();
    void onShare();
}
