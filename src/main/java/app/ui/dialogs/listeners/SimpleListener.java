package app.ui.dialogs.listeners;

public interface SimpleListener {
    void onStart();

    void onStop();
}
