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
import kotlin.jvm.internal.Ref;

import unnamed.ZipServiceRunnable;
import unnamed.ZipTaskRunnable;

public final class ZipProgressHandler extends Lambda<Unit> implements Function1<Event, Unit> {
    public final String errorKey;
    public final String statusKey;
    public final String progressKey;
    public final String entryPath;
    public final String zipPath;
    public final Ref.BooleanRef isCompressed;
    public final ZipService service;

    public ZipProgressHandler(ZipService service, Ref.BooleanRef isCompressed, String progressKey, String zipPath, String entryPath, String statusKey, String errorKey) {
        super(1);
        this.service = service;
        this.isCompressed = isCompressed;
        this.progressKey = progressKey;
        this.zipPath = zipPath;
        this.entryPath = entryPath;
        this.statusKey = statusKey;
        this.errorKey = errorKey;
    }

    @Override
    public Unit invoke(Event event) {
        Event it = event;
        Intrinsics.checkNotNullParameter(it, "it");
        int ordinal = it.status.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                if (this.isCompressed.element) {
                    ZipService zipService = this.service;
                    String zipPath = this.zipPath;
                    String entryPath = this.entryPath;
                    String statusKey = this.statusKey;
                    String errorKey = this.errorKey;
                    Event lastEvent = ZipService.lastEvent;
                    Objects.requireNonNull(zipService);
                    try {
                        // Parent directory of the entry path
                        String dirPath = entryPath.substring(0, entryPath.lastIndexOf("/"));
                        Intrinsics.checkNotNullExpressionValue(dirPath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        File zipFile = new File(zipPath);
                        Context applicationContext = zipService.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        ArchiveCopier.copy(zipFile, dirPath, applicationContext);
                        zipService.updateNotification(statusKey, 0, 0, new Event(EventStatus.DONE, 100, null, 4));
                        new Handler(Looper.getMainLooper()).postDelayed(new ZipServiceRunnable(0, zipService, entryPath), 1000L);
                        zipService.broadcastEvent(new Event(null, 0, null, 7));
                    } catch (Exception e) {
                        String msg = e.toString();
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        zipService.updateNotification(errorKey, 0, 0, new Event(EventStatus.ERROR, 100, msg));
                        new Handler(Looper.getMainLooper()).postDelayed(new ZipServiceRunnable(1, zipService, entryPath), 1000L);
                        zipService.broadcastEvent(new Event(null, 0, null, 7));
                    }
                } else {
                    ZipService zipService2 = this.service;
                    String key = this.statusKey;
                    Event lastEvent = ZipService.lastEvent;
                    zipService2.updateNotification(key, 0, 0, it);
                    new Handler(Looper.getMainLooper()).postDelayed(new ZipTaskRunnable(0, this), 1000L);
                    this.service.broadcastEvent(new Event(null, 0, null, 7));
                }
            } else if (ordinal == 4) {
                ZipService zipService3 = this.service;
                String key = this.errorKey;
                Event lastEvent = ZipService.lastEvent;
                zipService3.updateNotification(key, 0, 0, it);
                new Handler(Looper.getMainLooper()).postDelayed(new ZipTaskRunnable(1, this), 1000L);
                this.service.broadcastEvent(new Event(null, 0, null, 7));
            }
        } else {
            int progress = it.progress;
            if (this.isCompressed.element) {
                progress -= 10;
            }
            ZipService zipService4 = this.service;
            String key = this.progressKey;
            Event lastEvent = ZipService.lastEvent;
            zipService4.updateNotification(key, 100, progress, it);
        }
        return Unit.INSTANCE;
    }
}
