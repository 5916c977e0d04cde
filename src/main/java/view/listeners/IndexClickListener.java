/*
 * Click action that forwards each click, together with the index fixed at construction, to a
 * callback, so one callback can serve many views.
 */
package view.listeners;

import android.view.View;

import lib.click.ClickAction;

public final class IndexClickListener implements ClickAction {
    public final IndexClickCallback callback;
    public final int index;

    public IndexClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The view is passed through unchanged along with the stored index.
        callback.onIndexClick(index, v);
    }

    public interface IndexClickCallback {
        void onIndexClick(int i, View view);
    }
}
