/*
 * Validates a proposed name inside a coroutine body and reports the outcome by posting exactly one
 * ValidationResult to the view model's resultLiveData rather than returning it. The checks run in
 * a fixed order. A blank name gives EMPTY. A name that fails the character pattern, or contains
 * any dot, gives SPECIAL_CHARACTER. Otherwise the path that BindingAdapters.getRealPath resolves
 * for the directory is checked on disk, giving EXISTED or VALID. Because postValue is used,
 * observers receive the result later on the main thread, and if several posts arrive in quick
 * succession only the latest may be delivered.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import app.model.ValidationResult;
import com.ixvarex.zip.viewmodels.ActivityViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import shared.util.BindingAdapters;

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
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, completion);
        this.viewModel = activityViewModel;
        this.fileName = fileName;
        this.directory = directory;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each launch gets a fresh instance bound to its own completion; the value argument, the
        // scope, is not kept.
        return (Continuation<Unit>) (Continuation) new CheckFileNameCoroutine(this.viewModel, this.fileName, this.directory, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ActivityViewModel activityViewModel = this.viewModel;
        String fileName = this.fileName;
        String directory = this.directory;
        completion.getContext();
        // Unit is never a failure result, so this check cannot throw here.
        ResultKt.throwOnFailure(unit);
        // Blank means empty or whitespace only, so "   " yields EMPTY before any pattern or disk
        // work.
        if (StringsKt.isBlank(fileName)) {
            activityViewModel.resultLiveData.postValue(ValidationResult.EMPTY);
        } else {
            Objects.requireNonNull(activityViewModel);
            // The trimmed name may contain only word characters, spaces and the listed
            // punctuation. For example, "my file (1)" matches, while "a/b" or "a:b" does not. The
            // pattern is compiled anew on every call.
            Matcher matcher = Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(StringsKt.trim((CharSequence) fileName).toString());
            // The dot test runs on the untrimmed name, so "report.v2" passes the pattern but still
            // yields SPECIAL_CHARACTER.
            if (!matcher.matches() || StringsKt.contains(fileName, ".", false)) {
                activityViewModel.resultLiveData.postValue(ValidationResult.SPECIAL_CHARACTER);
            } else {
                Application application = activityViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                // Existence is tested on the path getRealPath returns for directory; fileName is
                // not used in this path.
                File file = new File(BindingAdapters.getRealPath(application, directory));
                if (file.exists()) {
                    activityViewModel.resultLiveData.postValue(ValidationResult.EXISTED);
                } else {
                    activityViewModel.resultLiveData.postValue(ValidationResult.VALID);
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Same decision sequence as invoke, reading the fields directly; this is the entry point
        // the coroutine machinery resumes after create.
        if (StringsKt.isBlank(this.fileName)) {
            this.viewModel.resultLiveData.postValue(ValidationResult.EMPTY);
        } else {
            ActivityViewModel activityViewModel = this.viewModel;
            String fileName = this.fileName;
            Objects.requireNonNull(activityViewModel);
            Matcher matcher = Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(StringsKt.trim((CharSequence) fileName).toString());
            if (!matcher.matches() || StringsKt.contains(this.fileName, ".", false)) {
                this.viewModel.resultLiveData.postValue(ValidationResult.SPECIAL_CHARACTER);
            } else {
                Application application = this.viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                if (new File(BindingAdapters.getRealPath(application, this.directory)).exists()) {
                    this.viewModel.resultLiveData.postValue(ValidationResult.EXISTED);
                } else {
                    this.viewModel.resultLiveData.postValue(ValidationResult.VALID);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
