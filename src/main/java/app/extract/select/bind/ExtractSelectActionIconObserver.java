package app.extract.select.bind;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

import java.util.ArrayList;
import java.util.Collection;

import q.r.t_2;

/** Shows the extract button and a close icon while files are selected. */
public final class ExtractSelectActionIconObserver<T> implements t_2 {

    public ExtractSelectActionIconObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void a(Object obj) {
        Collection selectedFiles = (ArrayList) obj;
        AppCompatImageView backIcon;
        int iconRes;
        if (selectedFiles == null || selectedFiles.isEmpty()) {
            AlphaTextView alphaTextView = ExtractSelectFragment.bindingOf(fragment).confirmButton;
            u.o.b.j.d(alphaTextView, "binding.tvExtract");
            r.d.a.d.a.W(alphaTextView);
            backIcon = ExtractSelectFragment.bindingOf(fragment).backIcon;
            iconRes = R.drawable.ic_back;
        } else {
            AlphaTextView alphaTextView2 = ExtractSelectFragment.bindingOf(fragment).confirmButton;
            u.o.b.j.d(alphaTextView2, "binding.tvExtract");
            r.d.a.d.a.Z0(alphaTextView2);
            backIcon = ExtractSelectFragment.bindingOf(fragment).backIcon;
            iconRes = R.drawable.ic_close;
        }
        backIcon.setImageResource(iconRes);
    }
}
