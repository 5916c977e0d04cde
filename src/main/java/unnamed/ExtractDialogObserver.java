/*
 * Drives the extract screen from boolean LiveData. One role shows or hides the fragment's loading
 * dialog. The other either opens the password dialog for the first file under the "Extract"
 * argument or extracts straight away. After that decision the view model's running value is reset
 * to null. The null then comes back through the null check and does nothing, so the same decision
 * is not acted on twice.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.FileModel;
import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractDialogObserver implements Observer<Boolean> {
    public final int type;

    public final ExtractFragment fragment;

    public ExtractDialogObserver(int type, ExtractFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0: show or hide the loading dialog, type 1: ask for a password or extract directly
    @Override
    public final void onChanged(Boolean value) {
        // Receives the loading dialog through the assignment inside the null check below.
        DialogFragment shownDialog;
        if (this.type != 0) {
            boolean noFiles = false;
            if (this.type == 1) {
                // A null value, including the reset written below, ends the call at once.
                if (value != null) {
                    if (value.booleanValue()) {
                        Bundle bundle = this.fragment.getArguments();
                        ArrayList<FileModel> files = bundle != null ? bundle.getParcelableArrayList("Extract") : null;
                        // With no arguments, no list or an empty list, no password dialog opens,
                        // but the running value is still cleared.
                        if (files == null || files.isEmpty()) {
                            noFiles = true;
                        }
                        if (!noFiles) {
                            // Only the first file is flagged protected and sent; the dialog
                            // receives TypeZip false and that file under PasswordFile.
                            FileModel fileModel = files.get(0);
                            fileModel.isProtected = true;
                            this.fragment.navigateTo(R.id.extractFragment, R.id.passwordDialog, BundleKt.bundleOf(new Pair[]{new Pair<>("TypeZip", Boolean.FALSE), new Pair<>("PasswordFile", fileModel)}));
                        }
                    } else {
                        ExtractFragment.extractFiles(this.fragment);
                    }
                    // Setting null triggers this observer again with null, which returns at the
                    // null check above.
                    this.fragment.getViewModel().runningLiveData.setValue(null);
                    return;
                }
                return;
            }
            throw null;
        }
        // Type 0 path: true shows the loading dialog, false hides it, and null is ignored.
        if (value != null) {
            if (value.booleanValue()) {
                // Without an attached activity there is no fragment manager to show the dialog
                // with.
                if (this.fragment.getActivity() != null) {
                    if (!(this.fragment.loadingDialog == null || (shownDialog = this.fragment.loadingDialog) == null)) {
                        Intrinsics.checkNotNull(shownDialog);
                        // An instance that is already added is dismissed first, because showing a
                        // DialogFragment that is already added throws an IllegalStateException.
                        if (shownDialog.isAdded()) {
                            DialogFragment addedDialog = this.fragment.loadingDialog;
                            if (addedDialog != null) {
                                addedDialog.dismiss();
                            }
                        }
                    }
                    DialogFragment loadingDialog = this.fragment.loadingDialog;
                    if (loadingDialog != null) {
                        FragmentActivity activity = this.fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // Shown through the activity's support fragment manager with an empty tag.
                        loadingDialog.show(activity.getSupportFragmentManager(), "");
                        return;
                    }
                    return;
                }
                return;
            }
            // Hide path: the dialog is dismissed only when it exists, is showing and is not
            // already being removed, so a repeated false does nothing.
            DialogFragment loadingDialog = this.fragment.loadingDialog;
            if (loadingDialog != null) {
                Intrinsics.checkNotNull(loadingDialog);
                if (loadingDialog.getDialog() != null) {
                    DialogFragment shownLoadingDialog = this.fragment.loadingDialog;
                    Intrinsics.checkNotNull(shownLoadingDialog);
                    Dialog dialog = shownLoadingDialog.getDialog();
                    Intrinsics.checkNotNull(dialog);
                    Intrinsics.checkNotNullExpressionValue(dialog, "loadingDialog!!.dialog!!");
                    if (dialog.isShowing()) {
                        DialogFragment showingDialog = this.fragment.loadingDialog;
                        Intrinsics.checkNotNull(showingDialog);
                        if (!showingDialog.isRemoving()) {
                            DialogFragment removableDialog = this.fragment.loadingDialog;
                            if (removableDialog != null) {
                                removableDialog.dismiss();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
