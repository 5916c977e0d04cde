/*
 * Forwards content-change notifications to a Kotlin function, boxing the selfChange flag as a
 * Boolean. The Handler given to the constructor decides which thread onChange runs on.
 */
package app.viewmodel.coroutines;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class ContentChangeObserver extends ContentObserver {
    public final Function1 callback;

    public ContentChangeObserver(Function1 callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        this.callback.invoke(Boolean.valueOf(selfChange));
    }
}
