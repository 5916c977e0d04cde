package ui.extract.main.hilt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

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
        AppCompatEditText appCompatEditText = this.fragment.getBinding().fileNameField;
        String name = String.valueOf(appCompatEditText.getText());
        if (StringsKt.isBlank(name)) {
            AppCompatTextView appCompatTextView = this.fragment.getBinding().fileStatusLabel;
            AppUtils.show(appCompatTextView);
            TextView textView = this.fragment.getBinding().fileStatusLabel;
            textView.setText(this.fragment.getString(R.string.text_empty));
        } else {
            if (Pattern.compile("(^[\\w !`~.,_@#$%^&\\-+=()]*$)").matcher(AppUtils.trim(name)).matches()) {
                AppCompatTextView appCompatTextView2 = this.fragment.getBinding().fileStatusLabel;
                AppUtils.hide(appCompatTextView2);
            } else {
                TextView textView2 = this.fragment.getBinding().fileStatusLabel;
                textView2.setText(this.fragment.getString(R.string.special_characters));
                AppCompatTextView appCompatTextView3 = this.fragment.getBinding().fileStatusLabel;
                AppUtils.show(appCompatTextView3);
            }
        }
    }
}
