package app.viewmodel.coroutines;

import app.browse.repository.TaskRepository;
import com.ixvarex.zip.viewmodels.ActivityViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

/**
 * Checks a password against the file at filePath and posts the boolean outcome to
 * cancelledLiveData.
 */
@DebugMetadata(c = "com.ixvarex.zip.viewmodels.ActivityViewModel$checkPassword$1", f = "ActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckPasswordCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActivityViewModel viewModel;
    public final String filePath;
    public final String password;

    public CheckPasswordCoroutine(ActivityViewModel activityViewModel, String filePath, String password, Continuation completion) {
        super(2, completion);
        this.viewModel = activityViewModel;
        this.filePath = filePath;
        this.password = password;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance per launch, so the captured path and password travel with it.
        return (Continuation<Unit>) (Continuation) new CheckPasswordCoroutine(this.viewModel, this.filePath, this.password, completion);
    }

    // Runs the check directly instead of through create. Keep it identical to invokeSuspend.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ActivityViewModel activityViewModel = this.viewModel;
        String filePath = this.filePath;
        String password = this.password;
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        TaskRepository repository = activityViewModel.taskRepository;
        Objects.requireNonNull(repository);
        // A null path or password fails here, before the repository is touched.
        Intrinsics.checkNotNullParameter(filePath, "pathFile");
        Intrinsics.checkNotNullParameter(password, "password");
        // This blocks on whatever dispatcher launched the coroutine. The postValue below lets it
        // run off the main thread.
        boolean valid = repository.checkPassword(filePath, password);
        activityViewModel.cancelledLiveData.postValue(valid);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TaskRepository repository = this.viewModel.taskRepository;
        String filePath = this.filePath;
        String password = this.password;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(filePath, "pathFile");
        Intrinsics.checkNotNullParameter(password, "password");
        boolean valid = repository.checkPassword(filePath, password);
        this.viewModel.cancelledLiveData.postValue(valid);
        return Unit.INSTANCE;
    }
}
