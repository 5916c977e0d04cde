package zip.service;

import app.model.Event;

import com.ixvarex.zip.service.ZipService;

public final class ZipDelayedStatusRunnable implements Runnable {
    public final ZipService service;
    public final String taskId;
    public final Event statusEvent;

    public ZipDelayedStatusRunnable(ZipService service, String taskId, Event statusEvent) {

        this.service = service;
        this.taskId = taskId;
        this.statusEvent = statusEvent;
    }

    @Override
    public final void run() {
        ZipService zipService = this.service;
        String key = this.taskId;
        Event event = this.statusEvent;
        Event lastEvent = ZipService.lastEvent;
        zipService.updateNotification(key, 0, 0, event);
        this.service.broadcastEvent(new Event(null, 0, null, 7));
        ZipService.isTaskRunning = false;
    }
}
