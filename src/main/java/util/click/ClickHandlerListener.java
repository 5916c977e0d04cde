package util.click;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickHandlerListener extends ThrottledClickListener {

    public final Function1 callback;

    public ClickHandlerListener(Function1 callback, long intrv, long throttleIntervalMillis) {
        super(throttleIntervalMillis);
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.invoke(view);
    }
}
