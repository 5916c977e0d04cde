package unnamed;

import android.app.Service;
import android.media.MediaScannerConnection;

import app.model.Event;
import com.ixvarex.zip.service.ZipService;

public final class ZipServiceRunnable implements Runnable {
    public final int type;

    public final Object service;

    public final Object path;

    public ZipServiceRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.service = obj;
        this.path = obj2;
    }

    // type 0 also registers the output path with the media scanner
    @Override
    public final void run() {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ZipService zipService = (ZipService) this.service;
            Event event = ZipService.lastEvent;
            zipService.deleteTempFiles();
            ZipService.deleteFile((ZipService) this.service, (String) this.path);
            ZipService.isTaskRunning = false;
            return;
        }
        ZipService zipService = (ZipService) this.service;
        Event event = ZipService.lastEvent;
        zipService.deleteTempFiles();
        Service service = (ZipService) this.service;
        String str = (String) this.path;
        MediaScannerConnection.scanFile(service.getApplicationContext(), new String[]{str}, null, null);
        ZipService.isTaskRunning = false;
    }
}
