package zip.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.model.Event;

import q.r.s_2;

public final class ZipEventReceiver extends BroadcastReceiver {
    public final s_2<Event> events;

    {
        this.events = new s_2<>();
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
            this.events.i(event);
        }
    }
}
