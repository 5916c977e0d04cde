/*
 * Reacts to each validation result for the rename field by updating the dialog's hint text and its
 * binding's valid flag. Special characters and empty input each set a matching hint message. A
 * valid result additionally checks that the new name keeps the source file's extension, then hides
 * the hint or shows an extension error. The valid flag is set last and depends only on the result
 * value.
 */
package ui.dialogs.rename.hilt;

import androidx.lifecycle.Observer;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;
import com.shared.android.util.AppUtils;
import app.databinding.DialogRenameBinding;
import app.model.FileModel;
import app.model.ValidationResult;

import kotlin.jvm.internal.Intrinsics;

public final class RenameStateObserver<T> implements Observer<T> {
    public final RenameDialog dialog;

    public RenameStateObserver(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T t) {
        ValidationResult validationResult = (ValidationResult) t;
        // Ignores null results and any result that arrives before the dialog's first attach has
        // set its context wrapper.
        if (validationResult != null && this.dialog.contextWrapper != null) {
            boolean valid = false;
            if (validationResult == ValidationResult.SPECIAL_CHARACTER) {
                this.dialog.getBinding().tvHint.setText(this.dialog.getString(R.string.special_characters));
            } else if (validationResult == ValidationResult.EMPTY) {
                this.dialog.getBinding().tvHint.setText(this.dialog.getString(R.string.text_empty));
            } else if (validationResult == ValidationResult.VALID) {
                // The new name has to keep the extension of the original file.
                RenameDialog renameDialog = this.dialog;
                FileModel fileModel = renameDialog.file;
                String path = null;
                if (fileModel != null) {
                    path = fileModel.path;
                }
                // With no known source path, the extension check is skipped and the hint keeps its
                // previous state.
                if (path != null && path.length() != 0) {
                    // Builds the candidate name as the trimmed input plus the stored extension,
                    // the same way RenameTextWatcher builds the path it validates.
                    String newName = AppUtils.trim(String.valueOf(renameDialog.getBinding().edtName.getText())) + renameDialog.fileExtension;
                    boolean extensionMatches;
                    // When neither name contains a dot, for example README against notes, the
                    // extensions count as matching. A dot on only one side counts as a mismatch.
                    if (path.lastIndexOf(".") == -1) {
                        if (newName.lastIndexOf(".") == -1) {
                            extensionMatches = true;
                        } else {
                            extensionMatches = false;
                        }
                    } else if (newName.lastIndexOf(".") == -1) {
                        extensionMatches = false;
                    } else {
                        // Compares everything from the last dot on. Path /docs/report.pdf with
                        // input notes and extension .pdf gives .pdf on both sides, so the hint is
                        // hidden.
                        String substring = newName.substring(newName.lastIndexOf("."));
                        String substring2 = path.substring(path.lastIndexOf("."));
                        extensionMatches = Intrinsics.areEqual(substring, substring2);
                    }
                    if (extensionMatches) {
                        AppUtils.hide(renameDialog.getBinding().tvHint);
                    } else {
                        renameDialog.getBinding().tvHint.setText(renameDialog.getString(R.string.error_extension));
                        AppUtils.show(renameDialog.getBinding().tvHint);
                    }
                }
            }
            // Runs for every non-null result. The flag is true only for VALID, even when the
            // extension check above showed an error.
            DialogRenameBinding binding = this.dialog.getBinding();
            if (validationResult == ValidationResult.VALID) {
                valid = true;
            }
            binding.setValid(valid);
        }
    }
}
