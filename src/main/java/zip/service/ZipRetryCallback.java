package zip.service;

import app.model.Event;

import com.ixvarex.zip.service.ZipService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZipRetryCallback extends Lambda<Unit> implements Function1<Event, Unit> {
    public final String zipPath;
    public final String extractDir;
    public final String taskId;
    public final String destPath;
    public final ZipService service;

    public ZipRetryCallback(ZipService service, String taskId, String zipPath, String destPath, String extractDir) {
        super(1);
        this.service = service;
        this.taskId = taskId;
        this.zipPath = zipPath;
        this.destPath = destPath;
        this.extractDir = extractDir;
    }

    @Override
    public Unit invoke(Event event) {
        Event it = event;
        Intrinsics.checkNotNullParameter(it, "it");
        ZipService.dispatchEvent(this.service, it, this.taskId, this.zipPath, this.destPath, this.extractDir);
        return Unit.INSTANCE;
    }
}
