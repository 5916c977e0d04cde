/*
 * Shows a dialog for choosing a storage location and reports the choice through navigation.
 * onDialogReady marks the current location from the Browse argument, binds this dialog as the
 * click listener, and shows or hides the storageRoot view depending on whether an SD card is
 * found. Each selection callback funnels into navigateToLocation, which writes the location's
 * ordinal into the previous back-stack entry's SavedStateHandle under Browse and then closes.
 * onResume stretches the dialog window to match its parent in both directions.
 */
package com.ixvarex.zip.ui.dialogs.browse;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.model.StorageLocation;
import app.databinding.DialogBrowseBinding;
import app.ui.dialogs.callbacks.DialogCallback;
import ui.dialog.BaseDialogFragment;
import com.shared.android.util.AppUtils;

import com.ixvarex.zip.R;

import shared.util.BindingAdapters;

public final class BrowseDialog extends BaseDialogFragment<DialogBrowseBinding> implements DialogCallback {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_browse;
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
    public void onStartHook() {

    }

    @Override
    public void onDialogBackPressed() {
        closeDialog();
    }

    @Override
    public void onDialogReady() {
        Bundle bundle = this.getArguments();
        // A missing bundle yields null and a missing key yields 0; both fall through to MY_FILE.
        // Only 1 selects INTERNAL and 2 selects SD_CARD, so Browse=2 gives SD_CARD while Browse=5
        // gives MY_FILE.
        Integer type = bundle != null ? bundle.getInt("Browse", 0) : null;
        StorageLocation storageType =
                type != null && type == 1 ?
                        StorageLocation.INTERNAL :
                        type != null && type == 2 ?
                                StorageLocation.SD_CARD :
                                StorageLocation.MY_FILE;
        this.getBinding().setStorageType(storageType);
        this.getBinding().setListener(this);
        // The SD card entry is only shown when a card is available
        if (BindingAdapters.isSdCardAvailable(requireContext())) {
            AppUtils.visible(getBinding().storageRoot);
        } else {
            AppUtils.gone(getBinding().storageRoot);
        }

    }

    @Override
    public void onCloseClicked() {
        closeDialog();
    }

    @Override
    public void onInternalStorageSelected() {
        navigateToLocation(StorageLocation.INTERNAL);
    }

    @Override
    public void onMyFilesSelected() {
        navigateToLocation(StorageLocation.MY_FILE);
    }

    @Override
    public void onSdCardSelected() {
        navigateToLocation(StorageLocation.SD_CARD);
    }

    public final void navigateToLocation(StorageLocation storageLocation) {
        // Hands the chosen location back to the previous destination
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getPreviousBackStackEntry();
        // With no previous entry or handle, nothing is reported, but the dialog still closes.
        if (entry != null) {
            SavedStateHandle savedStateHandle = entry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // The stored number is the enum ordinal, which depends on StorageLocation's
                // declaration order. Whatever reads this key must decode it by that same order,
                // and reordering the enum changes the stored values.
                savedStateHandle.set("Browse", Integer.valueOf(storageLocation.ordinal()));
            }
        }
        closeDialog();

    }

    public final void closeDialog() {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        // Popping only while this dialog is the current destination keeps a repeated close, such
        // as a back press after a selection, from popping whatever screen lies beneath.
        if (currentDestination != null && currentDestination.getId() == R.id.browseDialog) {
            NavHostFragment.findNavController(this).popBackStack();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Done in onResume because the dialog's window exists by then. Both dimensions are
                // set to MATCH_PARENT so the dialog fills its parent.
                window.setLayout((WindowManager.LayoutParams.MATCH_PARENT), WindowManager.LayoutParams.MATCH_PARENT);
            }
        }

    }
}
