package app.extract.select.bind;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import q.r.t_2;

public final class ExtractSelectLoadingObserver<T> implements t_2 {

    public ExtractSelectLoadingObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void a(Object obj) {
        Boolean res = (Boolean) obj;
        if (res != null) {
            if (res) {
                if (fragment.d0() != null) {
                    // Dismiss the loading dialog first if it is already added
                    if (fragment.loadingDialog != null && fragment.loadingDialog.B0()) {
                        q.n.b.c dialog = fragment.loadingDialog;
                        if (dialog != null) {
                            dialog.z1(false, false);
                        }
                    }
                    // Show the loading dialog
                    ExtractSelectFragment owner = fragment;
                    q.n.b.c loadingDialog = owner.loadingDialog;
                    if (loadingDialog != null) {
                        q.n.b.e activity = owner.m1();
                        u.o.b.j.d(activity, "requireActivity()");
                        loadingDialog.C1(activity.m(), "");
                    }
                }
            } else if (fragment.loadingDialog != null && fragment.loadingDialog.i0 != null) {
                Dialog dialog = fragment.loadingDialog.i0;
                if (dialog.isShowing() && !((Fragment) fragment.loadingDialog).o_3) {
                    q.n.b.c loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.z1(false, false);
                    }
                }
            }
        }
    }
}
