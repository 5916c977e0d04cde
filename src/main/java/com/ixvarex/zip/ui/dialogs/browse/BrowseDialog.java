package com.ixvarex.zip.ui.dialogs.browse;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.model.StorageLocation;
import app.databinding.StorageBinding;
import app.ui.dialogs.callbacks.DialogCallback;
import ui.dialog.BaseDialogFragment;
import app.extensions.android.view.AppUtils;

import com.ixvarex.zip.R;

import q.r.y;
import q.u.e;
import q.u.k;
import q.z.f;

public final class BrowseDialog extends BaseDialogFragment<StorageBinding> implements DialogCallback {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_browse;
    }

    @Override
    public boolean shouldCancel() {
        return true;
    }

    @Override
    public void R0() {
        super.R0();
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
        Bundle bundle = this.i_2;
        Integer customInputTypeInt = bundle != null ? bundle.getInt("Browse", 0) : null;
        StorageLocation installStoreType =
                customInputTypeInt != null && customInputTypeInt == 1 ?
                        StorageLocation.INTERNAL :
                        customInputTypeInt != null && customInputTypeInt == 2 ?
                                StorageLocation.SD_CARD :
                                StorageLocation.MY_FILE;
        this.getBinding().setStorageType(installStoreType);
        this.getBinding().setListener(this);
        // The SD card entry is only shown when a card is available
        if (f.B(n1())) {
            AppUtils.visible(getBinding().llSdCard);
        } else {
            AppUtils.gone(getBinding().llSdCard);
        }

    }

    @Override
    public void onConfirm() {
        closeDialog();
    }

    @Override
    public void onCancel() {
        navigateToLocation(StorageLocation.INTERNAL);
    }

    @Override
    public void onRetry() {
        navigateToLocation(StorageLocation.MY_FILE);
    }

    @Override
    public void onDismissed() {
        navigateToLocation(StorageLocation.SD_CARD);
    }

    public final void navigateToLocation(StorageLocation storageLocation) {
        // Hands the chosen location back to the previous destination
        e entry = NavHostFragment.z1(this).f();
        if (entry != null) {
            y savedStateHandle = entry.a();
            if (savedStateHandle != null) {
                savedStateHandle.b("Browse", Integer.valueOf(storageLocation.ordinal()));
            }
        }
        closeDialog();

    }

    public final void closeDialog() {
        NavController navController = NavHostFragment.z1(this);
        k currentDestination = navController.d();
        if (currentDestination != null && currentDestination.g == R.id.browseDialog) {
            NavHostFragment.z1(this).i();
        }

    }

    @Override
    public void e1() {
        super.e1();
        if (i0 != null) {
            Window window = i0.getWindow();
            if (window != null) {
                window.setLayout((WindowManager.LayoutParams.MATCH_PARENT), WindowManager.LayoutParams.MATCH_PARENT);
            }
        }

    }
}
