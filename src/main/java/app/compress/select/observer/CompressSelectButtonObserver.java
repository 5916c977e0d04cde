package app.compress.select.observer;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

import java.util.ArrayList;

import q.r.t_2;

import u.o.b.j;

public final class CompressSelectButtonObserver<T> implements t_2 {
    public final CompressSelectFragment fragment;

    public CompressSelectButtonObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null && !arrayList.isEmpty()) {
            FrameLayout frameLayout = CompressSelectFragment.asBinding(this.fragment).layoutSearch;
            j.d(frameLayout, "binding.layoutSearch");
            if (r.d.a.d.a.d0(frameLayout)) {
                Group group = CompressSelectFragment.asBinding(this.fragment).groupSort;
                j.d(group, "binding.groupSort");
                r.d.a.d.a.Z0(group);
                AlphaTextView alphaTextView = CompressSelectFragment.asBinding(this.fragment).tvCompress;
                j.d(alphaTextView, "binding.tvCompress");
                r.d.a.d.a.Z0(alphaTextView);
            } else {
                AlphaTextView alphaTextView2 = CompressSelectFragment.asBinding(this.fragment).tvCompress;
                j.d(alphaTextView2, "binding.tvCompress");
                r.d.a.d.a.W(alphaTextView2);
            }
            LinearLayout linearLayout = CompressSelectFragment.asBinding(this.fragment).layoutRoot;
            j.d(linearLayout, "binding.layoutRoot");
            r.d.a.d.a.W(linearLayout);
            CompressSelectFragment.asBinding(this.fragment).ivBack.setImageResource(R.drawable.ic_close);
            return;
        }
        AlphaTextView alphaTextView3 = CompressSelectFragment.asBinding(this.fragment).tvCompress;
        j.d(alphaTextView3, "binding.tvCompress");
        r.d.a.d.a.W(alphaTextView3);
        CompressSelectFragment.asBinding(this.fragment).ivBack.setImageResource(R.drawable.ic_back);
    }
}
