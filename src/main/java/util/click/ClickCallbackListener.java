package util.click;

import android.view.View;

import u.o.a.l;

public final class ClickCallbackListener extends ThrottledClickListener {

    public final l callback;


    public ClickCallbackListener(l callback, long intrv, long throttleIntervalMillis) {


        super(throttleIntervalMillis);
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.d(view);
    }
}
