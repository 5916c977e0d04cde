/*
 * Checked-change listener that calls the presenter's onPasswordChecked only when the button
 * becomes checked; unchecking triggers nothing.
 */
package app.widget;

import android.widget.CompoundButton;

import app.compress.main.observer.CompressActions;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CompressActions presenter;

    public CheckedChangeListener(CompressActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.onPasswordChecked();
        }
    }
}
