/*
 * Confirmation dialog for deleting files: it reads the file list from its arguments under
 * "FileDelete", switches the layout between single and multiple wording through the binding, and
 * returns a result through the previous navigation entry's SavedStateHandle. Confirming returns
 * the file list and cancelling or pressing back returns null, so the caller tells the two apart by
 * null versus a list, which may be empty.
 */
package com.ixvarex.zip.ui.dialogs.delete;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvarex.zip.R;

import app.databinding.DialogDeleteBinding;
import app.model.FileModel;
import app.ui.dialogs.listeners.SimpleListener;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.BaseDialogFragment;

public final class DialogDelete extends BaseDialogFragment<DialogDeleteBinding> implements SimpleListener {


    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }


    @Override
    public void onDialogReady() {
        // Set to false first; the size check below turns it on only for two or more files, so 3
        // files gives true while 1 or 0 gives false.
        getBinding().setMultiple(false);
        getBinding().setListener(this);
        Bundle bundle = getArguments();
        List<FileModel> files = null;
        if (bundle != null) {
            files = bundle.getParcelableArrayList("FileDelete");
        }
        if (files == null) {
            files = new ArrayList<>();
        }

        getBinding().setMultiple(files.size() > 1);
    }

    @Override
    public void onCancel() {
        navigateWithResult(null);
    }

    // Hands the files to delete (or null when cancelled) back to the previous screen and closes the dialog.
    public final void navigateWithResult(List<FileModel> files) {
        NavController controller = NavHostFragment.findNavController(this);
        // Without a previous entry no result is stored, but the dialog is still popped below.
        NavBackStackEntry entry = controller.getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
                handle.set("Delete", files);
            }
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onDelete() {
        Bundle bundle = getArguments();
        List<FileModel> files = null;
        if (bundle != null) {
            files = bundle.getParcelableArrayList("FileDelete");
        }

        // An empty list rather than null, so a confirm is never read by the caller as a cancel.
        if (files == null) {
            files = new ArrayList<>();
        }

        navigateWithResult(files);
    }

    @Override
    public boolean shouldCancel() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDialogBackPressed() {
        navigateWithResult(null);
    }


    @Override
    public void onStartHook() {
    }
}
