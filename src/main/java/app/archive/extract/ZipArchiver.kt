/*
 * Wraps zip4j to list, create, test and extract ZIP archives behind the ArchiveHandler interface.
 * Compress and extract switch zip4j to background-thread mode and poll the shared progressMonitor
 * field, turning its progress into EXECUTING events and ending with DONE, ERROR or NONE on
 * cancellation. Each compress or extract run replaces progressMonitor, so cancel reaches only the
 * latest run. A null or empty password opens the archive without one; otherwise its characters are
 * passed to ZipFile.
 */
package app.archive.extract

import android.content.Context
import android.util.Log
import app.model.ArchiveInfo
import app.model.Event
import app.model.EventStatus
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.lingala.zip4j.progress.ProgressMonitor
import shared.util.BindingAdapters
import java.io.File
import java.util.Collections

class ZipArchiver : ArchiveHandler {
    /**
     * Monitor of the latest compress or extract run, read by cancel; null until one of them
     * starts.
     */
    private var progressMonitor: ProgressMonitor? = null

    override fun list(path: String, password: String?): List<ArchiveInfo> {
        val list = ArrayList<ArchiveInfo>()
        val zipFile = if (password.isNullOrEmpty()) {
            ZipFile(path)
        } else {
            ZipFile(File(path), password.toCharArray())
        }
        // Reading the headers sits outside the try, so a failure here reaches the caller instead
        // of being logged.
        val headers = zipFile.fileHeaders
        try {
            // Each header becomes one ArchiveInfo whose third flag is true for file entries and
            // false for folders.
            headers.stream().forEach { fileHeader ->
                list.add(
                    ArchiveInfo(
                        fileHeader.fileName,
                        false,
                        !fileHeader.isDirectory, false, "", 24
                    )
                )
            }

        } catch (e: Exception) {
            Log.e("Zip4j", "listFileInZip: $e")
        }
        return list
    }

    override fun compress(pathCompress: List<String>, outputPath: String, password: String?, callback: (Event) -> Unit) {
        var zipFile: ZipFile
        if (password == null || password.isEmpty()) {
            zipFile = ZipFile(File(outputPath))
        } else {
            zipFile = ZipFile(File(outputPath), password.toCharArray())
        }
        val inputs = pathCompress.map { File(it) }
        // An empty input list or any missing path ends the call with ERROR before the output
        // archive is touched.
        if (inputs.isEmpty() || inputs.any { !it.exists() }) {
            callback(Event(EventStatus.ERROR, 100, "Input not exist"))
            return
        }
        progressMonitor = zipFile.progressMonitor
        // In thread mode addFolder and addFiles return at once, which is why each add is followed
        // by the polling loop below.
        zipFile.isRunInThread = true
        for ((index, input) in inputs.withIndex()) {
            if (password == null || password.isEmpty()) {
                if (input.isDirectory) zipFile.addFolder(input, ZipParameters())
                else zipFile.addFiles(Collections.singletonList(input), ZipParameters())
            } else {
                // Every input gets fresh AES-256 parameters, so all entries are encrypted with the
                // same password.
                val encryptedParameters = ZipParameters()
                encryptedParameters.isEncryptFiles = true
                encryptedParameters.encryptionMethod = EncryptionMethod.AES
                encryptedParameters.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
                if (input.isDirectory) zipFile.addFolder(input, encryptedParameters)
                else zipFile.addFiles(Collections.singletonList(input), encryptedParameters)
            }
            // The archive is written in a background thread; report its progress until it is done
            while (progressMonitor!!.state != ProgressMonitor.State.READY) {
                // Maps overall progress into 10..100: with 4 inputs, index 1 at 50% gives (1 +
                // 0.5) / 4 * 90 + 10 = 43.75, shown as 43.
                var percent = ((index + progressMonitor!!.percentDone / 100.0f) / inputs.size * 90).toInt() + 10
                if (percent > 100) percent = 100
                callback.invoke(Event(EventStatus.EXECUTING, percent, ""))
                Thread.sleep(100L)
            }
            // Any result other than SUCCESS stops adding further inputs; the outcome is reported
            // after the loop.
            if (progressMonitor!!.result != ProgressMonitor.Result.SUCCESS) break
        }
        // On cancellation the partly written archive is deleted and NONE with 0 is sent.
        if (progressMonitor!!.isCancelAllTasks) {
            File(outputPath).delete()
            callback.invoke(Event(EventStatus.NONE, 0, ""))
            return
        }
        // Results outside the three listed, such as WORK_IN_PROGRESS, send no final event.
        when(progressMonitor!!.result){
            ProgressMonitor.Result.SUCCESS -> callback.invoke(Event(EventStatus.DONE, 100, ""))
            ProgressMonitor.Result.ERROR -> callback.invoke(Event(EventStatus.ERROR, 100,
                progressMonitor!!.exception.message.toString()))
            ProgressMonitor.Result.CANCELLED -> callback.invoke(Event(EventStatus.NONE, 0, ""))
            else -> {}
        }
    }


    override fun isValidArchive(path: String): Boolean {
        return ZipFile(path).isValidZipFile
    }

