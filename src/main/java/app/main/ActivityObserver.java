/*
 * Observes task events. When an event reaches one of two finishing statuses, it schedules
 * DelayedNavigation on the main thread 100 ms later, and it then always copies the event into the
 * activity's view model.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.ixvarex.zip.MainActivity;

import app.model.Event;

public final class ActivityObserver<T> implements Observer<T> {

    public final MainActivity activity;

    public ActivityObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T obj) {

        // The cast assumes the observed LiveData carries Event values; a null value passes the
        // cast and skips scheduling.
        Event event = (Event) obj;

        if (event != null) {
            // Ordinal 3 passes true and ordinal 4 passes false as DelayedNavigation's showResult;
            // every other status only forwards the event.
            int ordinal = event.status.ordinal();
            // Finished states show the result after a short delay
            if (ordinal == 3) {
                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedNavigation(this.activity, true), 100L);
            } else if (ordinal == 4) {

                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedNavigation(this.activity, false), 100L);
            }
        }

        // Runs for null events too, so the view model's task value can become null.
        this.activity.getViewModel().taskLiveData.setValue(event);
    }
}
