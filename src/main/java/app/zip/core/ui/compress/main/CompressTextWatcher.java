/*
 * Validates the archive name after each edit and reports problems in the status label. A name that
 * passes both checks is handed to the fragment's startCompression.
 */
package app.zip.core.ui.compress.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.compress.main.CompressFragment;
import com.shared.android.util.AppUtils;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/** Checks the archive name while it is typed; a well-formed name is then checked against the output folder. */
public final class CompressTextWatcher implements TextWatcher {
    public final CompressFragment fragment;

    public CompressTextWatcher(CompressFragment fragment) {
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
        // The text is read from the field through the fragment's binding, so s itself is not used.
        String name = String.valueOf(CompressFragment.asBinding(this.fragment).fileNameField.getText());
        TextView status = CompressFragment.asBinding(this.fragment).fileStatusLabel;
        // Blank includes text made only of whitespace, such as "   ". Otherwise the trimmed name
        // may hold only word characters, spaces and the listed punctuation, so "my:file" fails on
        // the colon and shows special_characters.
        if (StringsKt.isBlank(name)) {
            status.setText(this.fragment.getString(R.string.text_empty));
        } else if (!Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(AppUtils.trim(name)).matches()) {
            status.setText(this.fragment.getString(R.string.special_characters));
        } else {
            // This runs after every edit that leaves a valid name.
            this.fragment.startCompression();
        }
    }
}
