package unnamed;

import android.app.Service;
import android.media.MediaScannerConnection;

import app.model.Event;
import zip.service.ZipProgressHandler;
import com.ixvarex.zip.service.ZipService;

public final class ZipTaskRunnable implements Runnable {
    public final int type;

    public final Object handler;

    public ZipTaskRunnable(int i, Object obj) {
        this.type = i;
        this.handler = obj;
    }

    // type 0 also registers the entry path with the media scanner
    @Override
    public final void run() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ZipService zipService = ((ZipProgressHandler) this.handler).service;
                Event event = ZipService.lastEvent;
                zipService.deleteTempFiles();
                ZipProgressHandler zipProgressHandler = (ZipProgressHandler) this.handler;
                ZipService.deleteFile(zipProgressHandler.service, zipProgressHandler.entryPath);
                ZipService.isTaskRunning = false;
                return;
            }
            throw null;
        }
        ZipService zipService = ((ZipProgressHandler) this.handler).service;
        Event event = ZipService.lastEvent;
        zipService.deleteTempFiles();
        Service service = ((ZipProgressHandler) this.handler).service;
        Object obj = ((ZipProgressHandler) this.handler).entryPath;
        MediaScannerConnection.scanFile(service.getApplicationContext(), new String[]{(String) obj}, null, null);
        ZipService.isTaskRunning = false;
    }
}
