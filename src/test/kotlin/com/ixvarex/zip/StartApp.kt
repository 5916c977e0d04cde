package com.ixvarex.zip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.FileOutputStream
import java.time.Duration

/** Starts the app as Android does: App, the launcher activity of the manifest, then each activity it goes on to. */
object AppStarter {
    fun start(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Follows the chain as Android would: each pass builds the activity the previous one
        // started, and the loop ends at the first activity that starts no other.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs posted main-thread work, such as a delayed startActivity, before the next
            // started activity is read.
            ShadowLooper.idleMainLooper()
            intent = shadowOf(activity).nextStartedActivity
        }
        ShadowLooper.idleMainLooper()
        // Throws if the manifest gives no launcher activity.
        return activity!!
    }

    /** A finger's tap, a second after the last one: a view without a click listener (the app's Alpha widgets) acts on the touch. */
    fun tap(view: View) {
        // Moves the clock a second so views that ignore taps coming too close together accept each
        // one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val time = SystemClock.uptimeMillis()
        if (view.hasOnClickListeners()) view.performClick()
        else listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 1f, 1f, 0)) }
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

/** The README's start command: `mvn -B test -Dtest=StartApp -Dshot=<png path>` (not part of the test suite). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppStarter.start()
        val view = activity.window.decorView
        println("Screen: " + activity.javaClass.simpleName)
        AppStarter.visibleTexts(view).forEach { println("  " + it) }
        // createBitmap throws on a zero width or height, which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Needs -Dshot, or FileOutputStream throws on the null path.
        FileOutputStream(System.getProperty("shot")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + System.getProperty("shot"))
    }
}
