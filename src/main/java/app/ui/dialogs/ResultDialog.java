/*
 * Shows the outcome of a compress or extract task as a short message and a success or error icon,
 * read from the fragment's arguments in onDialogReady. The static isResultShowing flag is raised
 * in show and lowered in onDismiss. show also schedules the dialog to close itself after 2000 ms
 * if it is still visible.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.ixvarex.zip.R;

import app.databinding.DialogResultBinding;

import com.shared.android.util.AppUtils;

import ui.dialog.BaseDialogFragment;

public final class ResultDialog extends BaseDialogFragment<DialogResultBinding> {
    /**
     * Shared by all instances: true from show until the dialog is dismissed.
     */
    public static boolean isResultShowing;

    @Override
    public void onDialogReady() {
        String pathFile;
        String fileName;
        Bundle bundle = getArguments();
        // Missing arguments default to a failed compress task with TypeBrowse 1, path "/", an
        // empty file name and Background false.
        boolean isComplete = bundle != null ? bundle.getBoolean("Result", false) : false;
        boolean isCompressTask = bundle != null ? bundle.getBoolean("TypeTask", true) : true;
        int typeBrowse = bundle != null ? bundle.getInt("TypeBrowse", 1) : 1;
        if (bundle == null || (pathFile = bundle.getString("PathFile", "/")) == null) {
            pathFile = "/";
        }
        if (bundle == null || (fileName = bundle.getString("Filename", "")) == null) {
            fileName = "";
        }
        // TypeBrowse 0 marks the my-files case, which names the destination with the my_files
        // string instead of the path.
        boolean myFile = typeBrowse == 0;
        boolean isBackground = bundle != null && bundle.getBoolean("Background", false);
        // On success the destination is the last path segment: "/storage/Download" gives
        // "Download", while the default "/" gives an empty string because lastIndexOf returns 0.
        String content = isComplete ? myFile ? getString(R.string.my_files) : pathFile.substring(pathFile.lastIndexOf("/") + 1) : "";
        if (isComplete) {
            if (isCompressTask) {
                // In the my-files case the detailed message is used only when Background is true;
                // otherwise the short compressed text appears. The extract branch below follows
                // the same rule.
                content = !myFile ? getString(R.string.notification_compress_done, fileName, content) : isBackground ? getString(R.string.notification_compress_done, fileName, content) : getString(R.string.compressed);
            } else {
                content = !myFile ? getString(R.string.result_extract_complete, fileName, content) : isBackground ? getString(R.string.result_extract_complete, fileName, content) : getString(R.string.extracted);
            }
        } else if (!isCompressTask) {
            content = getString(R.string.result_extract_error, fileName);
        } else {
            content = isBackground ? getString(R.string.result_compress_error, fileName) : getString(R.string.result_error);
        }
        getBinding().content.setText(content);
        AppUtils.loadImage(getBinding().icon, isComplete ? R.drawable.ic_complete_dialog : R.drawable.ic_error_dialog, 0, 0, 6);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        isResultShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isResultShowing = true;
        // Close the dialog on its own two seconds after it was shown.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The visibility check skips dismissal when the dialog is already gone, and
                    // any exception is printed rather than thrown on the main thread.
                    if (ResultDialog.this.isVisible()) {
                        ResultDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000L);
    }

    @Override
    public void onStartHook() {
    }

    @Override
    public boolean shouldCancel() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_result;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
