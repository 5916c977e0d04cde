/*
 * LiveData observer that switches the file screen between normal mode and selection mode from the
 * selected-file list. A null or empty list restores the normal toolbar, then either resumes a
 * pending search, when the view model's loading flag is set, or shows the sort controls. A
 * non-empty list shows the selected count and the share and select-all controls. It also sets the
 * binding's search-mode flag according to whether every item is selected.
 */
package app.myfile;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.myfile.MyFileFragment;
import com.ixmeren.mylibrary.widgets.RippleTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ViewsKt;

/** Switches the toolbar between normal and selection mode as the selected files change. */
public final class MyFileSelectionObserver<T> implements Observer<T> {

    public MyFileSelectionObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void onChanged(T obj) {
        // The value must be an ArrayList or null; any other type makes this cast throw
        // ClassCastException.
        ArrayList selectedFiles = (ArrayList) obj;
        boolean noSelection = selectedFiles == null || selectedFiles.isEmpty();
        boolean selectMode = !noSelection;

        if (noSelection) {
            fragment.getBinding().setSelectAll(Boolean.FALSE);
            Group group = fragment.getBinding().shareGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.grpShare");
            ViewsKt.gone(group);
            RippleTextView rippleTextView = fragment.getBinding().selectAllButton;
            Intrinsics.checkNotNullExpressionValue(rippleTextView, "binding.tvSelectAll");
            ViewsKt.gone(rippleTextView);

            fragment.getFileAdapter().setSelectMode(selectMode);

            fragment.getBinding().backButton.setImageResource(R.drawable.ic_back);

            TextView tvNameBucket = fragment.getBinding().nameBucketText;
            Intrinsics.checkNotNullExpressionValue(tvNameBucket, "binding.tvNameBucket");
            // Leaving selection mode puts the filter text back where the selected count was shown.
            tvNameBucket.setText(fragment.getViewModel().getFilterText());

            // Restore a pending search, otherwise show the sort controls
            if (fragment.getViewModel().getLoading()) {
                // The flag is cleared first, so only one selection change after it is set resumes
                // the search; on this path the sort group stays hidden.
                fragment.getViewModel().setLoading(false);
                fragment.onSearchClicked();

                fragment.getBinding().searchInput.setText(fragment.getViewModel().getSearchText());
                // Puts the cursor after the restored text, for example at index 5 for "notes".
                fragment.getBinding().searchInput.setSelection(fragment.getViewModel().getSearchText().length());
            } else {
                Group sortGroup = fragment.getBinding().sortGroup;
                Intrinsics.checkNotNullExpressionValue(sortGroup, "binding.groupSort");
                ViewsKt.visible(sortGroup);
            }

        } else {
            TextView tvNameBucket2 = fragment.getBinding().nameBucketText;
            Intrinsics.checkNotNullExpressionValue(tvNameBucket2, "binding.tvNameBucket");
            // The count fills the number_item_selected string, for example 3 when three files are
            // selected.
            tvNameBucket2.setText(fragment.getString(R.string.number_item_selected, selectedFiles.size()));

            Group group3 = fragment.getBinding().shareGroup;
            Intrinsics.checkNotNullExpressionValue(group3, "binding.grpShare");
            ViewsKt.visible(group3);
            RippleTextView selectAllButton = fragment.getBinding().selectAllButton;
            Intrinsics.checkNotNullExpressionValue(selectAllButton, "binding.tvSelectAll");
            ViewsKt.visible(selectAllButton);

            Group sortGroup = fragment.getBinding().sortGroup;
            Intrinsics.checkNotNullExpressionValue(sortGroup, "binding.groupSort");
            ViewsKt.gone(sortGroup);

            fragment.getFileAdapter().setSelectMode(selectMode);
            fragment.getBinding().backButton.setImageResource(R.drawable.ic_close);

            // With no adapter items, the search-mode flag keeps its previous value.
            if (fragment.getFileAdapter().items == null) {
                return;
            }

            List items = fragment.getFileAdapter().items;
            Intrinsics.checkNotNull(items);
            // Compares counts only: 3 selected of 3 items sets true, and 2 of 3 sets false.
            fragment.getBinding().setSearchMode(selectedFiles.size() == items.size());
        }
    }
}
