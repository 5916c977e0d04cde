/*
 * Shows or hides the fragment's loading dialog from a Boolean value: true shows it, false
 * dismisses it, and null does nothing. Every step reads fragment.loadingDialog afresh, and nothing
 * happens while that field is null.
 */
package app.browse.observer;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseLoadingObserver<T> implements Observer<T> {
    public final BrowseFragment fragment;

    public BrowseLoadingObserver(BrowseFragment browseFragment) {
        this.fragment = browseFragment;
    }

    @Override
    public final void onChanged(T data) {
        Boolean isLoading = (Boolean) data;
        if (isLoading != null) {
            if (isLoading.booleanValue()) {
                // Showing needs the activity's fragment manager, so a fragment without an activity
                // skips the request entirely.
                if (fragment.getActivity() != null) {
                    Fragment loadingFragment = fragment.loadingDialog;
                    if (loadingFragment != null) {
                        Intrinsics.checkNotNull(loadingFragment);
                        // A dialog left added by an earlier true value is dismissed first, so each
                        // true value goes through dismiss and then show, instead of show being
                        // called on a fragment that is already added.
                        if (loadingFragment.isAdded()) {
                            DialogFragment loadingDialog = fragment.loadingDialog;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                    DialogFragment loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // getActivity was already checked non-null above, so requireActivity
                        // returns that same host.
                        loadingDialog.show(activity.getSupportFragmentManager(), "");
                    }
                }
            } else {
                DialogFragment loadingDialog = fragment.loadingDialog;
                if (loadingDialog != null) {
                    Intrinsics.checkNotNull(loadingDialog);
                    // getDialog stays null until the fragment has built its dialog, so a hide
                    // request for a loader that was never shown does nothing.
                    if (loadingDialog.getDialog() != null) {
                        DialogFragment dialogFragment = fragment.loadingDialog;
                        Intrinsics.checkNotNull(dialogFragment);
                        Dialog dialog = dialogFragment.getDialog();
                        Intrinsics.checkNotNull(dialog);
                        Intrinsics.checkNotNullExpressionValue(dialog, "loadingDialog!!.dialog!!");
                        if (dialog.isShowing()) {
                            Fragment loadingFragment = fragment.loadingDialog;
                            Intrinsics.checkNotNull(loadingFragment);
                            // Dismissing is skipped when the dialog is off screen or the fragment
                            // is already being removed, so a second false value does not dismiss
                            // it again.
                            if (!loadingFragment.isRemoving()) {
                                DialogFragment shownDialog = fragment.loadingDialog;
                                if (shownDialog != null) {
                                    shownDialog.dismiss();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
