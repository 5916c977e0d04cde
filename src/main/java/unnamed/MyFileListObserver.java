/*
 * Keeps MyFileFragment's file list in step with three list LiveData streams. The main list and
 * search results both replace the adapter's items and toggle the no-file text. Each applies only
 * in its own mode, judged by whether contentFrame is showing: the main list while it is not,
 * search results while it is. A list of items to delete launches a coroutine in the view model's
 * scope. In normal mode it deletes the whole list; while searching it deletes only the first item.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.model.FileModel;
import app.utils.ViewsKt;
import app.viewmodel.coroutines.DeleteListItemJob;
import app.viewmodel.coroutines.DeleteSearchItemJob;
import app.widget.FileListAdapter;
import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixvarex.zip.viewmodels.MyFileViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyFileListObserver<T> implements Observer<T> {
    public final int type;

    public final MyFileFragment fragment;

    public MyFileListObserver(int type, MyFileFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0: file list, type 1: search results, type 2: items to process
    @Override
    public final void onChanged(T value) {
        if (this.type != 0) {
            if (this.type == 1) {
                List suggestions = (List) value;
                if (suggestions != null) {
                    FrameLayout frameLayout = this.fragment.getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutSearch");
                    // Search results that arrive after the search frame has closed are dropped.
                    if (!ViewsKt.isShowing(frameLayout)) {
                        return;
                    }
                    FileListAdapter fileListAdapter = this.fragment.getFileAdapter();
                    // Items are replaced as a whole and the adapter is fully refreshed.
                    fileListAdapter.items = suggestions;
                    fileListAdapter.notifyDataSetChanged();
                    // The no-file text is hidden for a non-empty result and shown for an empty
                    // one.
                    if (!suggestions.isEmpty()) {
                        TextView textView = this.fragment.getBinding().noFileText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                        ViewsKt.gone(textView);
                        return;
                    }
                    TextView textView2 = this.fragment.getBinding().noFileText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoFile");
                    ViewsKt.visible(textView2);
                }
            } else if (this.type == 2) {
                List deleted = (List) value;
                if (deleted != null) {
                    FrameLayout frameLayout2 = this.fragment.getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.layoutSearch");
                    // The whole list is deleted when not searching or when the list is empty, so
                    // get(0) below is only reached with at least one item.
                    if (!ViewsKt.isShowing(frameLayout2) || deleted.isEmpty()) {
                        // The default toolbar is restored before the delete job is launched.
                        this.fragment.showDefaultToolbar();
                        MyFileViewModel viewModel = this.fragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(deleted, "list");
                        // Launched in viewModelScope, so the job is cancelled when the view model
                        // is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteListItemJob(viewModel, deleted).invoke(continuation));
                        return;
                    }
                    MyFileViewModel viewModel2 = this.fragment.getViewModel();
                    // While searching only the first item is deleted; a list of three deletes
                    // element 0 alone.
                    FileModel fileModel = (FileModel) deleted.get(0);
                    Objects.requireNonNull(viewModel2);
                    Intrinsics.checkNotNullParameter(fileModel, "item");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteSearchItemJob(viewModel2, fileModel).invoke(continuation));
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            List files = (List) value;
            if (files != null) {
                FrameLayout frameLayout3 = this.fragment.getBinding().contentFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.layoutSearch");
                // Main list updates are ignored while the search frame is showing, so they cannot
                // overwrite search results.
                if (!ViewsKt.isShowing(frameLayout3)) {
                    // Each new list clears select-all and leaves select mode before the items are
                    // replaced.
                    this.fragment.getBinding().setSelectAll(Boolean.FALSE);
                    this.fragment.getFileAdapter().setSelectMode(false);
                    FileListAdapter fileAdapter = this.fragment.getFileAdapter();
                    fileAdapter.items = files;
                    fileAdapter.notifyDataSetChanged();
                    boolean hasFiles = false;
                    if (!files.isEmpty()) {
                        hasFiles = true;
                    }
                    if (hasFiles) {
                        TextView textView3 = this.fragment.getBinding().noFileText;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvNoFile");
                        ViewsKt.gone(textView3);
                        FrameLayout frameLayout4 = this.fragment.getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.layoutSearch");
                        // The sort group is made visible only when the search frame is hidden.
                        if (ViewsKt.isHidden(frameLayout4)) {
                            Group group = this.fragment.getBinding().sortGroup;
                            Intrinsics.checkNotNullExpressionValue(group, "binding.groupSort");
                            ViewsKt.visible(group);
                            return;
                        }
                        return;
                    }
                    // Empty list: the no-file text is shown, and the sort group is made invisible
                    // when the search frame is hidden.
                    TextView textView4 = this.fragment.getBinding().noFileText;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvNoFile");
                    ViewsKt.visible(textView4);
                    FrameLayout frameLayout5 = this.fragment.getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.layoutSearch");
                    if (ViewsKt.isHidden(frameLayout5)) {
                        Group group2 = this.fragment.getBinding().sortGroup;
                        Intrinsics.checkNotNullExpressionValue(group2, "binding.groupSort");
                        ViewsKt.invisible(group2);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }
}
