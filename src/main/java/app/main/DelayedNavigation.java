package app.main;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvarex.zip.MainActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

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

            boolean needToNavigateToHome =
                    activity2.getViewModel().hasNavigatedHome;
            Fragment dialogFragment;

            if (!needToNavigateToHome) {
                dialogFragment = activity2.resultDialog;
                if (dialogFragment != null) {
                    Intrinsics.checkNotNull(dialogFragment);
                    boolean isVisible = dialogFragment.isVisible();
                    if (isVisible) {
                        Fragment dialogFragment2 = activity2.resultDialog;
                        Intrinsics.checkNotNull(dialogFragment2);
                        if (dialogFragment2.isAdded()) {
                            DialogFragment dialogFragment3 = activity2.resultDialog;
                            Intrinsics.checkNotNull(dialogFragment3);
                            dialogFragment3.dismiss();
                            activity2.resultDialog = null;
                        }
                    }
                }

                Pair[] args = new Pair[]{
                        new Pair<>("Result", showResult),
                        new Pair<>("TypeTask", activity.getViewModel().isCompress),
                        new Pair<>("Filename", activity.getViewModel().destinationPath),
                        new Pair<>("TypeBrowse", activity.getViewModel().sourceType.ordinal()),
                        new Pair<>("PathFile", activity.getViewModel().sourcePath),
                        new Pair<>("Background", activity.getViewModel().hasNavigatedHome)
                };

                Bundle bundle = BundleKt.bundleOf(args);
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                ResultDialog dialog = new ResultDialog();
                dialog.setArguments(bundle);
                activity2.resultDialog = dialog;
                dialog = activity2.resultDialog;
                if (dialog != null) {
                    FragmentManager fm = activity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                    dialog.show(fm, "");
                }
            } else {
                MainActivity.showResultSnackBar(activity, showResult);
            }

            activity2.getViewModel().hasNavigatedHome = false;
        } catch (Exception ignored) {
            activity.getViewModel().hasNavigatedHome = false;
        }
    }
}
