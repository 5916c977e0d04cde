/*
 * Coroutine body that opens the delete dialog over the My files screen through the fragment held
 * by action, passing args on unchanged. create and invoke each build a new copy with the same
 * action and args, bound to the given continuation. invoke then runs that copy at once, and
 * invokeSuspend finishes in one step without suspending.
 */
package app.myfile;

import android.os.Bundle;

import com.ixvarex.zip.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** Opens the delete dialog for the files in the bundle ("FileDelete"). */
public final class MyFileDeleteTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MyFileDeleteAction action;
    public final Bundle args;

    public MyFileDeleteTask(MyFileDeleteAction action, Bundle args, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.args = args;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new MyFileDeleteTask(this.action, this.args, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new MyFileDeleteTask(this.action, this.args, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume value is rethrown here, so the dialog is never opened
        // after one.
        ResultKt.throwOnFailure(result);
        this.action.fragment.navigateTo(R.id.myFileFragment, R.id.dialogDelete, this.args);
        return Unit.INSTANCE;
    }
}
