package app.myfile;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixmeren.mylibrary.widgets.RippleTextView;

import java.util.ArrayList;
import java.util.List;

import q.r.t_2;

import app.databinding.SearchBinding;

/** Switches the toolbar between normal and selection mode as the selected files change. */
public final class MyFileSelectionObserver<T> implements t_2 {

    public MyFileSelectionObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void a(Object obj) {
        ArrayList selectedFiles = (ArrayList) obj;
        boolean noSelection = selectedFiles == null || selectedFiles.isEmpty();
        boolean selectMode = !noSelection;

        if (noSelection) {
            MyFileFragment.bindingOf(fragment).setSelectAll(Boolean.FALSE);
            Group group = MyFileFragment.bindingOf(fragment).shareGroup;
            u.o.b.j.d(group, "binding.grpShare");
            r.d.a.d.a.W(group);
            RippleTextView rippleTextView = MyFileFragment.bindingOf(fragment).selectAllButton;
            u.o.b.j.d(rippleTextView, "binding.tvSelectAll");
            r.d.a.d.a.W(rippleTextView);

            fragment.getFileAdapter().setSelectMode(selectMode);

            MyFileFragment.bindingOf(fragment).searchDelete.setImageResource(R.drawable.ic_back);

            TextView tvNameBucket = MyFileFragment.bindingOf(fragment).countText;
            u.o.b.j.d(tvNameBucket, "binding.tvNameBucket");
            tvNameBucket.setText(fragment.getViewModel().bucketName);

            // Restore a pending search, otherwise show the sort controls
            if (fragment.getViewModel().restoreSearch) {
                fragment.getViewModel().restoreSearch = false;
                fragment.onMove();

                MyFileFragment.bindingOf(fragment).searchInput.setText(fragment.getViewModel().searchText);
                MyFileFragment.bindingOf(fragment).searchInput.setSelection(fragment.getViewModel().searchText.length());
            } else {
                Group sortGroup = MyFileFragment.bindingOf(fragment).sortGroup;
                u.o.b.j.d(sortGroup, "binding.groupSort");
                r.d.a.d.a.Z0(sortGroup);
            }

        } else {
            TextView tvNameBucket2 = MyFileFragment.bindingOf(fragment).countText;
            u.o.b.j.d(tvNameBucket2, "binding.tvNameBucket");
            tvNameBucket2.setText(fragment.y0(R.string.number_item_selected, selectedFiles.size()));

            Group group3 = MyFileFragment.bindingOf(fragment).shareGroup;
            u.o.b.j.d(group3, "binding.grpShare");
            r.d.a.d.a.Z0(group3);
            RippleTextView binding = MyFileFragment.bindingOf(fragment).selectAllButton;
            u.o.b.j.d(binding, "binding.tvSelectAll");
            r.d.a.d.a.Z0(binding);

            Group sortGroup = MyFileFragment.bindingOf(fragment).sortGroup;
            u.o.b.j.d(sortGroup, "binding.groupSort");
            r.d.a.d.a.W(sortGroup);

            fragment.getFileAdapter().setSelectMode(selectMode);
            MyFileFragment.bindingOf(fragment).searchDelete.setImageResource(R.drawable.ic_close);

            if (fragment.getFileAdapter().items == null) {
                return;
            }

            List items = fragment.getFileAdapter().items;
            u.o.b.j.c(items);
            ((SearchBinding) MyFileFragment.bindingOf(fragment)).setSearchMode(selectedFiles.size() == items.size());
        }
    }
}
