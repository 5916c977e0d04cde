package ui.dialogs.rename.hilt;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;
import com.shared.android.util.AppUtils;
import app.databinding.AbstractNameBinding;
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
        if (validationResult != null && this.dialog.contextWrapper != null) {
            boolean valid = false;
            if (validationResult == ValidationResult.SPECIAL_CHARACTER) {
                TextView textView = this.dialog.getBinding().tvHint;
                textView.setText(this.dialog.getString(R.string.special_characters));
            } else if (validationResult == ValidationResult.EMPTY) {
                TextView textView2 = this.dialog.getBinding().tvHint;
                textView2.setText(this.dialog.getString(R.string.text_empty));
            } else if (validationResult == ValidationResult.VALID) {
                // The new name has to keep the extension of the original file.
                RenameDialog renameDialog = this.dialog;
                FileModel fileModel = renameDialog.file;
                String path = null;
                if (fileModel != null) {
                    path = fileModel.path;
                }
                if (path != null && path.length() != 0) {
                    AppCompatEditText appCompatEditText = renameDialog.getBinding().edtName;
                    String newName = AppUtils.trim(String.valueOf(appCompatEditText.getText())) + renameDialog.fileExtension;
                    boolean extensionMatches;
                    if (path.lastIndexOf(".") == -1) {
                        if (newName.lastIndexOf(".") == -1) {
                            extensionMatches = true;
                        } else {
                            extensionMatches = false;
                        }
                    } else if (newName.lastIndexOf(".") == -1) {
                        extensionMatches = false;
                    } else {
                        String substring = newName.substring(newName.lastIndexOf("."));
                        String substring2 = path.substring(path.lastIndexOf("."));
                        extensionMatches = Intrinsics.areEqual(substring, substring2);
                    }
                    if (extensionMatches) {
                        TextView textView3 = renameDialog.getBinding().tvHint;
                        AppUtils.hide(textView3);
                    } else {
                        TextView textView4 = renameDialog.getBinding().tvHint;
                        textView4.setText(renameDialog.getString(R.string.error_extension));
                        TextView textView5 = renameDialog.getBinding().tvHint;
                        AppUtils.show(textView5);
                    }
                }
            }
            AbstractNameBinding binding = this.dialog.getBinding();
            if (validationResult == ValidationResult.VALID) {
                valid = true;
            }
            binding.setValid(valid);
        }
    }
}
