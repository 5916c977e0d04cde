/*
 * Coroutine body that moves from the extract screen to the folder browser, with TypeBrowse set to
 * type and TypeZip set to false in the arguments. create and invoke each build a new copy holding
 * the same observer and type, bound to the given continuation, and invokeSuspend finishes in one
 * step without suspending.
 */
package ui.extract.main.hilt;

import androidx.core.os.BundleKt;

import com.ixvarex.zip.R;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Opens the folder browser on the chosen storage (1 internal, 2 SD card) for the extracted files' folder. */
public final class LocationUpdateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExtractLocationObserver observer;
    public final Integer type;

    public LocationUpdateJob(ExtractLocationObserver observer, Integer type, Continuation completion) {
        super(2, completion);
        this.observer = observer;
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LocationUpdateJob(this.observer, this.type, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return new LocationUpdateJob(this.observer, this.type, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume value is rethrown before navigating.
        ResultKt.throwOnFailure(result);
        // type is a boxed Integer and goes into the bundle as it is, so a null type reaches the
        // browser as null.
        this.observer.fragment.navigateTo(R.id.extractFragment, R.id.browseFragment,
                BundleKt.bundleOf(new Pair<>("TypeBrowse", this.type), new Pair<>("TypeZip", Boolean.FALSE)));
        return Unit.INSTANCE;
    }
}
