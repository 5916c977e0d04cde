package app.myfile;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import q.r.t_2;

import app.ui.dialogs.ResultDialog;

public final class MyFileDialogObserver<T> implements t_2 {

    public MyFileDialogObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void a(Object obj) {
        Boolean resId = (Boolean) obj;
        if (resId != null) {
            if (resId) {
                if (fragment.d0() != null && !ResultDialog.isResultShowing) {
                    // Dismiss the loading dialog first if it is already added
                    if (fragment.loadingDialog != null && fragment.loadingDialog.B0()) {
                        q.n.b.c dialog = fragment.loadingDialog;
                        if (dialog != null) {
                            dialog.z1(false, false);
                        }
                    }
                    // Show the loading dialog
                    MyFileFragment owner = fragment;
                    q.n.b.c loadingDialog = owner.loadingDialog;
                    if (loadingDialog != null) {
                        q.n.b.e activity = owner.m1();
                        u.o.b.j.d(activity, "requireActivity()");
                        loadingDialog.C1(activity.m(), "");
                    }
                }
            } else {
                q.n.b.c shownDialog = fragment.loadingDialog;
                if (shownDialog != null && shownDialog.i0 != null) {
                    q.n.b.c currentDialog = fragment.loadingDialog;
                    Dialog dialog = currentDialog.i0;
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
}
