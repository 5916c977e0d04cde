/*
 * Broadcast receiver that publishes the Event parcelable extra of each received intent into
 * LiveData for observers. Null intents, or intents without that extra, are ignored.
 */
package zip.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.Event;

import androidx.lifecycle.MutableLiveData;

public final class ZipEventReceiver extends BroadcastReceiver {
    public final MutableLiveData<Event> events;

    {
        this.events = new MutableLiveData<>();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Event event;
        if (intent != null) {
            event = intent.getParcelableExtra("Event");
        } else {
            event = null;
        }
        if (event != null) {
            // setValue requires the main thread, which is where onReceive runs unless the receiver
            // was registered with another handler.
            this.events.setValue(event);
        }
    }
}
