/*
 * Throttled click listener that passes each accepted click's view to a Kotlin function; the
 * function's return value is ignored and the last-click time it checks is shared app-wide.
 */
package util.click;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickActionListener extends ThrottledClickListener {

    public final Function1 callback;

    public ClickActionListener(Function1 callback, long intrv, long throttleIntervalMillis) {
        super(throttleIntervalMillis);
        this.callback = callback;
    }

    @Override
    public void onThrottledClick(View view) {
        callback.invoke(view);
    }
}
