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

import u.t.g;

public final class RenameStateObserver<T> implements Observer<T> {
    public final RenameDialog dialog;

    public RenameStateObserver(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(T t) {
        ValidationResult validationResult = (ValidationResult) t;
        if (validationResult != null && this.dialog.contextWrapper != null) {
            int i = validationResult.ordinal();
            boolean z = false;
            if (i == 2) {
                TextView textView = RenameDialog.getBinding(this.dialog).tvError;
                textView.setText(this.dialog.getString(R.string.special_characters));
            } else if (i == 3) {
                TextView textView2 = RenameDialog.getBinding(this.dialog).tvError;
                textView2.setText(this.dialog.getString(R.string.text_empty));
            } else if (i == 0) {
                // The new name has to keep the extension of the original file.
                RenameDialog renameDialog = this.dialog;
                FileModel fileModel = renameDialog.file;
                String path = null;
                if (fileModel != null) {
                    path = fileModel.path;
                }
                if (path != null && path.length() != 0) {
                    AppCompatEditText appCompatEditText = ((AbstractNameBinding) renameDialog.getViewBinding()).edtName;
                    String newName = AppUtils.trim(String.valueOf(appCompatEditText.getText())) + renameDialog.fileExtension;
                    boolean extensionMatches;
                    if (g.k(path, ".", 0, false, 6) == -1) {
                        if (g.k(newName, ".", 0, false, 6) == -1) {
                            extensionMatches = true;
                        } else {
                            extensionMatches = false;
                        }
                    } else if (g.k(newName, ".", 0, false, 6) == -1) {
                        extensionMatches = false;
                    } else {
                        String substring = newName.substring(g.k(newName, ".", 0, false, 6));
                        String substring2 = path.substring(g.k(path, ".", 0, false, 6));
                        extensionMatches = Intrinsics.areEqual(substring, substring2);
                    }
                    if (extensionMatches) {
                        TextView textView3 = ((AbstractNameBinding) renameDialog.getViewBinding()).tvError;
                        AppUtils.hide(textView3);
                    } else {
                        TextView textView4 = ((AbstractNameBinding) renameDialog.getViewBinding()).tvError;
                        textView4.setText(renameDialog.getString(R.string.error_extension));
                        TextView textView5 = ((AbstractNameBinding) renameDialog.getViewBinding()).tvError;
                        AppUtils.show(textView5);
                    }
                }
            }
            AbstractNameBinding binding = RenameDialog.getBinding(this.dialog);
            if (validationResult == ValidationResult.VALID || validationResult == ValidationResult.EXISTED) {
                z = true;
            }
            binding.setValid(z);
        }
    }
}
