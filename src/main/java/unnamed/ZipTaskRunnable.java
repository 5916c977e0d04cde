/*
 * Finishing step that reads its service and output path from a ZipProgressHandler when it runs.
 * After temp files are deleted, type 1 removes the output file and type 0 passes it to the media
 * scanner. In both cases ZipService.isTaskRunning is then set to false.
 */
package unnamed;

import android.media.MediaScannerConnection;

import zip.service.ZipProgressHandler;
import com.ixvarex.zip.service.ZipService;

public final class ZipTaskRunnable implements Runnable {
    public final int type;

    /**
     * Fields are read inside run, so the service and outputPath used are whatever the handler
     * holds at that moment, not when this runnable was built.
     */
    public final ZipProgressHandler progressHandler;

    public ZipTaskRunnable(int type, ZipProgressHandler progressHandler) {
        this.type = type;
        this.progressHandler = progressHandler;
    }

    // type 0 also registers the output path with the media scanner
    @Override
    public final void run() {
        if (this.type != 0) {
            if (this.type == 1) {
                this.progressHandler.service.deleteTempFiles();
                // The output is removed through the static ZipService helper, using the handler's
                // service.
                ZipService.deleteFile(this.progressHandler.service, this.progressHandler.outputPath);
                ZipService.isTaskRunning = false;
                return;
            }
            throw null;
        }
        this.progressHandler.service.deleteTempFiles();
        // Scans the single output path with the application context, passing no MIME types and no
        // callback.
        MediaScannerConnection.scanFile(this.progressHandler.service.getApplicationContext(), new String[]{this.progressHandler.outputPath}, null, null);
        ZipService.isTaskRunning = false;
    }
}
