/*
 * LiveData observer that shows the fragment's loadingDialog for a true value, dismisses it for
 * false, and ignores null. A true value is also ignored while ResultDialog.isResultShowing is set
 * or while the fragment has no activity.
 */
package app.myfile;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dialogs.ResultDialog;

public final class MyFileDialogObserver<T> implements Observer<T> {

    public MyFileDialogObserver(MyFileFragment myFileFragment) {
        fragment = myFileFragment;
    }

    public final MyFileFragment fragment;

    @Override
    public void onChanged(T obj) {
        Boolean isLoading = (Boolean) obj;
        if (isLoading != null) {
            if (isLoading) {
                // Both conditions must hold: a non-null getActivity() keeps requireActivity below
                // from throwing, and a set ResultDialog.isResultShowing flag drops this show
                // request entirely, since nothing here retries it later.
                if (fragment.getActivity() != null && !ResultDialog.isResultShowing) {
                    // Dismiss the loading dialog first if it is already added
                    if (fragment.loadingDialog != null && fragment.loadingDialog.isAdded()) {
                        DialogFragment dialog = fragment.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    // Show the loading dialog
                    DialogFragment loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // The empty string is the fragment tag used for this transaction.
                        loadingDialog.show(activity.getSupportFragmentManager(), "");
                    }
                }
            } else {
                // Only the false path reaches here; it requires a DialogFragment that has already
                // created its Dialog.
                DialogFragment shownDialog = fragment.loadingDialog;
                if (shownDialog != null && shownDialog.getDialog() != null) {
                    DialogFragment currentDialog = fragment.loadingDialog;
                    Dialog dialog = currentDialog.getDialog();
                    // Dismisses only a dialog that is both visible and not already being removed,
                    // so a repeated false is a no-op.
                    if (dialog.isShowing() && !fragment.loadingDialog.isRemoving()) {
                        DialogFragment loadingDialog = fragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        }
    }
}
