/*
 * Recomputes isSelected on every entry of the view model's fileList so that it agrees with
 * selectedFiles, matching by path, then posts the file list back. A missing file list is treated
 * as empty, so nothing is updated. A missing selection clears every flag. invoke repeats
 * invokeSuspend's body inline. The work is one comparison per file and selected pair.
 */
package app.viewmodel.coroutines;

import app.model.FileModel;
import com.ixvarex.zip.viewmodels.SelectCompressViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.ixvarex.zip.viewmodels.SelectCompressViewModel$reloadFiles$1", f = "SelectCompressViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReloadFilesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SelectCompressViewModel viewModel;

    public ReloadFilesCoroutine(SelectCompressViewModel selectCompressViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = selectCompressViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ReloadFilesCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SelectCompressViewModel selectCompressViewModel = this.viewModel;
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        List files = selectCompressViewModel.getFileList().getValue();
        if (files == null) {
            // With EmptyList the loop does nothing, and that empty list is what gets posted.
            files = EmptyList.INSTANCE;
        }
        ArrayList<FileModel> selected = selectCompressViewModel.getSelectedFiles().getValue();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // Each flag is reset and then set again if any selected entry has an equal path. areEqual
        // treats two null paths as equal. Example: files [/a, /b, /c] with selected [/b] end up
        // false, true, false.
        for (FileModel fileModel : (List<FileModel>) files) {
            fileModel.isSelected = false;
            for (FileModel selectedModel : selected) {
                if (Intrinsics.areEqual(fileModel.path, selectedModel.path)) {
                    fileModel.isSelected = true;
                }
            }
        }
        // Posts the same list instance whose flags were changed in place.
        selectCompressViewModel.getFileList().postValue(files);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List files = this.viewModel.getFileList().getValue();
        if (files == null) {
            files = EmptyList.INSTANCE;
        }
        ArrayList<FileModel> selected = this.viewModel.getSelectedFiles().getValue();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        for (FileModel fileModel : (List<FileModel>) files) {
            fileModel.isSelected = false;
            for (FileModel selectedModel : selected) {
                if (Intrinsics.areEqual(fileModel.path, selectedModel.path)) {
                    fileModel.isSelected = true;
                }
            }
        }
        this.viewModel.getFileList().postValue(files);
        return Unit.INSTANCE;
    }
}
