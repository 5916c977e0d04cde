/*
 * LiveData observer that shows the fragment's loadingDialog for a true value, dismisses it for
 * false, and ignores null. Showing is skipped while the fragment has no activity. A dialog that is
 * already added is dismissed before show is called again with an empty tag.
 */
package app.extract.select.bind;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ExtractSelectLoadingObserver<T> implements Observer<T> {

    public ExtractSelectLoadingObserver(ExtractSelectFragment extractSelectFragment) {
        fragment = extractSelectFragment;
    }

    public final ExtractSelectFragment fragment;

    @Override
    public void onChanged(T obj) {
        Boolean isLoading = (Boolean) obj;
        if (isLoading != null) {
            if (isLoading) {
                // requireActivity below throws IllegalStateException when the fragment is
                // detached, so this check guards that call.
                if (fragment.getActivity() != null) {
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
                        loadingDialog.show(activity.getSupportFragmentManager(), "");
                    }
                }
            } else if (fragment.loadingDialog != null && fragment.loadingDialog.getDialog() != null) {
                Dialog dialog = fragment.loadingDialog.getDialog();
                // isRemoving() is true once a dismissal is under way, so a repeated false does not
                // dismiss the same dialog twice.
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
