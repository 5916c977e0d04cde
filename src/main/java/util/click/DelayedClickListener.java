package util.click;

import u.o.a.l;

public final class DelayedClickListener extends ThrottledClickBase {


    public final l callback;

    public DelayedClickListener(l callback, long intrv, long throttleIntervalMillis) {

        super(throttleIntervalMillis);
        this.callback = callback;
    }
}
