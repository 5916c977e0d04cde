/*
 * Holds the Kotlin function that ThrottledClickBase.onClick calls with the clicked view once a
 * click passes the throttle.
 */
package util.click;

import kotlin.jvm.functions.Function1;

public final class DelayedClickListener extends ThrottledClickBase {


    public final Function1 callback;

    public DelayedClickListener(Function1 callback, long intrv, long throttleIntervalMillis) {

        super(throttleIntervalMillis);
        this.callback = callback;
    }
}
