/*
 * Round-trips one favourite through the DAO: it is inserted, read back with every field, updated
 * by inserting it again, looked up by id and deleted by path, and the database is closed at the
 * end.
 */
package app.db

import android.app.Application
import app.model.FileModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shared.util.BindingAdapters

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteDaoTest {

    @Test
    fun favoriteIsStoredFoundAndDeleted() = runBlocking {
        val database = BindingAdapters.provideDatabase(RuntimeEnvironment.getApplication())
        val dao = database.favoriteDao()
        val item = FileModel("report.zip", "/storage/Zip/report.zip", 120L, 0, 1_000L, false, 0)
        item.isFavorite = true
        item.isProtected = true
        item.setExtra("secret")

        dao.checkAndInsert(item)
        val stored = dao.getFavoritesByNameAsc().single()
        assertEquals("/storage/Zip/report.zip", stored.path)
        assertEquals(120L, stored.size)
        assertTrue(stored.isFavorite && stored.isProtected)
        assertEquals("secret", stored.extra)

        stored.name = "renamed.zip"
        // Inserting the stored row again, now carrying its id, replaces it: the lookup by that id
        // returns only the new name.
        dao.checkAndInsert(stored)
        assertEquals(listOf("renamed.zip"), dao.getFavoriteById(stored.id).map { it.name })

        // The delete uses the original path, since only the name changed; afterwards no favourite
        // is left.
        dao.deleteFavoriteByPath("/storage/Zip/report.zip")
        assertTrue(dao.getFavoritesByNameAsc().isEmpty())
        database.close()
    }
}
