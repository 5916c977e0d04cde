/*
 * Maps zip task events to the service's notification. EXECUTING updates the progress bar. DONE and
 * ERROR show their final text, post a delayed runnable one second later and broadcast an empty
 * event. For output on an SD card, a DONE event first copies the finished archive into the
 * output's parent directory, and a failed copy is reported as an error.
 */
package zip.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.model.Event;
import app.model.EventStatus;
import app.util.ArchiveCopier;

import com.ixvarex.zip.service.ZipService;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ZipServiceRunnable;
import unnamed.ZipTaskRunnable;

public final class ZipProgressHandler extends Lambda<Unit> implements Function1<Event, Unit> {
    public final String errorText;
    public final String doneText;
    public final String progressText;
    public final String outputPath;
    public final String archivePath;
    /**
     * Selects the copy-after-done branch and the progress offset below.
     */
    public final boolean onSdCard;
    public final ZipService service;

    public ZipProgressHandler(ZipService service, boolean onSdCard, String progressText, String archivePath, String outputPath, String doneText, String errorText) {
        super(1);
        this.service = service;
        this.onSdCard = onSdCard;
        this.progressText = progressText;
        this.archivePath = archivePath;
        this.outputPath = outputPath;
        this.doneText = doneText;
        this.errorText = errorText;
    }

    @Override
    public Unit invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Compares ordinals of the status enum; statuses other than EXECUTING, DONE and ERROR do
        // nothing and return Unit.
        int ordinal = event.status.ordinal();
        if (ordinal != EventStatus.EXECUTING.ordinal()) {
            if (ordinal == EventStatus.DONE.ordinal()) {
                if (this.onSdCard) {
                    // Throws NullPointerException before any copying if the service is null.
                    Objects.requireNonNull(this.service);
                    try {
                        // Parent directory of the output path
                        String dirPath = this.outputPath.substring(0, this.outputPath.lastIndexOf("/"));
                        // For example, /a/b/out.zip gives /a/b; a path with no slash makes
                        // lastIndexOf return -1, so substring throws and the catch below reports
                        // an error.
                        Intrinsics.checkNotNullExpressionValue(dirPath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        File zipFile = new File(this.archivePath);
                        Context applicationContext = this.service.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        ArchiveCopier.copy(zipFile, dirPath, applicationContext);
                        // The DONE notification is built afresh at 100 instead of reusing the
                        // incoming event.
                        this.service.updateNotification(this.doneText, 0, 0, new Event(EventStatus.DONE, 100));
                        // Posted to the main looper after 1000 ms with code 0; the failure path
                        // below posts code 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new ZipServiceRunnable(0, this.service, this.outputPath), 1000L);
                        this.service.broadcastEvent(new Event());
                    } catch (Exception e) {
                        // The exception's string form becomes the message of the error event.
                        String msg = e.toString();
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        this.service.updateNotification(this.errorText, 0, 0, new Event(EventStatus.ERROR, 100, msg));
                        new Handler(Looper.getMainLooper()).postDelayed(new ZipServiceRunnable(1, this.service, this.outputPath), 1000L);
                        this.service.broadcastEvent(new Event());
                    }
                } else {
                    this.service.updateNotification(this.doneText, 0, 0, event);
                    // ZipTaskRunnable receives this handler; code 0 follows the done path and code
                    // 1 the error path below.
                    new Handler(Looper.getMainLooper()).postDelayed(new ZipTaskRunnable(0, this), 1000L);
                    this.service.broadcastEvent(new Event());
                }
            } else if (ordinal == EventStatus.ERROR.ordinal()) {
                this.service.updateNotification(this.errorText, 0, 0, event);
                new Handler(Looper.getMainLooper()).postDelayed(new ZipTaskRunnable(1, this), 1000L);
                this.service.broadcastEvent(new Event());
            }
        } else {
            int progress = event.progress;
            if (this.onSdCard) {
                // SD card output shows ten points less, so an event at 100 is displayed as 90
                // while the copy step is still to come.
                progress -= 10;
            }
            // Max of 100, so progress is read as a percentage.
            this.service.updateNotification(this.progressText, 100, progress, event);
        }
        return Unit.INSTANCE;
    }
}
