/*
 * LiveData observer that switches the extract-select toolbar between an idle state and a selection
 * state as the selected-file list changes. A null or empty list applies ViewsKt.gone to the
 * confirm button and picks the back icon. Any non-empty list applies ViewsKt.visible to the
 * confirm button and picks the close icon.
 */
package app.extract.select.bind;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

import java.util.ArrayList;
import java.util.Collection;

import app.utils.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/** Shows the extract button and a close icon while files are selected. */
public final class ExtractSelectActionIconObserver<T> implements Observer<T> {

    public ExtractSelectActionIconObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void onChanged(T obj) {
        // The emitted value must be an ArrayList or null; any other type makes this cast throw
        // ClassCastException.
        Collection selectedFiles = (ArrayList) obj;
        AppCompatImageView backIcon;
        int iconRes;
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            AlphaTextView alphaTextView = ExtractSelectFragment.bindingOf(fragment).confirmButton;
            Intrinsics.checkNotNullExpressionValue(alphaTextView, "binding.tvExtract");
            ViewsKt.gone(alphaTextView);
            backIcon = ExtractSelectFragment.bindingOf(fragment).backIcon;
            iconRes = R.drawable.ic_back;
        } else {
            AlphaTextView alphaTextView2 = ExtractSelectFragment.bindingOf(fragment).confirmButton;
            Intrinsics.checkNotNullExpressionValue(alphaTextView2, "binding.tvExtract");
            ViewsKt.visible(alphaTextView2);
            backIcon = ExtractSelectFragment.bindingOf(fragment).backIcon;
            iconRes = R.drawable.ic_close;
        }
        // Each branch only chooses the drawable, so this one setImageResource call serves both
        // states.
        backIcon.setImageResource(iconRes);
    }
}
