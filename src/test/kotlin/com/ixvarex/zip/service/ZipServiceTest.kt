/*
 * Drives ZipService end to end under Robolectric. Each test builds the intent extras the app's
 * screens build, and runJob calls the service's onHandleWork on a worker thread while the main
 * looper is pumped, so broadcasts reach a ZipEventReceiver and are collected as events. The
 * resulting archives or extracted trees are then checked with zip4j and the app's ZipArchiver and
 * SevenZipArchiver. ZipService's static isTaskRunning and cancelRequested flags outlive a single
 * test, so reset clears them after each one.
 */
package com.ixvarex.zip.service

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.archive.extract.SevenZipArchiver
import app.archive.extract.ZipArchiver
import app.model.ArchiveInfo
import app.model.Event
import app.model.EventStatus
import app.model.FileModel
import app.model.StorageLocation
import net.lingala.zip4j.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zip.service.ZipEventReceiver
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZipServiceTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // These flags are static, so a value left by the cancel test would otherwise carry into
        // the next test run in the same JVM.
        ZipService.isTaskRunning = false
        ZipService.cancelRequested = false
    }

    /**
     * Fills name, path, length and last-modified time from the file; the remaining positional
     * fields are fixed at 0 or false.
     */
    private fun model(file: File) = FileModel(file.name, file.path, file.length(), 0, file.lastModified(), false, 0)

    private fun selection(): ArrayList<FileModel> {
        // TemporaryFolder refuses a second "docs" folder, so this may be called only once per
        // test.
        val docs = tmp.newFolder("docs")
        File(docs, "a.txt").writeText("first")
        File(docs, "b.txt").writeText("second")
        // Two loose files plus a folder give four file entries: one.txt, two.txt, docs/a.txt and
        // docs/b.txt.
        return arrayListOf(model(tmp.newFile("one.txt").apply { writeText("one") }), model(tmp.newFile("two.txt").apply { writeText("two") }), model(docs))
    }

    /** The intent CompressFragment.submitCompression builds. */
    private fun compressIntent(files: ArrayList<FileModel>, output: File, password: String) =
        Intent(context, ZipService::class.java).apply {
            putExtra("TypeZip", true)
            putExtra("FilesSelected", files)
            putExtra("Output", output.path)
            putExtra("Password", password)
            putExtra("TypeSave", StorageLocation.MY_FILE.ordinal)
        }

    /** The intent ExtractFragment / ExtractFilesObserver build (ListExtract only when the entries were listed). */
    private fun extractIntent(archive: File, output: File, password: String, entries: ArrayList<ArchiveInfo>? = null) =
        Intent(context, ZipService::class.java).apply {
            putExtra("TypeZip", false)
            putExtra("FilesSelected", arrayListOf(model(archive)))
            // Without this extra the tests expect the whole archive to be extracted.
            if (entries != null) putExtra("ListExtract", entries)
            putExtra("Output", output.path)
            putExtra("Password", password)
            putExtra("TypeSave", StorageLocation.MY_FILE.ordinal)
        }

    /** Enqueues the work as the app does, runs it on its own thread and returns the events MainActivity's receiver got. */
    private fun runJob(intent: Intent, whileRunning: (List<Event>) -> Unit = {}): List<Event> {
        val events = ArrayList<Event>()
        val receiver = ZipEventReceiver()
        // LiveData delivers to this observer on the main thread, so events arrive only while the
        // looper below is idled.
        receiver.events.observeForever { events.add(it) }
        context.registerReceiver(receiver, IntentFilter("Broadcast"), Context.RECEIVER_NOT_EXPORTED)
        ZipService.enqueueWork(context, intent)
        // The controller creates the service with a context; onHandleWork is then called directly
        // by reflection, not through the queue that enqueueWork fills.
        val controller = Robolectric.buildService(ZipService::class.java).create()
        val service = controller.get()
        val work = ZipService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // The work runs off the main thread so this loop can keep idling the main looper, which
        // delivers broadcasts and lets whileRunning react mid-job.
        val worker = thread { work.invoke(service, intent) }
        while (worker.isAlive) {
            // Advances virtual time in 20 ms steps, or 1000 ms steps once a cancel has been
            // requested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (ZipService.cancelRequested) 1000 else 20))
            whileRunning(events)
            Thread.sleep(10)
        }
        // A final two-second idle delivers any broadcast posted just before the worker finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.destroy()
        context.unregisterReceiver(receiver)
        // NONE events are dropped, so a caller's last() is the last meaningful status.
        return events.filter { it.status != EventStatus.NONE }
    }

    /**
     * Maps relative path to content, e.g. "docs/a.txt" to "first"; a directory that was never
     * created gives an empty map.
     */
    private fun tree(dir: File) = dir.walk().filter { it.isFile }.associate { it.relativeTo(dir).path to it.readText() }

    @Test
    fun compressTwoFilesAndAFolderToZipWithAndWithoutPasswordAndTo7z() {
        val files = selection()
        // The same selection is compressed three ways: plain zip, password-protected zip and plain
        // 7z.
        for ((name, password) in listOf("plain.zip" to "", "locked.zip" to "123456", "plain.7z" to "")) {
            val output = File(tmp.root, name)
            val events = runJob(compressIntent(files, output, password))
            assertTrue(name, events.any { it.status == EventStatus.EXECUTING })
            assertEquals(name, EventStatus.DONE, events.last().status)
            assertFalse(ZipService.isTaskRunning)
            val archiver = if (name.endsWith(".7z")) SevenZipArchiver() else ZipArchiver()
            // Directory entries are dropped and names sorted, because the order of entries in the
            // archive is not fixed.
            val names = archiver.list(output.path, password).filter { it.isFile }.map { it.fileName }
            assertEquals(name, listOf("docs/a.txt", "docs/b.txt", "one.txt", "two.txt"), names.sorted())
        }
        assertTrue(ZipFile(File(tmp.root, "locked.zip")).isEncrypted)
        assertFalse(ZipFile(File(tmp.root, "plain.zip")).isEncrypted)
    }

    @Test
    fun extractAZipWithItsPasswordAndRefuseAWrongOne() {
        val archive = File(tmp.root, "locked.zip")
        runJob(compressIntent(selection(), archive, "123456"))
        val refused = File(tmp.root, "refused")
        // A wrong password must end with ERROR as the final event, and the next assertion checks
        // that no file was written.
        assertEquals(EventStatus.ERROR, runJob(extractIntent(archive, refused, "654321")).last().status)
        assertTrue(tree(refused).isEmpty())
        val output = File(tmp.root, "locked")
        assertEquals(EventStatus.DONE, runJob(extractIntent(archive, output, "123456")).last().status)
        assertEquals(mapOf("one.txt" to "one", "two.txt" to "two", "docs/a.txt" to "first", "docs/b.txt" to "second"), tree(output))
    }

    @Test
    fun extractA7zFullyAndOnlyAChosenEntry() {
        val archive = File(tmp.root, "sample.7z")
        // Copies a bundled test archive from the classpath so the 7z extractor is tested on a file
        // this code did not produce.
        javaClass.getResourceAsStream("/archives/sample.7z")!!.use { input -> archive.outputStream().use { input.copyTo(it) } }
        val all = File(tmp.root, "all")
        assertEquals(EventStatus.DONE, runJob(extractIntent(archive, all, "")).last().status)
        assertTrue(File(all, "hello.txt").isFile)

        val made = File(tmp.root, "made.7z")
        runJob(compressIntent(selection(), made, ""))
        // Only docs/b.txt is passed as ListExtract, so the extracted tree must contain that one
        // file.
        val chosen = ArrayList(SevenZipArchiver().list(made.path, "").filter { it.fileName == "docs/b.txt" })
        val output = File(tmp.root, "chosen")
        assertEquals(EventStatus.DONE, runJob(extractIntent(made, output, "", chosen)).last().status)
        assertEquals(mapOf("docs/b.txt" to "second"), tree(output))
    }

    @Test
    fun replaceDialogChoicesKeepOneExistingFileAndOverwriteAnother() {
        val archive = File(tmp.root, "docs.zip")
        runJob(compressIntent(selection(), archive, ""))
        val output = tmp.newFolder("out")
        File(output, "one.txt").writeText("mine")
        File(output, "two.txt").writeText("mine")
        // "No" for one.txt, "Yes" for two.txt; new entries keep overwrite = true
        val choices = ArrayList(ZipArchiver().list(archive.path, "").onEach { it.overwrite = it.fileName != "one.txt" })
        assertEquals(EventStatus.DONE, runJob(extractIntent(archive, output, "", choices)).last().status)
        // one.txt had overwrite false, so the existing content stays; two.txt had overwrite true
        // and is replaced.
        assertEquals("mine", File(output, "one.txt").readText())
        assertEquals("two", File(output, "two.txt").readText())
        assertEquals("first", File(output, "docs/a.txt").readText())
    }

    @Test
    fun cancelMidWayLeavesNoPartialArchive() {
        // 32 shl 20 is 33,554,432 bytes of seeded random data, which hardly compresses, so the job
        // runs long enough to be cancelled while it is still running.
        val big = tmp.newFile("big.bin").apply { writeBytes(Random(1).nextBytes(32 shl 20)) }
        for (name in listOf("big.zip", "big.7z")) {
            val output = File(tmp.root, name)
            val events = runJob(compressIntent(arrayListOf(model(big)), output, "")) {
                // The cancel flag is set only after the first EXECUTING event, so the job is
                // stopped after it has started.
                if (it.any { e -> e.status == EventStatus.EXECUTING }) ZipService.cancelRequested = true
            }
            assertFalse(name, output.exists())
            // A cancelled job leaves no output file, and neither DONE nor ERROR is reported.
            assertFalse(name, events.any { it.status == EventStatus.DONE || it.status == EventStatus.ERROR })
            assertFalse(ZipService.isTaskRunning)
        }
    }
}
