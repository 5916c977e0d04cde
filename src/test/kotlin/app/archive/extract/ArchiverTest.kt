/*
 * Robolectric tests that run the zip and 7z archive handlers end to end on real files in a
 * temporary folder. Each test builds inputs with selection or folderOfTwo and drives compress,
 * extract or extractSelected through run, which collects the Events the handler reports. It then
 * checks the status of the last event and the extracted tree that tree reads back. The tests cover
 * passwords and AES, extracting a chosen entry flat or with its folders, per-entry overwrite
 * choices, tar, gz and bz2 output, a refused rar target and cancelling part way.
 */
package app.archive.extract

import app.model.ArchiveInfo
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchiverTest {
    /**
     * TemporaryFolder gives each test a fresh root that JUnit deletes afterwards, so output names
     * such as out.zip can repeat across tests.
     */
    @get:Rule val tmp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun folderOfTwo(): File {
        // newFolder throws if docs already exists under the root, so a second call in the same
        // test needs the folder deleted first.
        val dir = tmp.newFolder("docs")
        File(dir, "a.txt").writeText("first")
        File(dir, "b.txt").writeText("second")
        return dir
    }

    /** Two loose files and a folder, as the compress screen hands them over. */
    private fun selection(): List<String> {
        val one = tmp.newFile("one.txt").apply { writeText("one") }
        val two = tmp.newFile("two.txt").apply { writeText("two") }
        // Only paths are returned; the folder's files end up as docs/a.txt and docs/b.txt, which
        // matches expectedTree.
        return listOf(one.path, two.path, folderOfTwo().path)
    }

    /**
     * The job gets a callback that appends each event in order; the tests read the list as soon as
     * the job returns, so they rely on the handler reporting every event before it returns.
     */
    private fun run(job: ((Event) -> Unit) -> Unit): List<Event> {
        val events = ArrayList<Event>()
        job { events.add(it) }
        return events
    }

    private fun compress(archiver: ArchiveHandler, inputs: List<String>, name: String, password: String?): Pair<File, List<Event>> {
        val out = File(tmp.root, name)
        // The output file is returned even when the job fails, so callers can check that nothing
        // was written.
        return out to run { archiver.compress(inputs, out.path, password, it) }
    }

    /**
     * Maps the path of each regular file, relative to dir, to its text. For example,
     * out/docs/a.txt becomes "docs/a.txt" to "first". Empty folders are left out, and a missing
     * dir yields an empty map, which the refused-extraction check relies on.
     */
    private fun tree(dir: File) = dir.walk().filter { it.isFile }.associate { it.relativeTo(dir).path to it.readText() }

    private val expectedTree = mapOf("one.txt" to "one", "two.txt" to "two", "docs/a.txt" to "first", "docs/b.txt" to "second")

    @Test
    fun zipOfTwoFilesAndAFolderHoldsThemAll() {
        val (zip, events) = compress(ZipArchiver(), selection(), "out.zip", null)
        assertEquals(EventStatus.DONE, events.last().status)
        // list also returns directory entries, so only file entries are kept before their sorted
        // names are compared with the four expected paths.
        val names = ZipArchiver().list(zip.path, null).filter { it.isFile }.map { it.fileName }
        assertEquals(expectedTree.keys.sorted(), names.sorted())
        assertFalse(ZipArchiver().isEncrypted(zip.path))
    }

    @Test
    fun passwordMakesAnAesZipThatOnlyTheRightPasswordOpens() {
        val (zip, _) = compress(ZipArchiver(), selection(), "out.zip", "secret1")
        val archiver = ZipArchiver()
        assertTrue(archiver.isEncrypted(zip.path))
        // The headers are read with zip4j directly, so this check does not depend on the
        // archiver's own isEncrypted; directory entries are skipped.
        assertTrue(ZipFile(zip).fileHeaders.filter { !it.isDirectory }.all { it.encryptionMethod == EncryptionMethod.AES })
        assertTrue(archiver.checkPassword(zip.path, "secret1"))
        assertFalse(archiver.checkPassword(zip.path, "wrong!!"))

        val out = File(tmp.root, "extracted")
        val done = run { archiver.extract(context, zip.path, out.path, "secret1", true, it) }
        assertEquals(EventStatus.DONE, done.last().status)
        // At least one EXECUTING progress event must arrive before DONE.
        assertTrue(done.any { it.status == EventStatus.EXECUTING })
        assertEquals(expectedTree, tree(out))

        val refused = File(tmp.root, "refused")
        val wrong = run { archiver.extract(context, zip.path, refused.path, "wrong!!", true, it) }
        assertEquals(EventStatus.ERROR, wrong.last().status)
        // An empty password must fail just like a wrong one.
        val missing = run { archiver.extract(context, zip.path, refused.path, "", true, it) }
        assertEquals(EventStatus.ERROR, missing.last().status)
        // Both failed attempts must leave nothing in the target folder.
        assertTrue(tree(refused).isEmpty())
    }

    @Test
    fun sevenZipRoundTripWithAndWithoutPassword() {
        val inputs = selection()
        // An empty password, rather than null, still produces an unencrypted 7z.
        val (plain, events) = compress(SevenZipArchiver(), inputs, "out.7z", "")
        assertEquals(EventStatus.DONE, events.last().status)
        assertFalse(SevenZipArchiver().isEncrypted(plain.path))
        val out = File(tmp.root, "plain")
        assertEquals(EventStatus.DONE, run { SevenZipArchiver().extract(context, plain.path, out.path, "", true, it) }.last().status)
        assertEquals(expectedTree, tree(out))

        // Only the two loose files go into the locked archive, so the expected tree has no docs
        // entries.
        val (locked, _) = compress(SevenZipArchiver(), inputs.take(2), "locked.7z", "secret1")
        val archiver = SevenZipArchiver()
        assertTrue(archiver.isEncrypted(locked.path))
        assertFalse(archiver.checkPassword(locked.path, "wrong!!"))
        assertTrue(archiver.checkPassword(locked.path, "secret1"))
        val opened = File(tmp.root, "opened")
        // A failed extraction into opened must not stop the correct one that follows into the same
        // folder.
        assertEquals(EventStatus.ERROR, run { archiver.extract(context, locked.path, opened.path, "wrong!!", true, it) }.last().status)
        assertEquals(EventStatus.DONE, run { archiver.extract(context, locked.path, opened.path, "secret1", true, it) }.last().status)
        assertEquals(mapOf("one.txt" to "one", "two.txt" to "two"), tree(opened))
    }

    @Test
    fun sevenZipExtractsAllOrOnlyTheChosenEntry() {
        val sample = File(tmp.root, "sample.7z")
        // Copies the bundled sample archive out of the test resources, because the handler works
        // on file paths; the !! fails at once if the resource is absent.
        javaClass.getResourceAsStream("/archives/sample.7z")!!.use { input -> sample.outputStream().use { input.copyTo(it) } }
        val entries = SevenZipArchiver().list(sample.path, null)
        // The listed names serve as the failure message, so a failure shows what was actually
        // found.
        assertTrue(entries.map { it.fileName }.toString(), entries.any { it.fileName == "hello.txt" && it.isFile })
        val all = File(tmp.root, "all")
        assertEquals(EventStatus.DONE, run { SevenZipArchiver().extract(context, sample.path, all.path, null, true, it) }.last().status)
        assertTrue(File(all, "hello.txt").isFile)

        val (made, _) = compress(SevenZipArchiver(), selection(), "two.7z", null)
        val chosen = SevenZipArchiver().list(made.path, null).filter { it.fileName == "docs/b.txt" }
        val flat = File(tmp.root, "flat")
        val kept = File(tmp.root, "kept")
        // The two calls differ only in their final flag: with false the entry lands as b.txt
        // without its folder, and with true it keeps docs/b.txt.
        assertEquals(EventStatus.DONE, run { SevenZipArchiver().extractSelected(context, made.path, chosen, flat.path, null, false, false, it) }.last().status)
        assertEquals(EventStatus.DONE, run { SevenZipArchiver().extractSelected(context, made.path, chosen, kept.path, null, false, true, it) }.last().status)
        assertEquals(mapOf("b.txt" to "second"), tree(flat))
        assertEquals(mapOf("docs/b.txt" to "second"), tree(kept))
    }

    @Test
    fun replaceChoicesKeepOrOverwriteExistingFiles() {
        for (archiver in listOf(ZipArchiver(), SevenZipArchiver())) {
            // Each pass archives only the docs folder, and the file extension chooses the format.
            val (archive, _) = compress(archiver, listOf(folderOfTwo().path), if (archiver is ZipArchiver) "r.zip" else "r.7z", null)
            val out = tmp.newFolder()
            File(out, "docs").mkdirs()
            File(out, "docs/a.txt").writeText("mine")
            File(out, "docs/b.txt").writeText("mine")
            // the replace dialog: "No" for a.txt, "Yes" for b.txt
            val choices = archiver.list(archive.path, null).onEach { it.overwrite = !it.fileName.endsWith("a.txt") }
            val events = run { archiver.extractSelected(context, archive.path, choices, out.path, null, false, true, it) }
            assertEquals(EventStatus.DONE, events.last().status)
            assertEquals(mapOf("docs/a.txt" to "mine", "docs/b.txt" to "second"), tree(out))
            // Deletes the docs folder under the root so that the next pass's folderOfTwo can
            // create it again.
            tmp.root.resolve("docs").deleteRecursively()
        }
    }

    @Test
    fun tarGzAndBz2RoundTripAndRarIsRefused() {
        val inputs = selection()
        // Keys are output names and values are the trees expected after extraction: the gz gives
        // back one.txt, while the bz2 gives a file named one.
        val expected = mapOf("out.tar" to expectedTree, "one.gz" to mapOf("one.txt" to "one"), "one.bz2" to mapOf("one" to "one"))
        for ((name, files) in expected) {
            // Only the tar takes the whole selection; the single-stream formats get just one.txt.
            val (archive, events) = compress(SevenZipArchiver(), if (name == "out.tar") inputs else inputs.take(1), name, null)
            assertEquals(name, EventStatus.DONE, events.last().status)
            val out = File(tmp.root, "x-$name")
            assertEquals(name, EventStatus.DONE, run { SevenZipArchiver().extract(context, archive.path, out.path, null, true, it) }.last().status)
            assertEquals(name, files, tree(out))
        }
        // several files in a gz go into a tar first
        val (gz, _) = compress(SevenZipArchiver(), inputs, "many.gz", null)
        // Listing the gz shows only the inner many.tar.
        assertEquals(listOf("many.tar"), SevenZipArchiver().list(gz.path, null).map { it.fileName })

        // rar is refused as an output format: the job ends in ERROR and no file is created.
        val (rar, events) = compress(SevenZipArchiver(), inputs, "out.rar", null)
        assertEquals(EventStatus.ERROR, events.last().status)
        assertFalse(rar.exists())
    }

    @Test
    fun cancelMidWayLeavesNoPartialArchive() {
        // 16 shl 20 is 16 × 1,048,576 bytes, or 16 MiB, of random data; seed 1 makes every run
        // write the same bytes.
        val big = tmp.newFile("big.bin").apply { writeBytes(Random(1).nextBytes(16 shl 20)) }
        for (archiver in listOf(ZipArchiver(), SevenZipArchiver())) {
            val name = if (archiver is ZipArchiver) "big.zip" else "big.7z"
            // The trailing lambda selects the overload below, which calls cancel on every
            // EXECUTING event.
            val (archive, events) = compress(archiver, listOf(big.path), name, null) { archiver.cancel() }
            // A cancelled job ends with status NONE rather than ERROR, and no output file is left.
            assertEquals(name, EventStatus.NONE, events.last().status)
            assertFalse(name, archive.exists())
        }
    }

    /**
     * This overload forwards each event to the collector first and then calls onProgress on
     * EXECUTING events, so the cancel runs inside the handler's own callback.
     */
    private fun compress(archiver: ArchiveHandler, inputs: List<String>, name: String, password: String?, onProgress: () -> Unit): Pair<File, List<Event>> {
        val out = File(tmp.root, name)
        return out to run { cb -> archiver.compress(inputs, out.path, password) { cb(it); if (it.status == EventStatus.EXECUTING) onProgress() } }
    }
}
