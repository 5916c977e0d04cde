/*
 * Robolectric tests that drive the real activities by taps and by looper time. AppStarter opens
 * the home screen, tap moves the clock on before each tap, and idle advances the main looper so
 * that posted work and countdowns run. The tests observe state through the ZIP&UNZIP preferences
 * and through started intents popped from the shadows. Billing answers as unavailable, so the
 * paywall's store paths are reached by calling onBillingSetupFinished and PurchaseSyncTask
 * directly.
 */
package com.ixvarex.zip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.billing.launch.BillingLauncher
import app.billing.launch.PurchaseSyncTask
import app.model.FileModel
import app.ui.dialogs.RateDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.shared.android.util.AppUtils
import com.ixmeren.mylibrary.widgets.AlphaTextView
import com.ixvarex.zip.ui.MainSubActivity
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Around the jobs: the paywall, the licence gate, the storage permission, the rate dialog and exit. */
@RunWith(RobolectricTestRunner::class)
class AroundJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file that holds the subscription status and the check_first, is_rate and
     * is_rate_country flags; mode 0 makes it private.
     */
    private val prefs get() = app.getSharedPreferences("ZIP&UNZIP", 0)

    /** The tap throttle's clock outlives a test while the looper's clock starts again. */
    @Before
    fun resetThrottle() {
        // Zero lets the first tap of each test through.
        AppUtils.lastClickTime = 0
    }

    /**
     * Advances the main-looper clock by ms and runs every task due by then; with 0 it runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun tap(view: View) {
        // The wait moves the clock on so that a throttle ignoring quick repeat taps does not
        // swallow this one.
        idle(1000)
        AppStarter.tap(view)
        idle()
    }

    private fun views(view: View) = AppStarter.views(view)

    /**
     * Finds the first visible TextView whose text is exactly text, and throws if none is shown.
     */
    private fun shownText(activity: Activity, text: String) =
        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }

    private fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun status() = prefs.getString("Status_Subscription", "")

    /** Opens the paywall the started intent names; billing answers unavailable here. */
    private fun openPaywall(from: Activity): MainSubActivity {
        // nextStartedActivity pops the intent, so each started activity can be read only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainSubActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("showVip", false))
        // setup runs the activity through create, start and resume; idle then runs what the screen
        // posted.
        return Robolectric.buildActivity(MainSubActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun paywallFromHomeCrownShowsCloseAfterCountdownAndReturnsUnpaid() {
        val home = AppStarter.start()
        tap(home.findViewById(R.id.imgCrown))
        val paywall = openPaywall(home)
        // Billing is unavailable here: the screen goes straight on to MainActivity, unpaid
        assertTrue(paywall.isFinishing)
        // Unavailable billing finishes the screen, starts MainActivity and saves Not_Subscription.
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertEquals("Not_Subscription", status())

        // Where the store answers, the paywall shows; its close button appears once the countdown ends
        paywall.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        val close = paywall.findViewById<View>(R.id.imageClose)
        val timeLeft = paywall.findViewById<TextView>(R.id.textTimeLeft)
        assertEquals(View.GONE, close.visibility)
        assertEquals(View.VISIBLE, timeLeft.visibility)
        // After 2,500 ms the label reads 3; after 7,500 ms in all the close button has replaced
        // it.
        idle(2500)
        assertEquals("3", timeLeft.text.toString())
        idle(5000)
        assertEquals(View.VISIBLE, close.visibility)
        assertEquals(View.GONE, timeLeft.visibility)
        // No offer was loaded: the purchase button says so instead of launching the billing flow
        tap(paywall.findViewById(R.id.imageContinue))
        assertEquals("Item is not available, please try again!", ShadowToast.getTextOfLatestToast())
        tap(close)
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertEquals("Not_Subscription", status())
    }

    @Test
    fun launcherPaywallShowsCloseAfterItsCountdownFirstCloseSwitchesToTheVipOfferSecondLeaves() {
        // Built without the showVip extra; the next call pops whatever it started while being
        // created.
        val paywall = Robolectric.buildActivity(MainSubActivity::class.java).setup().get()
        shadowOf(paywall).nextStartedActivity
        paywall.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        val close = paywall.findViewById<View>(R.id.imageClose)
        assertEquals(View.GONE, close.visibility)
        // 8,500 ms is long enough for this countdown as well.
        idle(8500)
        assertEquals(View.VISIBLE, close.visibility)
        // The first close stays on the screen: the button hides again and nothing is started.
        tap(close)
        assertEquals(View.GONE, close.visibility)
        assertNull(shadowOf(paywall).nextStartedActivity)
        // The wait lets the button come back, so the second close is taken and leaves for
        // MainActivity.
        idle(5500)
        tap(close)
        assertEquals(MainActivity::class.java.name, shadowOf(paywall).nextStartedActivity.component!!.className)
        assertEquals("Not_Subscription", status())
    }

    @Test
    fun extractGateLetsTheFirstThroughSendsTheSecondToPaywallAndPassesOnceARestoredPurchaseIsSaved() {
        grantStorage()
        // Registers free-space figures for / so that storage queries made by the screen return
        // known values.
        ShadowStatFs.registerStats("/", 1000, 1000, 1000)
        // gone.zip is never created, so a let-through extraction ends in the file-not-exist toast,
        // which tells it apart from the paywall toast.
        val gone = File(Environment.getExternalStorageDirectory(), "gone.zip")
        val args = bundleOf("Extract" to arrayListOf(FileModel(gone.name, gone.path, 0, 0, 0, false, 0)))
        // Navigates the nav host to the extract screen with a list of one archive under the
        // Extract key.
        fun extractScreen(activity: Activity): Activity = activity.also {
            Navigation.findNavController(it, R.id.my_nav_host_fragment).navigate(R.id.extractFragment, args)
            idle()
        }
        // The extract button is an AlphaTextView labelled with the extract string; checking the
        // type skips plain TextViews with the same title.
        fun tapExtract(activity: Activity) = tap(views(activity.window.decorView)
            .first { it is AlphaTextView && it.isShown && it.text.toString() == activity.getString(R.string.extract) })

        val first = extractScreen(AppStarter.start())
        tapExtract(first)
        // Let through: the extraction itself starts (and finds the archive gone)
        assertEquals(first.getString(R.string.error_file_not_exist), ShadowToast.getTextOfLatestToast())
        // The first extraction sets check_first, which turns the second tap into a paywall
        // redirect.
        assertTrue(prefs.getBoolean("check_first", false))
        assertNull(shadowOf(first).nextStartedActivity)

        tapExtract(first)
        assertEquals("You need subscribe to continue extract file!", ShadowToast.getTextOfLatestToast())
        val paywall = openPaywall(first)

        // Pops what the paywall started after billing failed during setup, so the next read is the
        // reopened MainActivity.
        shadowOf(paywall).nextStartedActivity
        // A purchase restored by the store (the test's own call) is saved and MainActivity reopened
        val json = """{"productId":"${BillingLauncher.freeYearTrialSku}","purchaseState":0,"purchaseToken":"t"}"""
        // Runs the coroutine body directly with a purchase of the free-year trial product in JSON;
        // purchaseState 0 is the purchased state, and the saved status becomes Free_Trial.
        PurchaseSyncTask(hashSetOf(Purchase(json, "")), paywall, null).invokeSuspend(Unit)
        assertEquals("Free_Trial", status())
        val reopened = shadowOf(paywall).nextStartedActivity
        // Clears earlier toasts so that the next check sees only the toast from the new tap.
        ShadowToast.reset()
        // The reopened intent starts a fresh MainActivity, which reads the saved status.
        val again = extractScreen(Robolectric.buildActivity(MainActivity::class.java, reopened).setup().get())
        tapExtract(again)
        assertEquals(again.getString(R.string.error_file_not_exist), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun refusedStoragePermissionShowsTheSettingsDialog() {
        val home = AppStarter.start()
        // No permission is granted in this test, so tapping Extract starts a Dexter permission
        // request.
        tap(shownText(home, home.getString(R.string.extract)))
        val request = shadowOf(home).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, request.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given here for each requested permission.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The app stays on the home destination behind the dialog.
        assertEquals(R.id.homeFragment, Navigation.findNavController(home, R.id.my_nav_host_fragment).currentDestination!!.id)
        // The positive button opens this app's details page in the system settings.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun homeStarInARateCountryOpensTheRateDialogWhoseTopStarsOpenTheStore() {
        // commit writes synchronously, so the flag is set before the home screen starts and the
        // crown opens the rate dialog.
        prefs.edit().putBoolean("is_rate_country", true).commit()
        val home = AppStarter.start()
        val star = home.findViewById<View>(R.id.imgCrown)
        tap(star)
        var dialog = ShadowDialog.getLatestDialog() as RateDialog
        // A two-star rating closes the dialog without opening the store or setting is_rate.
        tap(dialog.findViewById(R.id.imgStar2))
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(prefs.getBoolean("is_rate", false))

        tap(star)
        dialog = ShadowDialog.getLatestDialog() as RateDialog
        // Five stars open the store page by its market URI and set is_rate.
        tap(dialog.findViewById(R.id.imgStar5))
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=" + app.packageName, shadowOf(home).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("is_rate", false))
    }

    @Test
    fun backOnHomeOnceWarnsTwiceLeaves() {
        val home = AppStarter.start() as ComponentActivity
        // The first back press only shows the exit toast.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(home.getString(R.string.text_press_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // The warning lapses after two seconds
        idle(2500)
        // After the warning lapses this press only warns again; the press right after it finishes
        // the activity and starts a home intent.
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
        assertTrue(shadowOf(home).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }
}
