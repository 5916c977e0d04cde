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

    public final Object fragment;

    public MyFileListObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: file list, type 1: search results, type 2: items to process
    @Override
    public final void onChanged(T obj) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                List list = (List) obj;
                if (list != null) {
                    FrameLayout frameLayout = ((MyFileFragment) this.fragment).getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutSearch");
                    if (!ViewsKt.isShowing(frameLayout)) {
                        return;
                    }
                    FileListAdapter fileListAdapter = ((MyFileFragment) this.fragment).getFileAdapter();
                    fileListAdapter.items = list;
                    fileListAdapter.notifyDataSetChanged();
                    if (!list.isEmpty()) {
                        TextView textView = ((MyFileFragment) this.fragment).getBinding().noFileText;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoFile");
                        ViewsKt.gone(textView);
                        return;
                    }
                    TextView textView2 = ((MyFileFragment) this.fragment).getBinding().noFileText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoFile");
                    ViewsKt.visible(textView2);
                }
            } else if (i == 2) {
                List list2 = (List) obj;
                if (list2 != null) {
                    FrameLayout frameLayout2 = ((MyFileFragment) this.fragment).getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.layoutSearch");
                    if (!ViewsKt.isShowing(frameLayout2) || list2.isEmpty()) {
                        ((MyFileFragment) this.fragment).showDefaultToolbar();
                        MyFileViewModel viewModel = ((MyFileFragment) this.fragment).getViewModel();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(list2, "list");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteListItemJob(viewModel, list2).invoke(continuation));
                        return;
                    }
                    MyFileViewModel viewModel2 = ((MyFileFragment) this.fragment).getViewModel();
                    FileModel fileModel = (FileModel) list2.get(0);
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
            List list3 = (List) obj;
            if (list3 != null) {
                FrameLayout frameLayout3 = ((MyFileFragment) this.fragment).getBinding().contentFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.layoutSearch");
                if (!ViewsKt.isShowing(frameLayout3)) {
                    ((MyFileFragment) this.fragment).getBinding().setSelectAll(Boolean.FALSE);
                    ((MyFileFragment) this.fragment).getFileAdapter().setSelectMode(false);
                    FileListAdapter fileAdapter = ((MyFileFragment) this.fragment).getFileAdapter();
                    fileAdapter.items = list3;
                    fileAdapter.notifyDataSetChanged();
                    boolean z = false;
                    if (!list3.isEmpty()) {
                        z = true;
                    }
                    if (z) {
                        TextView textView3 = ((MyFileFragment) this.fragment).getBinding().noFileText;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvNoFile");
                        ViewsKt.gone(textView3);
                        FrameLayout frameLayout4 = ((MyFileFragment) this.fragment).getBinding().contentFrame;
                        Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.layoutSearch");
                        if (ViewsKt.isHidden(frameLayout4)) {
                            Group group = ((MyFileFragment) this.fragment).getBinding().sortGroup;
                            Intrinsics.checkNotNullExpressionValue(group, "binding.groupSort");
                            ViewsKt.visible(group);
                            return;
                        }
                        return;
                    }
                    TextView textView4 = ((MyFileFragment) this.fragment).getBinding().noFileText;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvNoFile");
                    ViewsKt.visible(textView4);
                    FrameLayout frameLayout5 = ((MyFileFragment) this.fragment).getBinding().contentFrame;
                    Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.layoutSearch");
                    if (ViewsKt.isHidden(frameLayout5)) {
                        Group group2 = ((MyFileFragment) this.fragment).getBinding().sortGroup;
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
