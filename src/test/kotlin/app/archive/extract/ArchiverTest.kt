package app.archive.extract

import app.model.Event
import app.model.EventStatus
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchiverTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun folderOfTwo(): File {
        val dir = tmp.newFolder("docs")
        File(dir, "a.txt").writeText("first")
        File(dir, "b.txt").writeText("second")
        return dir
    }

    private fun compress(source: File, password: String?): Pair<File, List<Event>> {
        val out = File(tmp.root, "out.zip")
        val events = ArrayList<Event>()
        ZipArchiver().compress(source.path, out.path, password) { events.add(it) }
        return out to events
    }

    @Test
    fun zipOfAFolderListsBothFiles() {
        val (zip, events) = compress(folderOfTwo(), null)
        assertEquals(EventStatus.DONE, events.last().status)
        val names = ZipArchiver().list(zip.path, null).filter { it.isFile }.map { it.fileName }
        assertEquals(listOf("docs/a.txt", "docs/b.txt"), names.sorted())
        assertFalse(ZipArchiver().isEncrypted(zip.path))
    }

    @Test
    fun passwordMakesAnAesZipThatOnlyTheRightPasswordOpens() {
        val (zip, _) = compress(folderOfTwo(), "secret1")
        val archiver = ZipArchiver()
        assertTrue(archiver.isEncrypted(zip.path))
        assertTrue(ZipFile(zip).fileHeaders.filter { !it.isDirectory }.all { it.encryptionMethod == EncryptionMethod.AES })
        assertTrue(archiver.checkPassword(zip.path, "secret1"))
        assertFalse(archiver.checkPassword(zip.path, "wrong!!"))
    }

    @Test
    fun sevenZipArchiverListsTheEntriesOfA7z() {
        val archive = File(tmp.root, "sample.7z")
        javaClass.getResourceAsStream("/archives/sample.7z")!!.use { input -> archive.outputStream().use { input.copyTo(it) } }
        val entries = SevenZipArchiver().list(archive.path, null)
        assertTrue(entries.map { it.fileName }.toString(), entries.any { it.fileName == "hello.txt" && it.isFile })
    }
}
