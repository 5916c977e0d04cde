/*
 * Pairs two archive handlers: the primary one is used whenever it accepts the path, and the
 * fallback one otherwise. listFileInArchive reads the entry list on the IO dispatcher and rewrites
 * each entry's path relative to dirName. It drops entries that would resolve outside that
 * directory and flags targets that already exist as regular files.
 */
package app.browse.repository

import app.archive.extract.ArchiveHandler
import app.archive.extract.SevenZipArchiver
import app.archive.extract.ZipArchiver
import app.model.ArchiveInfo
import app.model.FileModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRepository {

    val primaryExtractor: ArchiveHandler = ZipArchiver()
    val fallbackExtractor: ArchiveHandler = SevenZipArchiver()

    /**
     * Chooses a handler the same way listFileInArchive does, so the password check goes to
     * whichever handler lists the archive.
     */
    fun checkPassword(path: String, password: String): Boolean =
        (if (primaryExtractor.isValidArchive(path)) primaryExtractor else fallbackExtractor).checkPassword(path, password)


    suspend fun listFileInArchive(
        file: FileModel,
        dirName: String
    ): ArrayList<ArchiveInfo> {
        val archiveContent = ArrayList<ArchiveInfo>()
        withContext(Dispatchers.IO) {
            archiveContent.addAll(
                if (primaryExtractor.isValidArchive(file.path)) {
                    primaryExtractor.list(file.path, file.extra)
                } else {
                    fallbackExtractor.list(
                        file.path,
                        file.extra
                    )
                }
            )
            // The base is made absolute and normalized so the prefix test compares resolved paths.
            val baseDir = File("$dirName/").toPath().toAbsolutePath().normalize()
            val iterator = archiveContent.iterator()
            while (iterator.hasNext()) {
                val content = iterator.next()
                // Strip everything up to the first "/" of the entry name
                val name: String =
                    if (content.fileName.indexOf("/") != -1) {
                        // For example, root/sub/a.txt becomes sub/a.txt, so the archive's top
                        // folder is not repeated under dirName.
                        content.fileName.substring(content.fileName.indexOf("/") + 1)
                    } else {
                        content.fileName
                    }
                val targetPath = "$dirName/$name"
                // Path.startsWith compares whole name elements, so /out2 is not inside /out. With
                // dirName /out, the entry top/../../etc/x resolves to /etc/x and is removed.
                if (!File(targetPath).toPath().toAbsolutePath().normalize().startsWith(baseDir)) {
                    iterator.remove()
                    continue
                }
                content.fullPath = targetPath
                // A directory at the target counts as not existing, so only an existing file is
                // flagged.
                content.exists = File(content.fullPath).exists() && !File(
                    content.fullPath
                ).isDirectory
            }
        }
        return archiveContent
    }
}
