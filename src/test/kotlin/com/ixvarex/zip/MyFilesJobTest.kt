/*
 * Tests the saved-files screen reached from home: its rename, favorite, delete, search, sort,
 * share and open actions. Results are checked against the rows shown and also against the disk or
 * the view model's repository. placeFiles writes three archives of distinct size and age before
 * each test. openMyFiles starts the app and waits until the list shows all three. Row menus open
 * in separate windows, found through the window manager shadow, and dialogs are found among the
 * nav host's fragments. settle polls a condition against a five-second real deadline, running the
 * main looper between tries.
 */
package com.ixvarex.zip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.SortOrder
import com.ixvarex.zip.ui.dialogs.rename.RenameDialog
import com.ixvarex.zip.ui.myfile.MyFileFragment
import com.shared.android.util.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import shared.util.BindingAdapters
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyFilesJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openMyFiles, or directly when a test restarts the app.
     */
    private lateinit var activity: Activity
    private lateinit var compressed: File

    @Before
    fun placeFiles() {
        AppUtils.lastClickTime = 0L
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The archives are placed in the directory BindingAdapters.getDefaultDirectory(true)
        // returns, which the list is expected to show.
        compressed = File(BindingAdapters.getDefaultDirectory(true))
        // alpha is 300 bytes, Beta 100 and gamma 200, modified one minute apart in that order, so
        // gamma is newest. Beta's capital B checks that name order ignores case.
        listOf("alpha.zip" to 300, "Beta.zip" to 100, "gamma.zip" to 200).forEachIndexed { i, (name, size) ->
            File(compressed, name).apply { writeBytes(ByteArray(size)); setLastModified(1_600_000_000_000L + i * 60_000L) }
        }
    }

    @Test
    fun renameFavoriteAndDeleteFromHome() {
        val fragment = openMyFiles()
        // Renaming to report keeps the .zip extension, so report.zip replaces alpha.zip on disk.
        menu(fragment, "alpha.zip", R.id.tv_rename)
        rename("report")
        settle { rows(fragment).contains("report.zip") }
        assertTrue(File(compressed, "report.zip").exists())
        assertFalse(File(compressed, "alpha.zip").exists())

        menu(fragment, "Beta.zip", R.id.tv_favorite)
        // Favoriting Beta makes it the only row on the favorite tab.
        tab(R.string.tab_favorite)
        settle { rows(fragment) == listOf("Beta.zip") }

        tab(R.string.tab_compressed)
        settle { rows(fragment).size == 3 }
        menu(fragment, "gamma.zip", R.id.tv_delete)
        tapDialogButton(R.string.delete)
        // After gamma is deleted, only Beta.zip and report.zip remain, and gamma's file is gone
        // from disk.
        settle { rows(fragment) == listOf("Beta.zip", "report.zip") }
        assertFalse(File(compressed, "gamma.zip").exists())
    }

    @Test
    fun renameRefusesEmptyTakenAndInvalidNames() {
        val fragment = openMyFiles()
        menu(fragment, "alpha.zip", R.id.tv_rename)
        // Every name is refused and the dialog stays open: empty, gamma (whose .zip exists),
        // bad*name, and a.b. The special_characters message left showing comes from a.b, so a dot
        // is treated as a special character.
        for (name in listOf("", "gamma", "bad*name", "a.b")) rename(name)
        assertTrue(nav().currentDestination!!.id == R.id.renameDialog)
        // Sizes of 300 and 200 show that neither alpha.zip nor gamma.zip was renamed or
        // overwritten.
        assertEquals(300, File(compressed, "alpha.zip").length())
        assertEquals(200, File(compressed, "gamma.zip").length())
        val window = dialog<RenameDialog>().requireDialog().window!!.decorView
        assertTrue(find(window) { it is TextView && it.text == app.getString(R.string.special_characters) } != null)
    }

    @Test
    fun searchMatchesAnyCaseAsTypedAndFromTheKeyboard() {
        val fragment = openMyFiles()
        tap(activity.findViewById(R.id.iv_search))
        val search = activity.findViewById<EditText>(R.id.edt_search)
        // Matching ignores case and finds text anywhere in the name: ALPHA finds alpha.zip, and mm
        // finds gamma.zip.
        search.setText("ALPHA")
        settle { rows(fragment) == listOf("alpha.zip") }
        search.setText("mm")
        settle { rows(fragment) == listOf("gamma.zip") }
        search.setText("beta")
        // The keyboard's search action must give the same result as typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { rows(fragment) == listOf("Beta.zip") }
    }

    @Test
    fun sortOrders() {
        val fragment = openMyFiles()
        // AZ puts alpha before Beta even though B comes before a in character codes, so name order
        // ignores case. Dates run alpha, Beta, gamma from oldest to newest; sizes run alpha 300,
        // gamma 200, Beta 100.
        val expected = mapOf(
            SortOrder.AZ to listOf("alpha.zip", "Beta.zip", "gamma.zip"),
            SortOrder.ZA to listOf("gamma.zip", "Beta.zip", "alpha.zip"),
            SortOrder.DATE_DESC to listOf("gamma.zip", "Beta.zip", "alpha.zip"),
            SortOrder.DATE_ASC to listOf("alpha.zip", "Beta.zip", "gamma.zip"),
            SortOrder.SIZE_DESC to listOf("alpha.zip", "gamma.zip", "Beta.zip"),
            SortOrder.SIZE_ASC to listOf("Beta.zip", "gamma.zip", "alpha.zip"),
        )
        for ((order, names) in expected) {
            fragment.sortFiles(order)
            settle { rows(fragment) == names }
            // After each order, the view model reloads and must keep the chosen order, not just
            // the adapter.
            fragment.viewModel.reloadFiles(false)
            settle { fragment.viewModel.files.value!!.map { it.name } == names }
        }
    }

    @Test
    fun favoriteFollowsRenameAndGoesWithDelete() {
        val fragment = openMyFiles()
        // Favorite state is read from the repository rather than from the screen.
        menu(fragment, "Beta.zip", R.id.tv_favorite)
        settle { favorites(fragment) == listOf("Beta.zip") }
        // Renaming alpha, which is not a favorite, must not add it to favorites; the later check
        // that favorites equal only kept.zip confirms this.
        menu(fragment, "alpha.zip", R.id.tv_rename)
        rename("taxes-final")
        settle { rows(fragment).contains("taxes-final.zip") }
        assertTrue(File(compressed, "taxes-final.zip").exists())
        assertFalse(File(compressed, "alpha.zip").exists())
        menu(fragment, "Beta.zip", R.id.tv_rename)
        rename("kept")
        // The favorite follows Beta through its rename to kept.zip, and the list item is flagged
        // as a favorite.
        settle { favorites(fragment) == listOf("kept.zip") }
        assertTrue(fragment.viewModel.files.value!!.single { it.name == "kept.zip" }.isFavorite)

        // A fresh start of the app must still show kept.zip on the favorite tab; openMyFiles is
        // told not to start yet another.
        activity = AppStarter.start()
        val again = openMyFiles(startApp = false)
        tab(R.string.tab_favorite)
        settle { rows(again) == listOf("kept.zip") }
        menu(again, "kept.zip", R.id.tv_delete)
        tapDialogButton(R.string.delete)
        // Deleting the favorite removes it from the repository's favorites as well as from the
        // tab.
        settle { favorites(again).isEmpty() && rows(again).isEmpty() }
        assertFalse(File(compressed, "kept.zip").exists())
    }

    @Test
    fun longPressSelectsSeveralToShareAndRowsOpen() {
        val fragment = openMyFiles()
        // A long press starts selection with alpha; a plain tap then adds gamma.
        row(fragment, "alpha.zip").performLongClick()
        idle()
        tap(row(fragment, "gamma.zip"))
        tap(activity.findViewById(R.id.iv_share))
        val share = shadowOf(activity).nextStartedActivity
        // Share sends both picked files as stream URIs in one ACTION_SEND_MULTIPLE, in list order.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("alpha.zip", "gamma.zip"), uris.map { it.lastPathSegment })

        // A docs folder with one text file is placed in the extracted root for the extracted tab
        // to list.
        val extracted = File(BindingAdapters.getRootPath(true), "docs").apply { mkdirs() }
        File(extracted, "notes.txt").writeText("hello")
        tab(R.string.tab_extracted)
        settle { rows(fragment) == listOf("docs") }
        // Tapping a folder row lists its contents. Tapping a file row starts ACTION_VIEW with the
        // MIME type of the file's extension.
        tap(row(fragment, "docs"))
        settle { rows(fragment) == listOf("notes.txt") }
        tap(row(fragment, "notes.txt"))
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("text/plain", open.type)
        assertEquals("notes.txt", open.data!!.lastPathSegment)
    }

    /**
     * With startApp false, the activity already set is reused. The wait for three rows assumes the
     * compressed tab is current and shows the fixture files.
     */
    private fun openMyFiles(startApp: Boolean = true): MyFileFragment {
        if (startApp) activity = AppStarter.start()
        tap(find(activity.window.decorView) { it is TextView && it.text == app.getString(R.string.my_files) }!!)
        settle { nav().currentDestination?.id == R.id.myFileFragment }
        val fragment = navHost().childFragmentManager.primaryNavigationFragment as MyFileFragment
        settle { rows(fragment).size == 3 }
        return fragment
    }

    private fun nav() = Navigation.findNavController(activity, R.id.my_nav_host_fragment)

    private fun navHost() =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

    private inline fun <reified T : DialogFragment> dialog(): T =
        navHost().childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * If the laid-out child count differs from the adapter's item count, the list is mid-update.
     * In that case ["?"] is returned, which matches no expectation and keeps settle polling.
     */
    private fun rows(fragment: MyFileFragment): List<String> {
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_file)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
            .takeIf { it.size == (fragment.fileAdapter.items?.size ?: 0) } ?: listOf("?")
    }

    /**
     * single() fails when no shown row, or more than one, has this name.
     */
    private fun row(fragment: MyFileFragment, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_my_file)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == name }
    }

    /**
     * Reads favorite names from the view model's repository, blocking the test thread until the
     * call returns.
     */
    private fun favorites(fragment: MyFileFragment) =
        runBlocking { fragment.viewModel.repository.loadFavorites(false).map { it.name } }

    private fun menu(fragment: MyFileFragment, name: String, item: Int) {
        tap(row(fragment, name).findViewById(R.id.iv_more))
        // The row menu is a popup in its own window, so it is looked up among the window manager's
        // views. The last window holding the item is taken as the newest.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.getSystemService(Context.WINDOW_SERVICE)).views
        tap(windows.last { it.findViewById<View>(item) != null }.findViewById(item))
    }

    private fun rename(name: String) {
        settle { nav().currentDestination?.id == R.id.renameDialog }
        val window = dialog<RenameDialog>().requireDialog().window!!.decorView
        // The name is typed without an extension; the done button then applies it.
        window.findViewById<EditText>(R.id.edt_name).setText(name)
        idle()
        tap(find(window) { it is TextView && it.text == app.getString(R.string.done) }!!)
    }

    private fun tapDialogButton(text: Int) {
        // Waits only for the delete dialog's destination, then taps the button with the given
        // label in the one dialog attached to the nav host.
        settle { nav().currentDestination?.id == R.id.dialogDelete }
        val window = navHost().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .requireDialog().window!!.decorView
        tap(find(window) { it is TextView && it.text == app.getString(text) }!!)
    }

    /**
     * Taps the parent of the matching label inside ll_tab.
     */
    private fun tab(label: Int) =
        tap(find(activity.findViewById(R.id.ll_tab)) { it is TextView && it.text == app.getString(label) }!!.parent as View)

    private fun tap(view: View) {
        // Idling before the tap lets pending UI work finish, so the view being tapped is current.
        idle()
        AppStarter.tap(view)
        idle()
    }

    /**
     * Advances the main looper by 400 ms of virtual time, running delayed posts that fall due in
     * that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Fails once five seconds of real time pass. Each try sleeps 20 ms for background threads,
        // then runs what is already due on the main looper without advancing its clock.
        while (!until()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        // Pre-order depth-first search that checks the view itself before its children; null when
        // nothing matches.
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
