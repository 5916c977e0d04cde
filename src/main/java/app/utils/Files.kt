/*
 * Storage helpers. The free-space lookup and the recursive size feed the space check, and the
 * storage roots and real paths come from BindingAdapters.
 */
package app.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.webkit.MimeTypeMap
import app.model.FileModel
import shared.util.BindingAdapters
import java.io.File
import java.util.Locale

/**
 * A directory's size is the sum of its regular files at every depth. The folders themselves add
 * nothing.
 */
fun File.calculateSize(): Long = if (isDirectory) walkTopDown().filter { it.isFile }.sumOf { it.length() } else length()

fun String.ensureFolder() {
    File(this).mkdirs()
}

fun rootFolder(): File = File(Environment.getExternalStorageDirectory(), "Zip")

fun getAvailableMemory(context: Context, path: String): Long {
    var folder: File? = File(BindingAdapters.getRealPath(context, path))
    // Climbs to the nearest existing ancestor so that StatFs gets a real path. If no ancestor
    // exists, the storage root is used.
    while (folder != null && !folder.exists()) {
        folder = folder.parentFile
    }
    return StatFs((folder ?: BindingAdapters.getRootFile()).absolutePath).availableBytes
}

/**
 * The comparison is strict, so a total equal to the free space counts as not enough.
 */
fun hasEnoughSpace(context: Context, files: List<FileModel>, available: Long): Boolean =
    files.sumOf { File(it.path).calculateSize() } < available

/**
 * Example: " a:b*.zip " becomes "ab.zip".
 */
fun String.sanitize(): String = trim().replace(Regex("[\\\\/:*?\"<>|]"), "")

fun Context.isStorageRoot(path: String): Boolean =
    path == BindingAdapters.getRootFile().absolutePath ||
        (BindingAdapters.isSdCardAvailable(this) && path == BindingAdapters.getSdCardFile(this).absolutePath)

/**
 * A path without a dot gives an empty extension. MimeTypeMap returns null for an unknown
 * extension.
 */
fun getMimeType(path: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase(Locale.US))
