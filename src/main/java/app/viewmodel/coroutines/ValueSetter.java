/*
 * Acts as a one-argument Kotlin function bound to a MediatorLiveData's setValue, so the live data
 * can be fed wherever such a function is expected. Since setValue is used, invoke must run on the
 * main thread.
 */
package app.viewmodel.coroutines;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ValueSetter extends FunctionReferenceImpl implements Function1 {
    public ValueSetter(MediatorLiveData liveData) {
        super(1, liveData, MediatorLiveData.class, "setValue", "setValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object event) {
        ((MediatorLiveData) this.receiver).setValue(event);
        // Returns Unit because setValue has no result.
        return Unit.INSTANCE;
    }
}
