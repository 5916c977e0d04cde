package com.shared.android.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.utils.gone
import app.utils.isHidden
import app.utils.setOnSingleClickListener
import app.utils.show
import app.utils.visible
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.Normalizer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The app's view, text, Hilt and coroutine helpers. */
object AppUtils {
    private val COMBINING_MARKS = Regex("\\p{InCombiningDiacriticalMarks}+")

    /** Time of the last click accepted by the throttled click listeners. */
    @JvmField
    var lastClickTime: Long = 0L

    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        Preconditions.checkState(expression, message)
    }

    /** Hilt's view-model factory of [fragment], over the factory a fragment has by default. */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment): ViewModelProvider.Factory? =
        DefaultViewModelFactories.getFragmentFactory(
            fragment, SavedStateViewModelFactory(fragment.requireActivity().application, fragment, fragment.arguments)
        )

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.gone()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun isHidden(view: View): Boolean = view.isHidden()

    /** Strips the accents of [text], so that accented names pass the file-name pattern. */
    @JvmStatic
    fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(COMBINING_MARKS, "").replace('đ', 'd').replace('Đ', 'D')

    @JvmStatic
    fun trim(text: String): String = normalize(text)

    /** `scope.launch(context, start, block)` with Kotlin's defaults for the arguments flagged in [mask]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit
    )

    /** `view.loadImage(drawable, width, height)`; [mask] flags the sizes left to their default (the view's own). */
    @JvmStatic
    fun loadImage(view: ImageView, drawable: Drawable?, width: Int, height: Int, mask: Int) {
        view.setImageDrawable(drawable)
        resize(view, if (mask and 2 != 0) 0 else width, if (mask and 4 != 0) 0 else height)
    }

    @JvmStatic
    fun loadImage(view: ImageView, resId: Int, width: Int, height: Int, mask: Int) {
        loadImage(view, ContextCompat.getDrawable(view.context, resId), width, height, mask)
    }

    private fun resize(view: ImageView, width: Int, height: Int) {
        if (width > 0 && height > 0) {
            view.layoutParams?.let {
                it.width = width
                it.height = height
                view.layoutParams = it
            }
        }
    }

    /** `view.setOnSingleClickListener(interval, action)`; bit 1 of [mask] keeps the default interval. */
    @JvmStatic
    fun setOnClick(view: View, interval: Long, action: (View) -> Unit, mask: Int) {
        if (mask and 1 != 0) view.setOnSingleClickListener(action = action) else view.setOnSingleClickListener(interval, action)
    }

    @JvmStatic
    fun debounceClick(view: View, interval: Long, action: (View) -> Unit) {
        view.setOnSingleClickListener(interval, action)
    }

    /** Wraps the view's background in a ripple of the theme's highlight colour. */
    @JvmStatic
    fun applyRipple(context: Context, view: View, background: Drawable?) {
        if (background is RippleDrawable) return
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorControlHighlight, value, true)
        val color = if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        view.background = RippleDrawable(ColorStateList.valueOf(color), background, null)
    }
}
