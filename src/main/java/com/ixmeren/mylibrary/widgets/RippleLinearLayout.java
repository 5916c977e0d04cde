/*
 * Linear layout that applies a ripple built from its current background whenever a click listener
 * is attached.
 */
package com.ixmeren.mylibrary.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shared.android.util.AppUtils;

public final class RippleLinearLayout extends LinearLayout {
    /**
     * The background is read once, at the moment the listener is set, and the ripple is applied
     * before the listener reaches the framework.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        Context context = this.getContext();
        Drawable background = this.getBackground();
        AppUtils.applyRipple(context, this, background);
        super.setOnClickListener(l);
    }

    public RippleLinearLayout( Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
