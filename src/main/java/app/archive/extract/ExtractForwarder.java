package app.archive.extract;

import app.model.Event;

import u.j;
import u.o.a.l;
import u.o.b.k;
import u.o.b.m;

public final class ExtractForwarder extends k implements l<Event, j> {
    public final m $flag;
    public final l $callback;

    public ExtractForwarder(m ref1, l callback) {
        super(1);
        this.$flag = ref1;
        this.$callback = callback;
    }

    @Override
    public j d(Event event) {
        u.o.b.j.e(event, "it");
        int ordinal = event.status.ordinal();
        if (ordinal == 2) {
            if (!this.$flag.e) {
                this.$callback.d(event);
            }
        } else if (ordinal == 3) {
            m ref$BooleanRef = this.$flag;
            if (!ref$BooleanRef.e) {
                ref$BooleanRef.e = true;
                this.$callback.d(event);
            }
        } else if (ordinal == 4) {
            m ref$BooleanRef2 = this.$flag;
            if (!ref$BooleanRef2.e) {
                ref$BooleanRef2.e = true;
                this.$callback.d(event);
            }
        }

        return j.a;
    }
}
