/*
 * Drives the compress flow end to end under Robolectric. A home tile leads to a folder list where
 * files are ticked, then to a settings screen for name, format, password and output folder, and
 * finally to the background archive work. WorkKeepingJobScheduler records each intent the app
 * enqueues, and runEnqueuedWork replays it through ZipService's onHandleWork on a worker thread
 * while the main looper is pumped, so results reach the screens. Each test starts from the same J7
 * tree under external storage, built in files(). The recorded list, the click time and the task
 * flag are reset around every test.
 */
package com.ixvarex.zip

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.archive.extract.SevenZipArchiver
import app.databinding.FragmentCompressBindingImpl
import app.ui.dialogs.ResultDialog
import com.ixvarex.zip.service.ZipService
import com.shared.android.util.AppUtils
import com.ixvarex.zip.ui.MainSubActivity
import com.ixvarex.zip.ui.browse.BrowseFragment
import com.ixvarex.zip.ui.compress.main.CompressFragment
import com.ixvarex.zip.ui.compress.select.CompressSelectFragment
import com.ixvarex.zip.ui.dialogs.browse.BrowseDialog
import com.ixvarex.zip.ui.dialogs.password.PasswordDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** Keeps the intents the app hands to JobIntentService, so the test can run the very work the app enqueued. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * Records the work item's intent before passing the call on to Robolectric's
     * ShadowJobScheduler, so scheduling still behaves as before and a test can later replay
     * exactly what was enqueued.
     */
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        enqueued.add(work.intent)
        return super.enqueue(job, work)
    }

    /**
     * Static and shared by every test class that installs this shadow. Nothing here empties it, so
     * each test clears it in its setup, and its size then counts the jobs enqueued since.
     */
    companion object {
        val enqueued = ArrayList<Intent>()
    }
}

