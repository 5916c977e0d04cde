/*
 * Lists a folder's non-hidden entries off the main thread as FileModel rows and marks those whose
 * path appears in the caller's selection. It then orders them by the repository's current sort
 * order and puts folders ahead of files. setSortOrder only affects later loadFiles calls, and
 * sortFiles picks the comparator for each order.
 */
package app.browse.repository

import app.model.FileModel
import app.model.SortOrder
import app.utils.calculateSize
import java.io.File
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists the files and folders of a folder for the compress-selection screen. */
class CompressRepository {
    private var sortOrder: SortOrder = SortOrder.DATE_DESC

    fun setSortOrder(order: SortOrder) {
        sortOrder = order
    }

    /**
     * An unreadable folder or a plain file gives an empty list, and a null selection marks nothing
     * as selected.
     */
    suspend fun loadFiles(folder: File, selected: ArrayList<FileModel>?): List<FileModel> = withContext(Dispatchers.IO) {
        val items = folder.listFiles()?.filter { !it.isHidden }?.map { file ->
            FileModel(
                file.name,
                file.absolutePath,
                file.calculateSize(),
                file.listFiles()?.count { !it.isHidden } ?: 0,
                file.lastModified(),
                selected?.any { it.path == file.absolutePath } == true,
                0
            )
        }.orEmpty()
        val sorted = sortFiles(items, sortOrder)
        // This split is stable, so with AZ the list [a.txt, b/] becomes [b/, a.txt] and each group
        // keeps its sorted order.
        sorted.filter { File(it.path).isDirectory } + sorted.filter { !File(it.path).isDirectory }
    }
}

internal fun sortFiles(items: List<FileModel>, order: SortOrder): List<FileModel> = when (order) {
    SortOrder.AZ -> items.sortedWith(CollatorNameComparator(Collator.getInstance()))
    SortOrder.ZA -> items.sortedWith(CollatorNameComparator(Collator.getInstance())).reversed()
    SortOrder.DATE_DESC -> items.sortedWith(DateComparator()).reversed()
    SortOrder.DATE_ASC -> items.sortedWith(DateComparator())
    SortOrder.SIZE_DESC -> items.sortedWith(SizeComparator()).reversed()
    SortOrder.SIZE_ASC -> items.sortedWith(SizeComparator())
}
