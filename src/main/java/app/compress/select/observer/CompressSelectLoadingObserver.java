package app.compress.select.observer;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import q.r.t_2;

import u.o.b.j;

public final class CompressSelectLoadingObserver<T> implements t_2 {
    public final CompressSelectFragment fragment;

    public CompressSelectLoadingObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void a(Object data) {
        Boolean isLoading = (Boolean) data;
        if (isLoading != null) {
            if (isLoading.booleanValue()) {
                if (fragment.d0() != null) {
                    Fragment loadingFragment = fragment.loadingDialog;
                    if (loadingFragment != null) {
                        j.c(loadingFragment);
                        if (loadingFragment.B0()) {
                            q.n.b.c loadingDialog = fragment.loadingDialog;
                            if (loadingDialog != null) {
                                loadingDialog.z1(false, false);
                            }
                        }
                    }
                    q.n.b.c loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        q.n.b.e activity = fragment.m1();
                        j.d(activity, "requireActivity()");
                        loadingDialog.C1(activity.m(), "");
                    }
                }
            } else {
                q.n.b.c loadingDialog = fragment.loadingDialog;
                if (loadingDialog != null) {
                    j.c(loadingDialog);
                    if (loadingDialog.i0 != null) {
                        q.n.b.c dialogFragment = fragment.loadingDialog;
                        j.c(dialogFragment);
                        Dialog loadingDialog2 = dialogFragment.i0;
                        j.c(loadingDialog2);
                        j.d(loadingDialog2, "loadingDialog!!.dialog!!");
                        if (loadingDialog2.isShowing()) {
                            Fragment loadingFragment = fragment.loadingDialog;
                            j.c(loadingFragment);
                            if (!loadingFragment.o_3) {
                                q.n.b.c loadingDialog4 = fragment.loadingDialog;
                                if (loadingDialog4 != null) {
                                    loadingDialog4.z1(false, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