    /**
     * Extraction runs on the calling thread because thread mode is only switched on afterwards;
     * any exception, such as a wrong password, yields false.
     */
    override fun checkPassword(pathCheck: String, password: String): Boolean {
        val zipFile = ZipFile(File(pathCheck), password.toCharArray())
        val headers = zipFile.fileHeaders
        var fileName = ""
        try {
            // Keeps only the first header's name; an archive with no entries leaves it empty.
            headers.stream().forEach { header ->
                if(fileName.isEmpty()) fileName = header.fileName
            }
            val monitor: ProgressMonitor = zipFile.progressMonitor
            // Extracting the first entry checks the password
            zipFile.extractFile(fileName, BindingAdapters.getTempPath())
            zipFile.isRunInThread = true
            monitor.isCancelAllTasks = true
        }catch (e: Exception){
            return false
        }
        try {
            // The temp folder holding the test extraction is removed unless the monitor still
            // reports work in progress.
            if (zipFile.progressMonitor.result != ProgressMonitor.Result.WORK_IN_PROGRESS) {
                File(BindingAdapters.getTempPath()).deleteRecursively()
            }
        } catch (e: Exception) {
        }
        return true
    }

    override fun extract(context: Context, pathExtract: String, outputPath: String, password: String?, overwrite: Boolean,
                              callback: (Event) -> Unit) {
        // A null selection list means every entry, always with the folder structure kept.
        extractEntries(pathExtract, null, outputPath, password, overwrite, true, callback)
    }

    override fun extractSelected(context: Context, pathExtract: String, listExtract: List<ArchiveInfo>, outputPath: String,
                                 password: String?, overwrite: Boolean, keepStructure: Boolean, callback: (Event) -> Unit) {
        extractEntries(pathExtract, listExtract, outputPath, password, overwrite, keepStructure, callback)
    }

    // Extracts the entries one by one (all, or those in listExtract); an existing file is kept unless overwrite or its entry says so
    private fun extractEntries(pathExtract: String, listExtract: List<ArchiveInfo>?, outputPath: String, password: String?,
                               overwrite: Boolean, keepStructure: Boolean, callback: (Event) -> Unit) {
        if (!File(pathExtract).exists()) {
            callback(Event(EventStatus.ERROR, 100, "File not exist!"))
            return
        }
        val zipFile = if (password.isNullOrEmpty()) ZipFile(pathExtract) else ZipFile(File(pathExtract), password.toCharArray())
        // Entries are matched by file name; with listExtract null, none are filtered out.
        val headers = zipFile.fileHeaders.filter { header -> listExtract == null || listExtract.any { it.fileName == header.fileName } }
        // Total bytes drive the percent; the floor of 1 avoids dividing by zero when all entries
        // are empty.
        val total = headers.sumOf { it.uncompressedSize }.coerceAtLeast(1L)
        var done = 0L
        var lastPercent = -1
        progressMonitor = zipFile.progressMonitor
        zipFile.isRunInThread = true
        for (header in headers) {
            // Without structure only the base name is used, so same-named files from different
            // folders land on one target.
            val name = if (keepStructure) header.fileName else File(header.fileName).name
            val target = File(outputPath, name)
            // Both paths are made absolute and normalized, so a name such as ../x resolves outside
            // the output folder and stops the whole run with ERROR.
            if (!target.toPath().toAbsolutePath().normalize().startsWith(File(outputPath).toPath().toAbsolutePath().normalize())) {
                callback.invoke(Event(EventStatus.ERROR, 100, "Entry is outside the output folder: ${header.fileName}"))
                return
            }
            // The per-entry overwrite flag comes from the matching selection item; first always
            // finds one because headers were filtered by the same names.
            val replace = overwrite || listExtract?.first { it.fileName == header.fileName }?.overwrite ?: false
            if (header.isDirectory) {
                if (keepStructure) target.mkdirs()
                continue
            }
            if (!target.exists() || replace) {
                // A null new name keeps the entry's own path; otherwise the file is written under
                // its base name.
                zipFile.extractFile(header, outputPath, if (keepStructure) null else name)
                while (progressMonitor!!.state != ProgressMonitor.State.READY) {
                    // With total 1000, done 400 and a 200-byte entry at 50%, the percent is (400 +
                    // 100) * 100 / 1000 = 50; events are sent only when it changes.
                    val percent = ((done + header.uncompressedSize * progressMonitor!!.percentDone / 100) * 100 / total).toInt()
                    if (percent != lastPercent) callback.invoke(Event(EventStatus.EXECUTING, percent, ""))
                    lastPercent = percent
                    Thread.sleep(10L)
                }
                // Cancellation sends NONE and returns, leaving files already extracted in place.
                if (progressMonitor!!.isCancelAllTasks) {
                    callback.invoke(Event(EventStatus.NONE, 0, ""))
                    return
                }
                if (progressMonitor!!.result == ProgressMonitor.Result.ERROR) {
                    val error = progressMonitor!!.exception
                    callback.invoke(Event(EventStatus.ERROR, 100,
                        if (error is ZipException && error.type == ZipException.Type.WRONG_PASSWORD) "Wrong password" else error.message.toString()))
                    return
                }
            }
            // Skipped files still count toward done, so the percent keeps moving past existing
            // files.
            done += header.uncompressedSize
        }
        callback.invoke(Event(EventStatus.DONE, 100, ""))
    }

    /**
     * Only flags the current monitor; the polling loops see it once zip4j stops, and with no run
     * started nothing happens.
     */
    override fun cancel() {
        try {
            progressMonitor?.isCancelAllTasks = true
        } catch (e: Exception) {
            Log.e("Zip4j", "cancelTask: $e")
        }
    }

    override fun isEncrypted(pathCheck: String): Boolean {
        return ZipFile(pathCheck).isEncrypted
    }

}
