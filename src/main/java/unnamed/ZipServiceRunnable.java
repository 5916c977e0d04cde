/*
 * Finishing step for a ZipService job, bound to a service and an output path. Both roles delete
 * temp files first and set ZipService.isTaskRunning to false last. Type 1 deletes the file at
 * path; type 0 passes it to the media scanner instead.
 */
package unnamed;

import android.media.MediaScannerConnection;

import com.ixvarex.zip.service.ZipService;

public final class ZipServiceRunnable implements Runnable {
    public final int type;

    public final ZipService service;

    public final String path;

    public ZipServiceRunnable(int type, ZipService service, String path) {
        this.type = type;
        this.service = service;
        this.path = path;
    }

    // type 0 also registers the output path with the media scanner
    @Override
    public final void run() {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            this.service.deleteTempFiles();
            // The output at path is removed through the static ZipService helper, given this
            // service.
            ZipService.deleteFile(this.service, this.path);
            ZipService.isTaskRunning = false;
            return;
        }
        this.service.deleteTempFiles();
        // No MIME types or completion callback are passed; the scan uses the application context.
        MediaScannerConnection.scanFile(this.service.getApplicationContext(), new String[]{this.path}, null, null);
        ZipService.isTaskRunning = false;
    }
}
