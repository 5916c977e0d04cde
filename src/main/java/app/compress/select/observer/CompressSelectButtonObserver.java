/*
 * Switches the selection screen's toolbar according to the current list of selected files. A
 * non-empty selection hides the root layout, turns the back button into a close icon, and shows
 * the select-all text unless search is open. An empty or null selection hides that text and
 * restores the back icon.
 */
package app.compress.select.observer;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import app.utils.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CompressSelectButtonObserver<T> implements Observer<T> {
    public final CompressSelectFragment fragment;

    public CompressSelectButtonObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void onChanged(T obj) {
        ArrayList selectedFiles = (ArrayList) obj;
        if (selectedFiles != null && !selectedFiles.isEmpty()) {
            FrameLayout frameLayout = CompressSelectFragment.asBinding(this.fragment).layoutSearch;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutSearch");
            // With the search bar hidden, both the sort group and the select-all text are shown.
            // While searching, only the text is hidden and the sort group keeps whatever
            // visibility it had.
            if (ViewsKt.isHidden(frameLayout)) {
                Group group = CompressSelectFragment.asBinding(this.fragment).groupSort;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupSort");
                ViewsKt.visible(group);
                AlphaTextView alphaTextView = CompressSelectFragment.asBinding(this.fragment).tvSelectAll;
                Intrinsics.checkNotNullExpressionValue(alphaTextView, "binding.tvCompress");
                ViewsKt.visible(alphaTextView);
            } else {
                AlphaTextView alphaTextView2 = CompressSelectFragment.asBinding(this.fragment).tvSelectAll;
                Intrinsics.checkNotNullExpressionValue(alphaTextView2, "binding.tvCompress");
                ViewsKt.gone(alphaTextView2);
            }
            LinearLayout linearLayout = CompressSelectFragment.asBinding(this.fragment).layoutRoot;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutRoot");
            // The root layout is hidden whenever anything is selected, whichever search branch ran
            // above.
            ViewsKt.gone(linearLayout);
            CompressSelectFragment.asBinding(this.fragment).btnBack.setImageResource(R.drawable.ic_close);
            return;
        }
        // Null and empty lists both reach this point, which returns the toolbar to its back-arrow
        // state. The root layout is not made visible again here.
        AlphaTextView alphaTextView3 = CompressSelectFragment.asBinding(this.fragment).tvSelectAll;
        Intrinsics.checkNotNullExpressionValue(alphaTextView3, "binding.tvCompress");
        ViewsKt.gone(alphaTextView3);
        CompressSelectFragment.asBinding(this.fragment).btnBack.setImageResource(R.drawable.ic_back);
    }
}
