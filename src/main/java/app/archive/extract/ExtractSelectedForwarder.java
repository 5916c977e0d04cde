package app.archive.extract;

import app.model.Event;

import u.j;
import u.o.a.l;
import u.o.b.k;
import u.o.b.m;

public final class ExtractSelectedForwarder extends k implements l<Event, j> {
    public final m $flag;
    public final l $callback;

    public ExtractSelectedForwarder(m ref1, l callback) {
        super(1);
        this.$flag = ref1;
        this.$callback = callback;
    }

    @Override
    public j d(Event event) {
        u.o.b.j.e(event, "it");
        int ordinal = event.status.ordinal();
        if (ordinal == 2) {
            m ref = $flag;
            if (!ref.e) {
                $callback.d(event);
            }
        } else if (ordinal == 3) {
            m ref = $flag;
            if (!ref.e) {
                ref.e = true;
                $callback.d(event);
            }
        } else if (ordinal == 4) {
            m ref = $flag;
            if (!ref.e) {
                ref.e = true;
                $callback.d(event);
            }
        }

        return j.a;
    }
}