/**
 * Installs the recording scheduler so compress jobs are captured and can be run by hand. Screens
 * are identified by the nav controller's current destination id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class CompressJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val root get() = Environment.getExternalStorageDirectory()
    private lateinit var activity: FragmentActivity

    @Before
    fun files() {
        WorkKeepingJobScheduler.enqueued.clear()
        // lastClickTime is held on AppUtils itself rather than on an instance, so its value
        // outlives a test; zeroing it gives every test the same starting value.
        AppUtils.lastClickTime = 0
        // Storage permissions are granted up front so the file lists and the archive writer can
        // reach external storage.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // Fixture tree: J7 holds one.txt, two.txt and a docs folder with a.txt, and the tests tick
        // these by name.
        File(root, "J7/docs").mkdirs()
        File(root, "J7/one.txt").writeText("one")
        File(root, "J7/two.txt").writeText("two")
        File(root, "J7/docs/a.txt").writeText("first")
        // Registers fixed block figures for the storage root, so free-space queries made there
        // return known numbers.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000)
        activity = AppStarter.start() as FragmentActivity
    }

    @After
    fun reset() {
        // isTaskRunning is static on ZipService, so a test that started work would otherwise leave
        // it set for the next test.
        ZipService.isTaskRunning = false
    }

    /** Lets the main looper and the view models' IO work run. */
    private fun idle() = repeat(3) {
        // Each of the three rounds first sleeps in real time so background threads can progress.
        // It then advances the main looper 200 ms, so anything they posted and any delayed UI work
        // runs.
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun tap(view: View) {
        // Every tap is followed by idle(), so the navigation and view model updates it triggers
        // have landed before the next lookup.
        AppStarter.tap(view)
        idle()
    }

    private fun views(view: View) = AppStarter.views(view)

    private fun screen(): View = fragment().requireView()

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!

    /**
     * The nav host's primary navigation fragment is the fragment of the current destination, so
     * screen() reads the page now shown.
     */
    private fun fragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    /**
     * single() fails the test when no dialog of type T, or more than one, is attached to the nav
     * host.
     */
    private inline fun <reified T : DialogFragment> fragmentOn(): T = navHost().childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun destination() = Navigation.findNavController(activity, R.id.my_nav_host_fragment).currentDestination!!.id

    /**
     * Picks the last shown TextView with exactly this text among the views AppStarter.views
     * returns; it throws NoSuchElementException when none matches.
     */
    private fun text(text: String, inView: View = screen()) = views(inView).last { it is TextView && it.isShown && it.text == text }

    /** A row of the file list, found by the name it shows. */
    private fun row(name: String): View {
        // Only children the RecyclerView has laid out are searched, so a row outside the laid-out
        // range is not found and first() throws.
        val list = screen().findViewById<RecyclerView>(R.id.rv_select)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row).any { it is TextView && it.text == name } }
    }

    /**
     * The last ImageView in the row is taken as its tick box.
     */
    private fun tickBox(name: String) = views(row(name)).filterIsInstance<ImageView>().last()

    private fun nameField() = views(screen()).filterIsInstance<EditText>().single()

    /** The name check's message as the user sees it: null while its view is not shown. */
    private fun fileStatus() = screen().findViewById<TextView>(R.id.tv_file_status).takeIf { it.isShown }?.text?.toString()

    /** Home -> Compress tile -> the J7 folder, ticks [names], then the Compress button. */
    private fun chooseAndGoOn(vararg names: String) {
        // The label's parent is tapped rather than the text itself. The destination check confirms
        // the tile led to the selection screen.
        tap(text("Compress").parent as View)
        assertEquals(R.id.compresSelectFragment, destination())
        // Opening J7 lists its entries. Each named entry is then ticked, and the screen's Compress
        // action moves on to the settings screen.
        tap(row("J7"))
        names.forEach { tap(tickBox(it)) }
        tap(text("Compress"))
    }

    /** Runs the work the app enqueued as JobIntentService would, keeping the screens fed while it runs. */
    private fun runEnqueuedWork() {
        // single() does not remove the intent. In a test that compresses twice, the first intent
        // is therefore still counted afterwards.
        val intent = WorkKeepingJobScheduler.enqueued.single()
        val controller = Robolectric.buildService(ZipService::class.java).create()
        // onHandleWork is not public, so it is looked up by reflection and made accessible to be
        // called directly on the created service.
        val work = ZipService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // The work runs on its own thread. While that thread is alive, the main looper is advanced
        // in 20 ms steps, so posts from the work reach the fragments during the run instead of all
        // at the end.
        val worker = thread { work.invoke(controller.get(), intent) }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // A final second of looper time flushes whatever the work posted just before it returned,
        // such as the result dialog and navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.destroy()
    }

    @Test
    fun compressTwoFilesAndAFolderTo7zWithAPasswordFromHome() {
        // An existing Archive.zip in the default output folder pushes the suggested name on to
        // Archive_(1).
        File(root, "Zip/Compressed").mkdirs()
        File(root, "Zip/Compressed/Archive.zip").writeText("")
        chooseAndGoOn("one.txt", "docs")
        assertEquals(R.id.compressFragment, destination())
        assertEquals("Archive_(1)", nameField().text.toString())
        // The name is overridden and 7Z chosen, so the expected output becomes
        // Zip/Compressed/mine.7z.
        nameField().setText("mine")
        tap(text("7Z"))
        // Turning the switch on opens the password dialog. Six digits is the shortest length
        // passwordShorterThanSixIsNotTaken shows is accepted.
        views(screen()).filterIsInstance<SwitchCompat>().single().performClick()
        idle()
        val dialog = fragmentOn<PasswordDialog>()
        val dialogView = dialog.dialog!!.window!!.decorView
        views(dialogView).filterIsInstance<EditText>().first().setText("123456")
        tap(text(activity.getString(R.string.save), dialogView))
        assertEquals(R.id.compressFragment, destination())
        // A shown but empty status means the name passed every check.
        assertEquals("", fileStatus())

        tap(text("Compress"))
        // The loading screen appears as soon as the job is enqueued, before any archive exists.
        assertEquals(R.id.loadingFragment, destination())
        runEnqueuedWork()

        val archive = File(root, "Zip/Compressed/mine.7z")
        assertTrue(archive.isFile)
        // Listing with the same password shows the archive opens with it. Folder entries are
        // filtered out and the names sorted, leaving the ticked file plus the file inside the
        // ticked folder.
        val entries = SevenZipArchiver().list(archive.path, "123456").filter { it.isFile }.map { it.fileName }
        assertEquals(listOf("docs/a.txt", "one.txt"), entries.sorted())
        // The result dialog sits in the activity's own fragment manager, not the nav host, while
        // the nav host moves on to the file list.
        val result = activity.supportFragmentManager.fragments.filterIsInstance<ResultDialog>().single()
        assertTrue(AppStarter.visibleTexts(result.dialog!!.window!!.decorView).contains(activity.getString(R.string.compressed)))
        assertEquals(R.id.myFileFragment, destination())
        // The list fills asynchronously, so up to 20 extra idle rounds are allowed. The final
        // check's message prints what was visible if it fails.
        repeat(20) { if ("mine.7z" !in AppStarter.visibleTexts(screen())) idle() }
        assertTrue(AppStarter.visibleTexts(screen()).toString(), "mine.7z" in AppStarter.visibleTexts(screen()))
    }

    @Test
    fun outputFolderIsChosenByBrowsingAndItsAddressBar() {
        // Download/Down gives the browse screen two levels to descend and the address bar a
        // segment to jump back to.
        File(root, "Download/Down").mkdirs()
        chooseAndGoOn("one.txt")
        // Opens the folder chooser dialog from the compress settings screen.
        tap(((fragment() as CompressFragment).binding as FragmentCompressBindingImpl).changeFolderButton)
        // Choosing internal storage in that dialog leads to the browse screen. Each tap goes to
        // the nearest clickable ancestor of its label.
        tap(clickable(text(activity.getString(R.string.internal_storage), fragmentOn<BrowseDialog>().dialog!!.window!!.decorView)))
        assertEquals(R.id.browseFragment, destination())
        tap(clickable(text("Download")))
        tap(clickable(text("Down")))
        // Tapping the Down segment in the address bar must leave the browse view model at that
        // folder's full path.
        tap(clickable(text("Down", screen().findViewById(R.id.rv_address_bar))))
        assertEquals(File(root, "Download/Down").path, (fragment() as BrowseFragment).viewModel.currentPath)
    }

    /**
     * Walks from the view up through its parents and returns the first one with a click listener;
     * it throws when no ancestor has one.
     */
    private fun clickable(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun compressWithNothingTickedSaysNoItemSelected() {
        // the Compress button hides once the last tick is taken off; its action then refuses to go on
        tap(text("Compress").parent as View)
        tap(row("J7"))
        // Fires a change on the external files URI, and the idle that follows lets any observer of
        // it react before ticking starts.
        app.contentResolver.notifyChange(MediaStore.Files.getContentUri("external"), null)
        idle()
        // Ticking and then unticking the same file leaves the selection empty.
        tap(tickBox("one.txt"))
        tap(tickBox("one.txt"))
        assertTrue(views(screen()).none { it is TextView && it.isShown && it.text == "Compress" })
        (fragment() as CompressSelectFragment).onCompressClicked()
        assertEquals(activity.getString(R.string.error_no_item_selected), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.compresSelectFragment, destination())
    }

    @Test
    fun emptyOrSpecialNameIsRefusedAndStopsTheCompression() {
        chooseAndGoOn("one.txt")
        // A name made only of spaces is reported as empty, not as containing special characters.
        nameField().setText("  ")
        idle()
        assertEquals(activity.getString(R.string.text_empty), fileStatus())
        // A slash is refused as a special character.
        nameField().setText("a/b")
        idle()
        assertEquals(activity.getString(R.string.special_characters), fileStatus())
        // With an invalid name, the Compress tap stays on the settings screen and enqueues
        // nothing.
        tap(text("Compress"))
        assertEquals(R.id.compressFragment, destination())
        assertTrue(WorkKeepingJobScheduler.enqueued.isEmpty())
        // With zip as the format in use, an existing taken.zip in the output folder makes the name
        // taken report file_existed.
        File(root, "Zip/Compressed/taken.zip").writeText("")
        nameField().setText("taken")
        idle()
        assertEquals(activity.getString(R.string.file_existed), fileStatus())
        nameField().setText("fine")
        idle()
        assertEquals("", fileStatus())
    }

    @Test
    fun passwordShorterThanSixIsNotTaken() {
        chooseAndGoOn("one.txt")
        // Five digits is one short of the minimum: the dialog stays attached and the fragment's
        // password stays empty.
        views(screen()).filterIsInstance<SwitchCompat>().single().performClick()
        idle()
        val dialog = fragmentOn<PasswordDialog>()
        val dialogView = dialog.dialog!!.window!!.decorView
        views(dialogView).filterIsInstance<EditText>().first().setText("12345")
        tap(text(activity.getString(R.string.save), dialogView))
        assertTrue(dialog.isAdded)
        assertEquals("", (fragment() as CompressFragment).password)
    }

    @Test
    fun secondCompressNeedsASubscription() {
        // The first compression runs to completion before a second one is tried.
        chooseAndGoOn("one.txt")
        tap(text("Compress"))
        assertEquals(R.id.loadingFragment, destination())
        runEnqueuedWork()
        // Back is pressed until home is reached, however many screens the result left on the
        // stack.
        while (destination() != R.id.homeFragment) {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
        chooseAndGoOn("two.txt")
        tap(text("Compress"))
        // The second attempt is held on the settings screen. The recorded count stays at the first
        // job's single intent, a subscription toast shows, and MainSubActivity starts with showVip
        // set.
        assertEquals(R.id.compressFragment, destination())
        assertEquals(1, WorkKeepingJobScheduler.enqueued.size)
        assertEquals("You need subscribe to continue compress file!", ShadowToast.getTextOfLatestToast())
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(MainSubActivity::class.java.name, paywall.component!!.className)
        assertTrue(paywall.getBooleanExtra("showVip", false))
    }
}
