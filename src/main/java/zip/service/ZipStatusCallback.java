/*
 * Event callback that hands every zip event to the service's static dispatcher, together with the
 * progress, done and error texts and the output path captured for one task. It holds no logic of
 * its own.
 */
package zip.service;

import app.model.Event;

import com.ixvarex.zip.service.ZipService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZipStatusCallback extends Lambda<Unit> implements Function1<Event, Unit> {
    public final String doneText;
    public final String outputPath;
    public final String progressText;
    public final String errorText;
    public final ZipService service;

    public ZipStatusCallback(ZipService service, String progressText, String doneText, String errorText, String outputPath) {
        super(1);
        this.service = service;
        this.progressText = progressText;
        this.doneText = doneText;
        this.errorText = errorText;
        this.outputPath = outputPath;
    }

    @Override
    public Unit invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The service instance is passed explicitly because dispatchEvent is static.
        ZipService.dispatchEvent(this.service, event, this.progressText, this.doneText, this.errorText, this.outputPath);
        return Unit.INSTANCE;
    }
}
