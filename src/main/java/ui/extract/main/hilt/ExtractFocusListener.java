/*
 * Copies the watched view's focus state into the extract binding's checked flag, so gaining focus
 * sets it true and losing focus sets it false.
 */
package ui.extract.main.hilt;

import android.view.View;

import com.ixvarex.zip.ui.extract.main.ExtractFragment;

public final class ExtractFocusListener implements View.OnFocusChangeListener {
    public final ExtractFragment fragment;

    public ExtractFocusListener(ExtractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.fragment.getBinding().setChecked(hasFocus);
    }
}
