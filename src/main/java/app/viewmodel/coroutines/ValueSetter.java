package app.viewmodel.coroutines;

import app.model.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ValueSetter extends FunctionReferenceImpl implements Function1<Event, Unit> {
    public ValueSetter(q.r.q_2 liveData) {
        super(1, liveData, q.r.q_2.class, "setValue", "setValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Event event) {
        ((q.r.q_2) this.receiver).i(event);
        return Unit.INSTANCE;
    }
}
