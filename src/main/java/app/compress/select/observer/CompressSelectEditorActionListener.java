package app.compress.select.observer;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CompressSelectEditorActionListener implements TextView.OnEditorActionListener {
    public static final CompressSelectEditorActionListener instance = new CompressSelectEditorActionListener();

    public CompressSelectEditorActionListener() {
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        return 3 == actionId;
    }
}
