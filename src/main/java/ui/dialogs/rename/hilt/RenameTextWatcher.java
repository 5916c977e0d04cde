/*
 * Turns each edit of the rename field into a validation request. An empty field posts EMPTY to the
 * view model's result live data directly. Otherwise the trimmed name is joined with the source
 * file's folder and the dialog's stored extension, and the result is handed to
 * RenameDialog.validateName.
 */
package ui.dialogs.rename.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;
import com.shared.android.util.AppUtils;
import app.model.FileModel;
import app.model.ValidationResult;

public final class RenameTextWatcher implements TextWatcher {
    public final RenameDialog dialog;

    public RenameTextWatcher(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty;
        AppCompatEditText appCompatEditText = this.dialog.getBinding().edtName;
        // Only a zero-length field counts as empty here. Whitespace-only text goes on to
        // validation after AppUtils.trim.
        if (String.valueOf(appCompatEditText.getText()).length() == 0) {
            empty = true;
        } else {
            empty = false;
        }
        if (empty) {
            this.dialog.getViewModel().resultLiveData.setValue(ValidationResult.EMPTY);
            return;
        }
        String name = AppUtils.trim(String.valueOf(this.dialog.getBinding().edtName.getText()));
        FileModel fileModel = this.dialog.file;
        String path = null;
        if (fileModel != null) {
            path = fileModel.path;
        }
        // With no source path nothing is validated, and the last posted result stays in place.
        if (path == null) {
            return;
        }
        try {
            // Keeps the folder including its trailing slash. /sdcard/docs/a.zip with input b and
            // extension .zip gives /sdcard/docs/b.zip. A path without a slash gives an empty
            // prefix, because lastIndexOf returns -1.
            String substring = path.substring(0, path.lastIndexOf("/") + 1);
            StringBuilder sb = new StringBuilder();
            sb.append(substring);
            sb.append(name);
            sb.append(this.dialog.fileExtension);
            // Any exception from building or validating the path is swallowed, leaving the current
            // result unchanged.
            RenameDialog.validateName(this.dialog, name, sb.toString());
        } catch (Exception e) {
        }
    }
}
