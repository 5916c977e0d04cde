package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.model.FileModel;
import app.viewmodel.coroutines.DeleteListItemJob;
import app.viewmodel.coroutines.DeleteSearchItemJob;
import app.widget.FileListAdapter;
import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixvarex.zip.viewmodels.MyFileViewModel;

import java.util.List;
import java.util.Objects;

import q.r.t_2;

public final class MyFileListObserver<T> implements t_2 {
    public final int type;

    public final Object fragment;

    public MyFileListObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: file list, type 1: search results, type 2: items to process
    @Override
    public final void a(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                List list = (List) obj;
                if (list != null) {
                    FrameLayout frameLayout = MyFileFragment.getBinding((MyFileFragment) this.fragment).layoutSearch;
                    u.o.b.j.d(frameLayout, "binding.layoutSearch");
                    if (!r.d.a.d.a.g0(frameLayout)) {
                        return;
                    }
                    FileListAdapter fileListAdapter = ((MyFileFragment) this.fragment).getFileAdapter();
                    fileListAdapter.items = list;
                    fileListAdapter.a.b();
                    if (!list.isEmpty()) {
                        TextView textView = MyFileFragment.getBinding((MyFileFragment) this.fragment).tvNoFile;
                        u.o.b.j.d(textView, "binding.tvNoFile");
                        r.d.a.d.a.W(textView);
                        return;
                    }
                    TextView textView2 = MyFileFragment.getBinding((MyFileFragment) this.fragment).tvNoFile;
                    u.o.b.j.d(textView2, "binding.tvNoFile");
                    r.d.a.d.a.Z0(textView2);
                }
            } else if (i == 2) {
                List list2 = (List) obj;
                if (list2 != null) {
                    FrameLayout frameLayout2 = MyFileFragment.getBinding((MyFileFragment) this.fragment).layoutSearch;
                    u.o.b.j.d(frameLayout2, "binding.layoutSearch");
                    if (!r.d.a.d.a.g0(frameLayout2) || list2.isEmpty()) {
                        ((MyFileFragment) this.fragment).showDefaultToolbar();
                        MyFileViewModel viewModel = ((MyFileFragment) this.fragment).getViewModel();
                        Objects.requireNonNull(viewModel);
                        u.o.b.j.e(list2, "list");
                        r.d.a.d.a.i0(q.h.b.e.G(viewModel), null, null, new DeleteListItemJob(viewModel, list2, null), 3, null);
                        return;
                    }
                    MyFileViewModel viewModel2 = ((MyFileFragment) this.fragment).getViewModel();
                    FileModel fileModel = (FileModel) list2.get(0);
                    Objects.requireNonNull(viewModel2);
                    u.o.b.j.e(fileModel, "item");
                    r.d.a.d.a.i0(q.h.b.e.G(viewModel2), null, null, new DeleteSearchItemJob(viewModel2, fileModel, null), 3, null);
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            List list3 = (List) obj;
            if (list3 != null) {
                FrameLayout frameLayout3 = MyFileFragment.getBinding((MyFileFragment) this.fragment).layoutSearch;
                u.o.b.j.d(frameLayout3, "binding.layoutSearch");
                if (!r.d.a.d.a.g0(frameLayout3)) {
                    MyFileFragment.getBinding((MyFileFragment) this.fragment).setSelectMode(Boolean.FALSE);
                    ((MyFileFragment) this.fragment).getFileAdapter().setSelectMode(false);
                    FileListAdapter fileAdapter = ((MyFileFragment) this.fragment).getFileAdapter();
                    fileAdapter.items = list3;
                    fileAdapter.a.b();
                    boolean z = false;
                    if (!list3.isEmpty()) {
                        z = true;
                    }
                    if (z) {
                        TextView textView3 = MyFileFragment.getBinding((MyFileFragment) this.fragment).tvNoFile;
                        u.o.b.j.d(textView3, "binding.tvNoFile");
                        r.d.a.d.a.W(textView3);
                        FrameLayout frameLayout4 = MyFileFragment.getBinding((MyFileFragment) this.fragment).layoutSearch;
                        u.o.b.j.d(frameLayout4, "binding.layoutSearch");
                        if (r.d.a.d.a.d0(frameLayout4)) {
                            Group group = MyFileFragment.getBinding((MyFileFragment) this.fragment).groupSort;
                            u.o.b.j.d(group, "binding.groupSort");
                            r.d.a.d.a.Z0(group);
                            return;
                        }
                        return;
                    }
                    TextView textView4 = MyFileFragment.getBinding((MyFileFragment) this.fragment).tvNoFile;
                    u.o.b.j.d(textView4, "binding.tvNoFile");
                    r.d.a.d.a.Z0(textView4);
                    FrameLayout frameLayout5 = MyFileFragment.getBinding((MyFileFragment) this.fragment).layoutSearch;
                    u.o.b.j.d(frameLayout5, "binding.layoutSearch");
                    if (r.d.a.d.a.d0(frameLayout5)) {
                        Group group2 = MyFileFragment.getBinding((MyFileFragment) this.fragment).groupSort;
                        u.o.b.j.d(group2, "binding.groupSort");
                        r.d.a.d.a.Z(group2);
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
