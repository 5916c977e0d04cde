/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click
 * recorded in AppUtils.lastClickTime, then casts itself to DelayedClickListener and calls that
 * callback.
 */
package util.click;

import android.os.SystemClock;
import android.view.View;

import com.shared.android.util.AppUtils;

public abstract class ThrottledClickBase implements View.OnClickListener {
    public final long intervalMillis;

    public ThrottledClickBase(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime < intervalMillis) return;
        AppUtils.lastClickTime = SystemClock.elapsedRealtime();
        ((DelayedClickListener) this).callback.invoke(v);
    }
}
