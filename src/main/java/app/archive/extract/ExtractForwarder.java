/*
 * Forwards extraction events to a callback so that at most one final event gets through. EXECUTING
 * progress passes until the run is finished, the first DONE or ERROR marks it finished and passes,
 * and every later event is dropped, as is any other status.
 */
package app.archive.extract;

import app.model.Event;
import app.model.EventStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExtractForwarder extends Lambda<Unit> implements Function1<Event, Unit> {
    /**
     * Shared with the code that creates this forwarder; nothing here resets it once it is set.
     */
    public final Ref.BooleanRef finished;
    public final Function1<? super Event, Unit> callback;

    public ExtractForwarder(Ref.BooleanRef finished, Function1<? super Event, Unit> callback) {
        super(1);
        this.finished = finished;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
        EventStatus status = event.status;
        if (status == EventStatus.EXECUTING) {
            if (!this.finished.element) {
                this.callback.invoke(event);
            }
        } else if (status == EventStatus.DONE) {
            // An ERROR sent mid-run therefore suppresses the DONE that is sent after extraction
            // returns.
            if (!this.finished.element) {
                this.finished.element = true;
                this.callback.invoke(event);
            }
        } else if (status == EventStatus.ERROR) {
            if (!this.finished.element) {
                this.finished.element = true;
                this.callback.invoke(event);
            }
        }

        return Unit.INSTANCE;
    }
}
