/*
 * Exercises the extract flow under Robolectric. It covers choosing an archive from the home
 * screen's list, opening one through another app's ACTION_VIEW, passwords, replace and skip
 * choices for files already present, and the background extraction itself. makeZip builds archives
 * with zip4j. PathProvider answers content URIs with file paths, so openByView can start
 * MainActivity on a file. Enqueued work is caught by WorkKeepingJobScheduler and consumed by
 * runEnqueuedWork through ZipService's onHandleWork. waitFor polls against a real ten-second
 * deadline, idling the main looper between checks.
 */
package com.ixvarex.zip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.databinding.FragmentExtractBindingImpl
import app.databinding.DialogReplaceBindingImpl
import app.databinding.DialogPasswordBindingImpl
import app.model.ArchiveInfo
import app.model.FileModel
import app.model.SortOrder
import app.ui.dialogs.ResultDialog
import com.ixvarex.zip.ui.dialogs.replace.ReplaceDialog
import com.ixvarex.zip.ui.dialogs.sort.SortDialog
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.ixvarex.zip.service.ZipService
import com.shared.android.util.AppUtils
import com.ixvarex.zip.ui.dialogs.password.PasswordDialog
import com.ixvarex.zip.ui.extract.main.ExtractFragment
import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Installs the recording scheduler so extraction jobs can be inspected and run by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkKeepingJobScheduler::class])
class ExtractJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        WorkKeepingJobScheduler.enqueued.clear()
        // lastClickTime is held on AppUtils rather than per test, so it is zeroed before each one.
        AppUtils.lastClickTime = 0
        // Each block count is 1 shl 20 (1048576), giving the storage root fixed figures for
        // free-space queries.
        ShadowStatFs.registerStats(storage, 1 shl 20, 1 shl 20, 1 shl 20)
        // Registers PathProvider under the test.files authority that openByView's URIs name.
        Robolectric.setupContentProvider(PathProvider::class.java, "test.files")
    }

    /**
     * Clears ZipService's static running flag so work started in one test cannot affect the next.
     */
    @After
    fun reset() { ZipService.isTaskRunning = false }

    /**
     * Writes each entry's text under its name. With a password every entry is AES-encrypted;
     * without one, none is. A name with a slash, such as docs/plan.txt, becomes an entry inside a
     * folder. The file is returned so it can go straight into openByView.
     */
    private fun makeZip(file: File, password: String?, vararg entries: Pair<String, String>): File {
        file.parentFile!!.mkdirs()
        val zip = if (password == null) ZipFile(file) else ZipFile(file, password.toCharArray())
        for ((name, text) in entries) zip.addStream(text.byteInputStream(), ZipParameters().apply {
            fileNameInZip = name
            if (password != null) { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
        })
        return file
    }

    /**
     * Advances the main looper by ms of virtual time, 50 ms by default.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper while background coroutines run until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is ten seconds of real time because background work runs on real threads.
        // Each loop idles the looper and then sleeps 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(20)
        }
    }

    private fun tap(view: View) {
        AppStarter.tap(view)
        idle()
    }

    /**
     * Null while the controller has no destination yet.
     */
    private fun destination(activity: Activity) =
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).currentDestination?.id

    /**
     * The last child of the nav host's fragment manager is the most recently added one. When a
     * dialog destination is shown over a screen, that is the dialog.
     */
    private fun current(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly; null when
     * none does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the work the app enqueued as ZipService does, with MainActivity's receiver listening. */
    private fun runEnqueuedWork(): Intent {
        // removeAt(0) consumes the oldest recorded intent, so a second call runs the next job. It
        // throws if nothing was enqueued.
        val intent = WorkKeepingJobScheduler.enqueued.removeAt(0)
        val controller = Robolectric.buildService(ZipService::class.java).create()
        val work = ZipService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        val worker = thread { work.invoke(controller.get(), intent) }
        while (worker.isAlive) { idle(20); Thread.sleep(10) }
        // Two seconds of looper time let the result dialog and the navigation posted at the end of
        // the work settle.
        idle(2000)
        controller.destroy()
        // The intent is returned so a test can read the extras the app sent with the job.
        return intent
    }

    /** Starts MainActivity as another app's ACTION_VIEW on [file] does (a content URI whose _data column is the path). */
    private fun openByView(file: File): FragmentActivity {
        // The file path becomes the URI path, which PathProvider hands back as _data; the type is
        // declared as zip.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://test.files" + file.path), "application/zip")
        // setup() takes the activity through create, start and resume. A second of looper time
        // then lets it handle the intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        idle(1000)
        return activity
    }

    /** Taps Extract on the Extract screen of an encrypted archive and returns the password dialog's binding. */
    private fun askPassword(activity: FragmentActivity): DialogPasswordBindingImpl {
        // After the tap, the test waits for the password destination, then reads the binding from
        // the fragment now current.
        tap((current(activity) as ExtractFragment).binding.extractButton)
        waitFor("the password dialog") { destination(activity) == R.id.passwordDialog }
        return (current(activity) as PasswordDialog).binding as DialogPasswordBindingImpl
    }

    /**
     * archives is the number of rows the list must show before the fragment is returned. The safe
     * cast lets the wait continue while another fragment is still current.
     */
    private fun openExtractSelect(archives: Int): ExtractSelectFragment {
        val activity = AppStarter.start() as FragmentActivity
        tap(findText(activity.window.decorView, "Extract")!!)
        waitFor("the archive list") { (current(activity) as? ExtractSelectFragment)?.adapter?.itemCount == archives }
        return current(activity) as ExtractSelectFragment
    }

    private fun names(items: List<FileModel>?) = items.orEmpty().map { it.name }

    @Test
    fun extractAnEncryptedZipFromHome() {
        // Two encrypted entries, one of them inside a folder, so extraction must recreate docs/.
        makeZip(File(storage, "Download/secret.zip"), "s3cret", "note.txt" to "hello", "docs/plan.txt" to "plan")
        val select = openExtractSelect(1)
        val activity = select.requireActivity()
        val list = select.binding.rvSelect
        // Measuring and laying out the list at 1000 by 2000 makes it bind rows, so the first row's
        // view holder exists to be tapped.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(select.binding.tvExtract)
        assertEquals(R.id.extractFragment, destination(activity))

        val binding = askPassword(activity)
        binding.edtPassword.setText("s3cret")
        tap(binding.btnNext)
        // The job is not enqueued at the moment of the tap, so the test waits for it rather than
        // checking at once.
        waitFor("the work to be enqueued") { WorkKeepingJobScheduler.enqueued.isNotEmpty() }
        assertEquals(R.id.loadingFragment, destination(activity))
        runEnqueuedWork()
        // The output folder, under Zip/Extracted, is named after the archive without its
        // extension.
        val output = File(storage, "Zip/Extracted/secret")
        assertEquals("hello", File(output, "note.txt").readText())
        assertEquals("plan", File(output, "docs/plan.txt").readText())
        // Once the work ends, the app shows the file list and a result dialog held by the
        // activity's fragment manager.
        assertEquals(R.id.myFileFragment, destination(activity))
        val result = activity.supportFragmentManager.fragments.filterIsInstance<ResultDialog>().single()
        assertEquals(app.getString(R.string.extracted), result.binding.content.text.toString())
    }

    @Test
    fun archiveListHasTheSupportedTypesInEachSortOrderAndNeedsAChoice() {
        // Sizes of 3000, 2000 and 1000 bytes and ages of 3, 1 and 2 days make every sort order
        // distinct. notes.txt is not an archive and must be left out, so three rows are expected.
        for ((name, size, age) in listOf(Triple("b.zip", 3000, 3), Triple("a.7z", 2000, 1), Triple("c.tar", 1000, 2), Triple("notes.txt", 10, 0))) {
            File(storage, "Download").mkdirs()
            File(storage, "Download/$name").apply { writeBytes(ByteArray(size)); setLastModified(1_600_000_000_000L - age * 86_400_000L) }
        }
        val select = openExtractSelect(3)
        val activity = select.requireActivity()
        // The starting order is a.7z (1 day old), c.tar (2), b.zip (3): newest first, the same as
        // DATE_DESC.
        assertEquals(listOf("a.7z", "c.tar", "b.zip"), names(select.adapter.items))
        // Extract with no archive chosen shows error_no_item_selected.
        tap(select.binding.tvExtract)
        assertEquals(app.getString(R.string.error_no_item_selected), ShadowToast.getTextOfLatestToast())

        // For SIZE_DESC, for example: b.zip 3000, a.7z 2000, c.tar 1000.
        val expected = mapOf(
            SortOrder.AZ to listOf("a.7z", "b.zip", "c.tar"), SortOrder.ZA to listOf("c.tar", "b.zip", "a.7z"),
            SortOrder.DATE_DESC to listOf("a.7z", "c.tar", "b.zip"), SortOrder.DATE_ASC to listOf("b.zip", "c.tar", "a.7z"),
            SortOrder.SIZE_DESC to listOf("b.zip", "a.7z", "c.tar"), SortOrder.SIZE_ASC to listOf("c.tar", "a.7z", "b.zip"))
        // Each order is picked from the sort dialog, and the list is checked with the order's name
        // as the failure message.
        for ((order, names) in expected) {
            tap(select.requireView().findViewById(R.id.iv_sort))
            assertEquals(R.id.sortDialog, destination(activity))
            val rows = (current(activity) as SortDialog).binding.recyclerView
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            // The row at order.ordinal is tapped, which assumes the dialog lists its rows in
            // SortOrder's declaration order.
            tap(rows.findViewHolderForAdapterPosition(order.ordinal)!!.itemView)
            assertEquals(order.name, names, names(select.adapter.items))
        }
    }

    @Test
    fun wrongPasswordSaysSoAndAsksAgain() {
        // Opening through ACTION_VIEW lands on the extract screen, where Extract asks for the
        // password.
        val activity = openByView(makeZip(File(storage, "Download/locked.zip"), "right", "a.txt" to "a"))
        val binding = askPassword(activity)
        binding.edtPassword.setText("wrong")
        tap(binding.btnNext)
        // A wrong password keeps the dialog open, with error_extract_password in its content and
        // the field cleared for another try.
        waitFor("the wrong password message") { binding.tvContent.text == app.getString(R.string.error_extract_password) }
        assertEquals("", binding.edtPassword.text.toString())
        assertEquals(R.id.passwordDialog, destination(activity))
        // Cancel returns to the extract screen without enqueuing any job.
        tap(binding.btnCancel)
        assertEquals(R.id.extractFragment, destination(activity))
        assertTrue(WorkKeepingJobScheduler.enqueued.isEmpty())
    }

    @Test
    fun replaceDialogNoKeepsOneFileAndNoToAllTheRest() {
        // All four entries already exist with the text mine, so the replace dialog asks about each
        // one in turn.
        val out = File(storage, "Zip/Extracted/four").apply { mkdirs() }
        val entries = listOf("one", "two", "three", "four").map { "$it.txt" to "new $it" }
        entries.forEach { File(out, it.first).writeText("mine") }
        val activity = openByView(makeZip(File(storage, "Download/four.zip"), null, *entries.toTypedArray()))
        tap((current(activity) as ExtractFragment).binding.extractButton)
        waitFor("the replace dialog") { destination(activity) == R.id.replaceDialog }
        val binding = (current(activity) as ReplaceDialog).binding as DialogReplaceBindingImpl
        // Trace: one.txt gets No and the title moves to two.txt. two.txt gets Yes and the title
        // moves to three.txt. No to all then settles three.txt and four.txt, so only two.txt is
        // overwritten.
        for ((choice, next) in listOf(binding.noText to "two.txt", binding.yesText to "three.txt", binding.noAllText to null)) {
            tap(choice)
            tap(binding.okButton)
            if (next != null) assertTrue(binding.titleText.text.toString(), binding.titleText.text.endsWith(next))
        }
        waitFor("the work to be enqueued") { WorkKeepingJobScheduler.enqueued.isNotEmpty() }
        runEnqueuedWork()
        // The expected contents follow that trace, entry by entry.
        assertEquals(listOf("mine", "new two", "mine", "mine"), entries.map { File(out, it.first).readText() })
    }

    @Test
    fun skipExtractsOnlyTheEntriesThatAreNotThere() {
        val out = File(storage, "Zip/Extracted/mix").apply { mkdirs() }
        File(out, "keep.txt").writeText("mine")
        val activity = openByView(makeZip(File(storage, "Download/mix.zip"), null, "keep.txt" to "new", "new.txt" to "new"))
        val extract = current(activity) as ExtractFragment
        // Choosing skip before Extract leads straight to an enqueued job; no replace dialog is
        // waited for.
        tap((extract.binding as FragmentExtractBindingImpl).skipLabel)
        tap(extract.binding.extractButton)
        waitFor("the work to be enqueued") { WorkKeepingJobScheduler.enqueued.isNotEmpty() }
        // ListExtract carries one ArchiveInfo per entry. keep.txt already exists, so its overwrite
        // is false; new.txt does not, so its overwrite is true.
        val chosen = runEnqueuedWork().getParcelableArrayListExtra<ArchiveInfo>("ListExtract")!!
        assertEquals(mapOf("keep.txt" to false, "new.txt" to true), chosen.associate { it.fileName to it.overwrite })
        assertEquals("mine", File(out, "keep.txt").readText())
        assertEquals("new", File(out, "new.txt").readText())
    }

    @Test
    fun anArchiveOpenedFromAnotherAppGoesStraightToExtract() {
        // Each archive MIME type must resolve to MainActivity through the manifest's ACTION_VIEW
        // filters.
        for (type in listOf("application/zip", "application/x-7z-compressed", "application/x-rar-compressed", "application/x-tar")) {
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://test.files/a"), type)
            assertEquals(type, MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        }
        val activity = openByView(makeZip(File(storage, "Download/mail.zip"), null, "a.txt" to "a"))
        assertEquals(R.id.extractFragment, destination(activity))
        val extract = current(activity) as ExtractFragment
        // The name field is prefilled with the archive's name without .zip.
        assertEquals("mail", extract.binding.edtFileName.text.toString())
        // A blank name keeps the Extract tap on the same screen.
        extract.binding.edtFileName.setText(" ")
        tap(extract.binding.extractButton)
        assertEquals(R.id.extractFragment, destination(activity))
        // For /none, PathProvider returns a cursor with no rows, and the app then opens on home.
        assertEquals(R.id.homeFragment, destination(openByView(File("/none"))))
    }

    @Test
    fun leavingRightAfterConfirmingHandsNothingOn() {
        val crashes = ArrayList<Throwable>()
        // Uncaught exceptions on the test thread, which runs the main looper under Robolectric,
        // are collected instead of ending the run. The handler is cleared afterwards.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val activity = openByView(makeZip(File(storage, "Download/quick.zip"), null, "a.txt" to "a"))
        val extract = current(activity) as ExtractFragment
        // sourcePath is emptied so the wait below can tell when the tap has set it again.
        extract.viewModel.sourcePath = ""
        tap(extract.binding.extractButton)
        waitFor("the work to be on its way") { extract.viewModel.sourcePath.isNotEmpty() }
        // Back is pressed as soon as sourcePath is set. The test then expects no crash and no
        // enqueued job.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        assertTrue(WorkKeepingJobScheduler.enqueued.isEmpty())
    }

    /** A content provider of another app: answers the _data column with the file path of the URI. */
    class PathProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a single _data column holding the URI's path; for /none the cursor has no rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { if (uri.path != "/none") addRow(arrayOf(uri.path)) }
        /**
         * Every URI reports zip as its type.
         */
        override fun getType(uri: Uri) = "application/zip"
        /**
         * Writes are not supported: insert returns null, and delete and update report no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
