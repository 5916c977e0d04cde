/*
 * Listener with one cancel callback and one delete callback.
 */
package app.ui.dialogs.listeners;

public interface SimpleListener {
    void onCancel();

    void onDelete();
}
