/*
 * Template click handler: onClick applies the throttle and passes accepted clicks to
 * onThrottledClick. It shares AppUtils.lastClickTime with ThrottledClickBase, so a click accepted
 * by either delays the other.
 */
package util.click;

import android.os.SystemClock;
import android.view.View;

import com.shared.android.util.AppUtils;
import lib.click.ClickAction;

public abstract class ThrottledClickListener implements ClickAction {
    public final long intervalMillis;

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // clicks arriving sooner than intervalMillis after the last accepted one are ignored
    @Override
    public void onClick(View v) {
        // With intervalMillis 500 and the last accepted click at 10000 ms, a click at 10300 is
        // dropped without moving the timestamp; one at 10600 is accepted and becomes the new
        // reference.
        if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime < intervalMillis) return;
        AppUtils.lastClickTime = SystemClock.elapsedRealtime();
        onThrottledClick(v);
    }

    public abstract void onThrottledClick(View v);
}
