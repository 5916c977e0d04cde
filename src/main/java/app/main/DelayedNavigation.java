package app.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixvarex.zip.MainActivity;

import q.n.b.r_2;

import app.ui.dialogs.ResultDialog;

public final class DelayedNavigation implements Runnable {

    public final MainActivity activity;
    public final boolean showResult;

    public DelayedNavigation(MainActivity mainActivity, boolean showResult) {
        this.activity = mainActivity;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        try {
            MainActivity activity2 = activity;

            int requestCode = MainActivity.DEFAULT_CODE;
            boolean needToNavigateToHome =
                    activity2.getViewModel().hasNavigatedHome;
            Fragment dialogFragment;

            if (!needToNavigateToHome) {
                dialogFragment = activity2.resultDialog;
                if (dialogFragment != null) {
                    u.o.b.j.c(dialogFragment);
                    boolean isVisible = dialogFragment.F0();
                    if (isVisible) {
                        Fragment dialogFragment2 = activity2.resultDialog;
                        u.o.b.j.c(dialogFragment2);
                        if (dialogFragment2.B0()) {
                            q.n.b.c dialogFragment3 = activity2.resultDialog;
                            u.o.b.j.c(dialogFragment3);
                            dialogFragment3.z1(false, false);
                            activity2.resultDialog = null;
                        }
                    }
                }

                u.e[] args = new u.e[]{
                        new u.e<>("Result", showResult),
                        new u.e<>("TypeTask", activity.getViewModel().isFirstLaunch),
                        new u.e<>("Filename", activity.getViewModel().destinationPath),
                        new u.e<>("TypeBrowse", activity.getViewModel().sourceType.ordinal()),
                        new u.e<>("PathFile", activity.getViewModel().sourcePath),
                        new u.e<>("Background", activity.getViewModel().hasNavigatedHome)
                };

                Bundle bundle = q.h.b.e.d(args);
                u.o.b.j.e(bundle, "bundle");
                ResultDialog dialog = new ResultDialog();
                dialog.s1(bundle);
                activity2.resultDialog = dialog;
                dialog = activity2.resultDialog;
                if (dialog != null) {
                    r_2 fm = activity2.m();
                    u.o.b.j.d(fm, "supportFragmentManager");
                    dialog.C1(fm, "");
                }
            } else {
                MainActivity.showResultSnackBar(activity, showResult);
            }

            activity2.getViewModel().hasNavigatedHome = false;
        } catch (Exception ignored) {
        }
    }
}
