/*
 * Runnable posted after a task finishes. It shows a ResultDialog built from the view model's task
 * details, or a result snackbar when hasNavigatedHome is set, then clears hasNavigatedHome. Any
 * exception is swallowed, with the flag still cleared.
 */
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
    /**
     * True for status ordinal 3 and false for ordinal 4 in ActivityObserver; sent as Result or to
     * the snackbar.
     */
    public final boolean showResult;

    public DelayedNavigation(MainActivity mainActivity, boolean showResult) {
        this.activity = mainActivity;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        try {
            // True leads to the snackbar branch; false leads to a dialog.
            boolean needToNavigateToHome =
                    activity.getViewModel().hasNavigatedHome;
            Fragment dialogFragment;

            if (!needToNavigateToHome) {
                dialogFragment = activity.resultDialog;
                // An earlier dialog is dismissed only if it is both visible and added; otherwise
                // its reference is overwritten below without a dismiss.
                if (dialogFragment != null) {
                    Intrinsics.checkNotNull(dialogFragment);
                    boolean isVisible = dialogFragment.isVisible();
                    if (isVisible) {
                        Fragment dialogFragment2 = activity.resultDialog;
                        Intrinsics.checkNotNull(dialogFragment2);
                        if (dialogFragment2.isAdded()) {
                            DialogFragment dialogFragment3 = activity.resultDialog;
                            Intrinsics.checkNotNull(dialogFragment3);
                            dialogFragment3.dismiss();
                            activity.resultDialog = null;
                        }
                    }
                }

                // TypeBrowse stores sourceType as its ordinal int, and Background copies
                // hasNavigatedHome, which was just read as false.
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
                // Kept on the activity so the next run can find and dismiss it.
                activity.resultDialog = dialog;
                dialog = activity.resultDialog;
                if (dialog != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                    dialog.show(fm, "");
                }
            } else {
                // This branch leaves any existing resultDialog in place.
                MainActivity.showResultSnackBar(activity, showResult);
            }

            activity.getViewModel().hasNavigatedHome = false;
        } catch (Exception ignored) {
            // Nothing more is shown, but the flag is still cleared so later results are not stuck
            // on the snackbar path.
            activity.getViewModel().hasNavigatedHome = false;
        }
    }
}
