package view.listeners;

import android.view.View;

public final class IntClickListener implements View.OnClickListener {
    public final IntClickCallback handler;
    public final int index;

    public IntClickListener(IntClickCallback handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        handler.onIndexClick2(index, v);
    }

    public interface IntClickCallback {
        void onIndexClick2(int i, View view);
    }
}
