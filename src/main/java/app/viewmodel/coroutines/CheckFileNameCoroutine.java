package app.viewmodel.coroutines;

import android.app.Application;

import app.model.ValidationResult;
import com.ixvarex.zip.viewmodels.ActivityViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@DebugMetadata(c = "com.ixvarex.zip.viewmodels.ActivityViewModel$checkFileNameValid$1", f = "ActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckFileNameCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ActivityViewModel viewModel;
    public final String fileName;
    public final String directory;

    public CheckFileNameCoroutine(ActivityViewModel activityViewModel, String fileName, String directory, Continuation completion) {
        super(2, completion);
        this.viewModel = activityViewModel;
        this.fileName = fileName;
        this.directory = directory;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new CheckFileNameCoroutine(this.viewModel, this.fileName, this.directory, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        Continuation<? super Unit> completion = continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ActivityViewModel activityViewModel = this.viewModel;
        String fileName = this.fileName;
        String directory = this.directory;
        completion.getContext();
        r.d.a.d.a.T0(unit);
        if (u.t.g.j(fileName)) {
            activityViewModel.resultLiveData.j(ValidationResult.EMPTY);
        } else {
            Objects.requireNonNull(activityViewModel);
            Matcher matcher = Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(r.d.a.d.a.s0(fileName));
            if (!matcher.matches() || u.t.g.p(fileName, ".", false, 2)) {
                activityViewModel.resultLiveData.j(ValidationResult.SPECIAL_CHARACTER);
            } else {
                Application application = activityViewModel.c;
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                File file = new File(q.z.f.t(application, directory));
                if (file.exists()) {
                    activityViewModel.resultLiveData.j(ValidationResult.EXISTED);
                } else {
                    activityViewModel.resultLiveData.j(ValidationResult.VALID);
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r.d.a.d.a.T0(obj);
        if (u.t.g.j(this.fileName)) {
            this.viewModel.resultLiveData.j(ValidationResult.EMPTY);
        } else {
            ActivityViewModel activityViewModel = this.viewModel;
            String fileName = this.fileName;
            Objects.requireNonNull(activityViewModel);
            Matcher matcher = Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(r.d.a.d.a.s0(fileName));
            if (!matcher.matches() || u.t.g.p(this.fileName, ".", false, 2)) {
                this.viewModel.resultLiveData.j(ValidationResult.SPECIAL_CHARACTER);
            } else {
                Application application = this.viewModel.c;
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                if (new File(q.z.f.t(application, this.directory)).exists()) {
                    this.viewModel.resultLiveData.j(ValidationResult.EXISTED);
                } else {
                    this.viewModel.resultLiveData.j(ValidationResult.VALID);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
