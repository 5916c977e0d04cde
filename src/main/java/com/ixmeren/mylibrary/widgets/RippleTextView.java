/*
 * Text view that applies a ripple built from its current background whenever a click listener is
 * attached.
 */
package com.ixmeren.mylibrary.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.shared.android.util.AppUtils;

public final class RippleTextView extends AppCompatTextView {
    /**
     * Reads the background at call time and applies the ripple before passing the listener to the
     * framework, so a later background change is not seen here.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        Context context = this.getContext();
        Drawable background = this.getBackground();
        AppUtils.applyRipple(context, this, background);
        super.setOnClickListener(l);
    }

    public RippleTextView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
