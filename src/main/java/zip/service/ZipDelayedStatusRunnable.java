/*
 * Delayed final step of a zip task. It shows the done text in the notification with no progress
 * bar, broadcasts an empty event, and then clears the service's running flag.
 */
package zip.service;

import app.model.Event;

import com.ixvarex.zip.service.ZipService;

public final class ZipDelayedStatusRunnable implements Runnable {
    public final ZipService service;
    public final String doneText;
    public final Event statusEvent;

    public ZipDelayedStatusRunnable(ZipService service, String doneText, Event statusEvent) {

        this.service = service;
        this.doneText = doneText;
        this.statusEvent = statusEvent;
    }

    @Override
    public final void run() {
        this.service.updateNotification(this.doneText, 0, 0, this.statusEvent);
        this.service.broadcastEvent(new Event());
        // Cleared last, after the notification and broadcast have been issued.
        ZipService.isTaskRunning = false;
    }
}
