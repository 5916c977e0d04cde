/*
 * Visibility and click helpers for views. The click helper picks a debounced listener type that
 * fits the view's class.
 */
package app.utils

import android.view.View
import android.widget.TextView
import com.ixmeren.mylibrary.widgets.AlphaFrameLayout
import com.ixmeren.mylibrary.widgets.AlphaTextView
import util.click.ClickActionListener
import util.click.DelayedClickListener

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Has the same effect as visible().
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Returns true for both INVISIBLE and GONE.
 */
fun View.isHidden(): Boolean = visibility != View.VISIBLE

fun View.isShowing(): Boolean = visibility == View.VISIBLE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun TextView.isTextEmpty(): Boolean = text.isNullOrEmpty()

/** Runs [action] on a click, ignoring clicks closer than [interval] ms to the last one accepted. */
fun View.setOnSingleClickListener(interval: Long = 300L, action: (View) -> Unit) {
    // AlphaTextView and AlphaFrameLayout take their own listener setters, so they are matched
    // before the generic setOnClickListener. The interval is passed as both arguments.
    when (this) {
        is AlphaTextView -> setOnAlphaTextListener(ClickActionListener(action, interval, interval))
        is AlphaFrameLayout -> setOnAlphaLayoutListener(ClickActionListener(action, interval, interval))
        else -> setOnClickListener(DelayedClickListener(action, interval, interval))
    }
}

/**
 * Works like setOnSingleClickListener, except that the interval has no default.
 */
fun View.setDebouncedClick(interval: Long, action: (View) -> Unit) {
    setOnSingleClickListener(interval, action)
}
