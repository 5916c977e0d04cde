/*
 * Long-click listener for a file list item binding. It delegates to the binding's folder handler
 * with the bound item, or reports the event as unhandled when no handler is set.
 */
package view.listeners;

import android.view.View;

import app.databinding.ItemMyFileBindingImpl;

public final class LongClickListener implements View.OnLongClickListener {
    public final ItemMyFileBindingImpl target;

    public LongClickListener(ItemMyFileBindingImpl target, int index) {
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {

        boolean result = false;

        if (target.folder != null) {
            result = target.folder.onItemLongClick(target.item);
        }

        // false tells the platform the long click was not consumed.
        return result;
    }
}
