package util.click;

import android.view.View;

import u.o.a.l;

@SuppressWarnings("unused")
public final class ClickActionListener extends ThrottledClickListener {

    public final l callback;

    public ClickActionListener(l callback, long intrv, long throttleIntervalMillis) {
        super(throttleIntervalMillis);
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.d(view);
    }
}
