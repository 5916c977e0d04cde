package app.archive.extract;

import app.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExtractSelectedForwarder extends Lambda<Unit> implements Function1<Event, Unit> {
    public final Ref.BooleanRef $flag;
    public final Function1 $callback;

    public ExtractSelectedForwarder(Ref.BooleanRef ref1, Function1 callback) {
        super(1);
        this.$flag = ref1;
        this.$callback = callback;
    }

    @Override
    public Unit invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
        int ordinal = event.status.ordinal();
        if (ordinal == 2) {
            Ref.BooleanRef ref = $flag;
            if (!ref.element) {
                $callback.invoke(event);
            }
        } else if (ordinal == 3) {
            Ref.BooleanRef ref = $flag;
            if (!ref.element) {
                ref.element = true;
                $callback.invoke(event);
            }
        } else if (ordinal == 4) {
            Ref.BooleanRef ref = $flag;
            if (!ref.element) {
                ref.element = true;
                $callback.invoke(event);
            }
        }

        return Unit.INSTANCE;
    }
}
