/*
 * Copies the focus state of the view it is attached to into the compress binding's checked flag.
 * Gaining focus sets the flag to true and losing focus sets it to false.
 */
package app.compress.main.observer;

import android.view.View;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

public final class CompressFocusListener implements View.OnFocusChangeListener {
    public final CompressFragment fragment;

    public CompressFocusListener(CompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CompressFragment.asBinding(this.fragment).setChecked(hasFocus);
    }
}
