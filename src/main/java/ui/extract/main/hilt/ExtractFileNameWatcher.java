/*
 * Checks the output file name on every edit and drives the status label under the field. Blank
 * text shows the empty message, and text outside an allowed character set shows the
 * special-characters message. Anything else hides the label. Only the label changes; nothing is
 * stored or posted.
 */
package ui.extract.main.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import com.shared.android.util.AppUtils;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class ExtractFileNameWatcher implements TextWatcher {
    public final ExtractFragment fragment;

    public ExtractFileNameWatcher(ExtractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String name = String.valueOf(this.fragment.getBinding().fileNameField.getText());
        // Blank means empty or whitespace only, and it is tested on the untrimmed text.
        if (StringsKt.isBlank(name)) {
            AppUtils.show(this.fragment.getBinding().fileStatusLabel);
            this.fragment.getBinding().fileStatusLabel.setText(this.fragment.getString(R.string.text_empty));
        } else {
            // Allows ASCII word characters, space and the symbols ! ` ~ . , _ @ # $ % ^ & - + = (
            // ). For example, my-file (1) passes, while a/b fails on the slash. The pattern is
            // compiled again on each edit.
            if (Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(AppUtils.trim(name)).matches()) {
                AppUtils.hide(this.fragment.getBinding().fileStatusLabel);
            } else {
                this.fragment.getBinding().fileStatusLabel.setText(this.fragment.getString(R.string.special_characters));
                AppUtils.show(this.fragment.getBinding().fileStatusLabel);
            }
        }
    }
}
