/*
 * Lists archive files on a background dispatcher for the extract picker. It walks internal storage
 * and, when a mounted SD card is found, that card too. It skips hidden folders and hidden files
 * and keeps files whose lower-cased name ends with a supported extension. Each file becomes a
 * FileModel of name, path, size and modified time, and the list goes through sortFiles with
 * sortOrder.
 */
package app.browse.repository

import android.app.Application
import app.archive.util.SupportedExtensions
import app.model.FileModel
import app.model.SortOrder
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.util.BindingAdapters

/** Finds every archive on the device storage for the extract-selection screen. */
class ExtractRepository {
    var sortOrder: SortOrder = SortOrder.DATE_DESC

    suspend fun loadFiles(application: Application): List<FileModel> = withContext(Dispatchers.IO) {
        val roots = mutableListOf(BindingAdapters.getRootFile())
        if (BindingAdapters.isSdCardAvailable(application)) {
            roots.add(BindingAdapters.getSdCardFile(application))
        }
        val archives = roots.flatMap { root ->
            root.walkTopDown().onEnter { !it.isHidden }.filter { file ->
                val name = file.name.lowercase(Locale.US)
                file.isFile && !file.isHidden && SupportedExtensions.allExtensions.any { name.endsWith(it) }
            }.map { FileModel(it.name, it.absolutePath, it.length(), 0, it.lastModified(), false, 0) }.toList()
        }
        sortFiles(archives, sortOrder)
    }
}
