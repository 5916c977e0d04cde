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

        Event event = (Event) obj;

        if (event != null) {
            int ordinal = event.status.ordinal();
            // Finished states show the result after a short delay
            if (ordinal == 3) {
                MainActivity activity = this.activity;

                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedNavigation(activity, true), 100L);
            } else if (ordinal == 4) {

                MainActivity activity2 = this.activity;

                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedNavigation(activity2, false), 100L);
            }
        }

        MainActivity activity3 = this.activity;

        activity3.getViewModel().taskLiveData.setValue(event);
    }
}
