package app.myfile;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
        Boolean resId = (Boolean) obj;
        if (resId != null) {
            if (resId) {
                if (fragment.getActivity() != null && !ResultDialog.isResultShowing) {
                    // Dismiss the loading dialog first if it is already added
                    if (fragment.loadingDialog != null && fragment.loadingDialog.isAdded()) {
                        DialogFragment dialog = fragment.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    // Show the loading dialog
                    MyFileFragment owner = fragment;
                    DialogFragment loadingDialog = owner.loadingDialog;
                    if (loadingDialog != null) {
                        FragmentActivity activity = owner.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        loadingDialog.show(activity.getSupportFragmentManager(), "");
                    }
                }
            } else {
                DialogFragment shownDialog = fragment.loadingDialog;
                if (shownDialog != null && shownDialog.getDialog() != null) {
                    DialogFragment currentDialog = fragment.loadingDialog;
                    Dialog dialog = currentDialog.getDialog();
                    if (dialog.isShowing() && !((Fragment) fragment.loadingDialog).isRemoving()) {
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
