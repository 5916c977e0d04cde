/*
 * Robolectric tests for the browse, file, compress and extract repositories over fixed folders
 * created under the emulated external storage. makeFolder writes files with known sizes and
 * modification times, so each SortOrder has exactly one expected sequence. Names starting with a
 * dot, and anything inside such folders, must appear in none of the results. The favourite tests
 * go through the DAO of the database from BindingAdapters.provideDatabase.
 */
package app.browse.repository

import android.app.Application
import android.os.Environment
import app.model.FileModel
import app.model.SortOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shared.util.BindingAdapters
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    /**
     * The file is written with size zero bytes first and its time is set afterwards, so the write
     * cannot overwrite the chosen date.
     */
    private fun file(dir: File, name: String, size: Int, date: Long) =
        File(dir, name).apply { writeBytes(ByteArray(size)); setLastModified(date) }

    /** a.zip, b.zip, C.7z and the folder sub (holding d.rar and the hidden .x), plus hidden .hidden.zip and .secret/e.zip. */
    private fun makeFolder(name: String): File {
        // Each test passes its own name so that folders under the shared storage root do not
        // collide.
        val dir = File(Environment.getExternalStorageDirectory(), name).apply { mkdirs() }
        file(dir, "b.zip", 300, 2_000_000L)
        file(dir, "a.zip", 100, 3_000_000L)
        file(dir, "C.7z", 200, 1_000_000L)
        file(dir, ".hidden.zip", 50, 9_000_000L)
        val sub = File(dir, "sub").apply { mkdirs() }
        file(sub, "d.rar", 400, 4_000_000L)
        file(sub, ".x", 1, 4_000_000L)
        // This is set after the children are written, because adding files changes a folder's
        // time; 500,000 ms makes sub the oldest entry.
        sub.setLastModified(500_000L)
        file(File(dir, ".secret").apply { mkdirs() }, "e.zip", 10, 9_000_000L)
        return dir
    }

    private fun names(items: List<FileModel>) = items.map { it.name }

    /**
     * This is a getter, so every access calls provideDatabase again.
     */
    private val database get() = BindingAdapters.provideDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun browseRepositoryListsFoldersFirstByNameWithoutHiddenEntries() = runBlocking {
        val items = BrowseRepository().listFolder(makeFolder("browse"))
        // Folders come first, then files by name ignoring case, so C.7z follows b.zip; .hidden.zip
        // and .secret are dropped.
        assertEquals(listOf("sub", "a.zip", "b.zip", "C.7z"), names(items))
        // sub holds d.rar and .x but counts as 1 item, so hidden children are not counted.
        assertEquals(1, items[0].numberItems)
    }

    @Test
    fun fileRepositorySortsTheFolderInEveryOrderWithoutHiddenEntries() = runBlocking {
        val dir = makeFolder("myfiles")
        val repository = FileRepository(database.favoriteDao())
        // Unlike in browse, sub is sorted among the files here: it ranks as the largest entry, and
        // at 500,000 ms it is the oldest.
        val expected = mapOf(
            SortOrder.AZ to listOf("a.zip", "b.zip", "C.7z", "sub"),
            SortOrder.ZA to listOf("sub", "C.7z", "b.zip", "a.zip"),
            SortOrder.SIZE_DESC to listOf("sub", "b.zip", "C.7z", "a.zip"),
            SortOrder.SIZE_ASC to listOf("a.zip", "C.7z", "b.zip", "sub"),
            SortOrder.DATE_DESC to listOf("a.zip", "b.zip", "C.7z", "sub"),
            SortOrder.DATE_ASC to listOf("sub", "C.7z", "b.zip", "a.zip")
        )
        for ((order, names) in expected) {
            repository.sortOrder = order
            assertEquals(order.name, names, names(repository.listChildFiles(dir, false)))
        }
    }

    @Test
    fun favoritesKeepSiblingFoldersAndAFailedRenameKeepsTheFavorite() = runBlocking {
        val root = File(Environment.getExternalStorageDirectory(), "fav")
        val folders = listOf("docs", "docs2", "docs/inner").map { File(root, it).apply { mkdirs() } }
        val repository = FileRepository(database.favoriteDao())
        repository.sortOrder = SortOrder.AZ
        folders.forEach { repository.addFavorite(FileModel(it.name, it.path, 0L, 0, 0L, false, 0)) }
        // With true, only docs and docs2 are listed and the nested docs/inner is left out; docs2
        // shares the prefix "docs" but is not treated as a child of it.
        assertEquals(listOf("docs", "docs2"), names(repository.loadFavorites(true)))

        // The target sits in a folder that does not exist, so the rename fails and docs2 must stay
        // a favourite under its old name.
        val moved = FileModel("moved", File(root, "gone/moved").path, 0L, 0, 0L, false, 0)
        repository.updateItemRename(repository.loadFavorites(false).single { it.name == "docs2" }, moved)
        assertEquals(listOf("docs", "docs2", "inner"), names(repository.loadFavorites(false)))
    }

    @Test
    fun fileRepositoryCollectsTheCompressedArchivesUnderTheCompressedFolder() = runBlocking {
        // The compressed-output folder is searched including its inner subfolder, while notes.txt
        // and the hidden .hid folder are skipped.
        val compressed = File(BindingAdapters.getDefaultDirectory(true))
        file(compressed, "x.zip", 10, 2_000_000L)
        file(compressed, "notes.txt", 10, 3_000_000L)
        file(File(compressed, "inner").apply { mkdirs() }, "y.tar", 30, 1_000_000L)
        file(File(compressed, ".hid").apply { mkdirs() }, "w.zip", 20, 4_000_000L)
        val repository = FileRepository(database.favoriteDao())
        repository.sortOrder = SortOrder.SIZE_DESC
        // By size, y.tar at 30 bytes outranks x.zip at 10; by date, x.zip at 2,000,000 ms is newer
        // than y.tar at 1,000,000 ms.
        assertEquals(listOf("y.tar", "x.zip"), names(repository.getListCompress()))
        repository.sortOrder = SortOrder.DATE_DESC
        assertEquals(listOf("x.zip", "y.tar"), names(repository.getListCompress()))
    }

    @Test
    fun compressRepositoryKeepsFoldersFirstAndMarksTheSelection() = runBlocking {
        val dir = makeFolder("compress")
        val repository = CompressRepository()
        // Only a.zip is passed in as selected, and every order must mark exactly that entry.
        val selected = arrayListOf(FileModel("a.zip", File(dir, "a.zip").absolutePath, 100L, 0, 0L, true, 0))
        // Folders stay first in every order; only the files after sub are sorted.
        val expected = mapOf(
            SortOrder.AZ to listOf("sub", "a.zip", "b.zip", "C.7z"),
            SortOrder.ZA to listOf("sub", "C.7z", "b.zip", "a.zip"),
            SortOrder.SIZE_DESC to listOf("sub", "b.zip", "C.7z", "a.zip"),
            SortOrder.SIZE_ASC to listOf("sub", "a.zip", "C.7z", "b.zip"),
            SortOrder.DATE_DESC to listOf("sub", "a.zip", "b.zip", "C.7z"),
            SortOrder.DATE_ASC to listOf("sub", "C.7z", "b.zip", "a.zip")
        )
        for ((order, names) in expected) {
            repository.setSortOrder(order)
            val items = repository.loadFiles(dir, selected)
            assertEquals(order.name, names, names(items))
            assertEquals(listOf("a.zip"), items.filter { it.isSelected }.map { it.name })
        }
    }

    @Test
    fun extractRepositoryFindsEveryArchiveOutsideHiddenEntries() = runBlocking {
        val dir = makeFolder("extract")
        // readme.txt is not an archive and must be left out.
        file(dir, "readme.txt", 5, 1_000L)
        val repository = ExtractRepository()
        // d.rar inside sub is found, so the search goes into subfolders; at 400 bytes and
        // 4,000,000 ms it leads both descending orders.
        val expected = mapOf(
            SortOrder.AZ to listOf("a.zip", "b.zip", "C.7z", "d.rar"),
            SortOrder.ZA to listOf("d.rar", "C.7z", "b.zip", "a.zip"),
            SortOrder.SIZE_DESC to listOf("d.rar", "b.zip", "C.7z", "a.zip"),
            SortOrder.SIZE_ASC to listOf("a.zip", "C.7z", "b.zip", "d.rar"),
            SortOrder.DATE_DESC to listOf("d.rar", "a.zip", "b.zip", "C.7z"),
            SortOrder.DATE_ASC to listOf("C.7z", "b.zip", "a.zip", "d.rar")
        )
        for ((order, names) in expected) {
            repository.sortOrder = order
            // loadFiles returns archives from all of storage, so the results are narrowed to this
            // test's folder by path prefix.
            val found = repository.loadFiles(RuntimeEnvironment.getApplication()).filter { it.path.startsWith(dir.path) }
            assertEquals(order.name, names, names(found))
        }
    }
}
