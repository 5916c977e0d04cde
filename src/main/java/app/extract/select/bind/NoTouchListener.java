/*
 * Returning true from onTouch keeps the view's own onTouchEvent from running; the stateless
 * INSTANCE can be shared across views.
 */
package app.extract.select.bind;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class NoTouchListener implements View.OnTouchListener {
    public static final NoTouchListener INSTANCE = new NoTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
