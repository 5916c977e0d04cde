/*
 * Standard View click listener that passes a fixed index and the clicked view to a callback, so a
 * single handler can tell items apart.
 */
package view.listeners;

import android.view.View;

public final class IntClickListener implements View.OnClickListener {
    public final IntClickCallback callback;
    public final int index;

    public IntClickListener(IntClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onViewClick(index, v);
    }

    public interface IntClickCallback {
        void onViewClick(int i, View view);
    }
}
