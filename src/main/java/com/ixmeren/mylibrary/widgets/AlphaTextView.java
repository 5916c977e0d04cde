/*
 * Text view that dims itself to half opacity while touched and restores full opacity when the
 * gesture ends, calling the registered ClickAction on release. Touch handling replaces the
 * framework's own, so clicks arrive only through the listener set with setOnAlphaTextListener.
 */
package com.ixmeren.mylibrary.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import lib.click.ClickAction;

public final class AlphaTextView extends AppCompatTextView {
    public ClickAction clickListener;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // Any action other than UP and CANCEL, such as DOWN or MOVE, dims the view to 0.5
            // until the gesture finishes.
            switch (event.getAction()) {
                default:
                    this.setAlpha(0.5F);
                    break;
                case MotionEvent.ACTION_UP:
                    this.setAlpha(1.0F);
                    // Release calls the listener without checking whether the touch ended inside
                    // the view's bounds.
                    ClickAction listener = this.clickListener;
                    if (listener != null) {
                        listener.onClick(this);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.setAlpha(1.0F);
                    break;
            }
        }
        // Returns true for every event, null included, and skips super, so a standard
        // OnClickListener gets no touch-driven clicks.
        return true;
    }

    public final void setOnAlphaTextListener( ClickAction onClickView) {
        this.clickListener = onClickView;
    }

    public AlphaTextView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
