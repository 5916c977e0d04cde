/*
 * Applies one item's checked state to the view model's selectedFiles list, matching entries by
 * path rather than by object identity. It reads the current list, or starts an empty one if none
 * exists. A selected item is appended when no entry shares its path, and a deselected item removes
 * the first entry with that path. The same list object is then posted back. invoke builds a new
 * instance and runs invokeSuspend on it directly.
 */
package app.viewmodel.coroutines;

import app.model.FileModel;
import com.ixvarex.zip.viewmodels.SelectCompressViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.ixvarex.zip.viewmodels.SelectCompressViewModel$onCheckItem$1", f = "SelectCompressViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnCheckItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SelectCompressViewModel viewModel;
    public final FileModel item;

    public OnCheckItemCoroutine(SelectCompressViewModel selectCompressViewModel, FileModel fileModel, Continuation completion) {
        super(2, completion);
        this.viewModel = selectCompressViewModel;
        this.item = fileModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new OnCheckItemCoroutine(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        OnCheckItemCoroutine onCheckItemCoroutine = new OnCheckItemCoroutine(this.viewModel, this.item, completion);
        Unit unit = Unit.INSTANCE;
        onCheckItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<FileModel> selected = this.viewModel.getSelectedFiles().getValue();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // Capacity hint only: the list's size, or 10 for a collection whose size is unknown.
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (FileModel fileModel : selected) {
            paths.add(fileModel.path);
        }
        // Example: with selected paths [/a, /b], selecting /b leaves the list unchanged, while
        // selecting /c appends it. This keeps one entry per path.
        if (this.item.isSelected) {
            if (!paths.contains(this.item.path)) {
                selected.add(this.item);
            }
        } else if (paths.contains(this.item.path)) {
            // first selected entry with the same path, or null
            Iterator<FileModel> it = selected.iterator();
            FileModel match = null;
            while (it.hasNext()) {
                FileModel next = it.next();
                if (Intrinsics.areEqual(next.path, this.item.path)) {
                    match = next;
                    break;
                }
            }
            // A list flagged as a Kotlin read-only collection raises ClassCastException here
            // instead of being mutated; the throw null after it is unreachable.
            if (selected instanceof KMappedMarker) {
                TypeIntrinsics.throwCce(selected, "kotlin.collections.MutableCollection");
                throw null;
            }
            // match is non-null here because paths contained the item's path. Only one entry is
            // removed, so any other entries sharing that path would remain.
            selected.remove(match);
        }
        // The list was already mutated in place, so the LiveData's current value changes before
        // observers are notified of the post.
        this.viewModel.getSelectedFiles().postValue(selected);
        return Unit.INSTANCE;
    }
}
