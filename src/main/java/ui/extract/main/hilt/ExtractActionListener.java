package ui.extract.main.hilt;

public interface ExtractActionListener {
    void onBrowseClicked();

    void onExtractCancelled();

    void onFileNameChanged();

    void onLocationChanged();

    void onMoreClicked();

    void onOptionsChanged();

    void onStartExtract();
}
