package util.click;

import android.view.View;

import u.o.a.l;

@SuppressWarnings("unused")
public final class ClickFunctionListener extends ThrottledClickListener {

    public final l callback;

    public ClickFunctionListener(l callback, long intrv, long throttleIntervalMillis) {
        super(throttleIntervalMillis);
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.d(view);
    }
}
