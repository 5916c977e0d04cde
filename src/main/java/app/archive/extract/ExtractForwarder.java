package app.archive.extract;

import app.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExtractForwarder extends Lambda<Unit> implements Function1<Event, Unit> {
    public final Ref.BooleanRef $flag;
    public final Function1 $callback;

    public ExtractForwarder(Ref.BooleanRef ref1, Function1 callback) {
        super(1);
        this.$flag = ref1;
        this.$callback = callback;
    }

    @Override
    public Unit invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
        int ordinal = event.status.ordinal();
        if (ordinal == 2) {
            if (!this.$flag.element) {
                this.$callback.invoke(event);
            }
        } else if (ordinal == 3) {
            Ref.BooleanRef ref$BooleanRef = this.$flag;
            if (!ref$BooleanRef.element) {
                ref$BooleanRef.element = true;
                this.$callback.invoke(event);
            }
        } else if (ordinal == 4) {
            Ref.BooleanRef ref$BooleanRef2 = this.$flag;
            if (!ref$BooleanRef2.element) {
                ref$BooleanRef2.element = true;
                this.$callback.invoke(event);
            }
        }

        return Unit.INSTANCE;
    }
}
