/*
 * A dialog fragment showing the dialog_loading layout; shouldCancel returns false, and its ready,
 * start-hook and onStart overrides add nothing beyond the base class.
 */
package app.ui.dialogs;

import com.ixvarex.zip.R;

import app.databinding.DialogLoadingBinding;

import ui.dialog.BaseDialogFragment;

public final class LoadingDialog extends BaseDialogFragment<DialogLoadingBinding> {
    @Override
    public boolean shouldCancel() {
        return false;
    }

    @Override
    public void onDialogReady() {
    }

    @Override
    public void onStartHook() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
