/*
 * Builds lists of FileModel entries from device storage, either a recursive scan for files with
 * supported extensions or the direct children of one folder, and manages favorites through
 * favoriteDao. Both list builders scan on Dispatchers.Default, then call checkFavoriteExist to
 * copy the favorite flag and id onto entries whose path matches a stored favorite. They then sort
 * by the current sortOrder, reversing an ascending sort for the descending orders.
 * updateItemRename renames a file on disk and, for a favorited item, swaps the old favorite record
 * for the new item.
 */
package app.browse.repository

import app.db.favorites.FavoriteDao
import app.model.FileModel
import app.model.SortOrder
import app.archive.util.SupportedExtensions
import app.utils.calculateSize
import shared.util.BindingAdapters
import java.io.File
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileRepository(
    val favoriteDao: FavoriteDao,
) {
    /**
     * Read at the moment each list is sorted, so a change affects only later calls; it starts as
     * newest first.
     */
    var sortOrder: SortOrder = SortOrder.DATE_DESC

    /**
     * Compares every favorite with every file, so the cost is favorites times files. Matched
     * models are changed in place, and unmatched models keep whatever flag they already had.
     */
    suspend fun checkFavoriteExist(listFiles: MutableList<FileModel>) {
        val listFavoriteData = withContext(Dispatchers.Default) {
            FavoritesLoader(this@FileRepository, false).load()
        }
        listFavoriteData.forEach { favoriteItem ->
            listFiles.forEachIndexed { _, fileModel ->
                if (fileModel.path == favoriteItem.path) {
                    fileModel.isFavorite = true
                    fileModel.id = favoriteItem.id
                }
            }
        }
    }

    suspend fun getListCompress(): MutableList<FileModel> {
        val listFile = arrayListOf<FileModel>()
        withContext(Dispatchers.Default) {
            // The scan starts at this directory and descends through every visible subdirectory
            // below it.
            val rootDir = File(BindingAdapters.getDefaultDirectory(true))
            collectFiles(rootDir, listFile)
            checkFavoriteExist(listFile)
        }

        val collator = Collator.getInstance()

        return when (sortOrder) {
            SortOrder.AZ -> listFile.sortedWith(CollatorNameComparator(collator))
            // Reversing the ascending result gives the descending order, and entries that compare
            // equal also come out reversed.
            SortOrder.ZA -> listFile.sortedWith(CollatorNameComparator(collator)).reversed()
            SortOrder.SIZE_DESC -> listFile.sortedWith(SizeComparator()).reversed()
            SortOrder.SIZE_ASC -> listFile.sortedWith(SizeComparator())
            SortOrder.DATE_DESC -> listFile.sortedWith(DateComparator()).reversed()
            SortOrder.DATE_ASC -> listFile.sortedWith(DateComparator())
        }.toMutableList()
    }

    fun collectFiles(folder: File, listFile: MutableList<FileModel>) {
        // listFiles returns null when the path is not a readable directory; in that case, or for
        // an empty folder, nothing is added.
        val files = folder.listFiles()

        if (files == null || files.isEmpty()) {
            return
        }

        // The name is the text after the last "/", so "/a/b/book.ZIP" gives "book.ZIP".
        files.forEach { file ->
            val filename = file.absolutePath.substring(
                file.absolutePath.lastIndexOf("/") + 1
            )
            if (!file.isHidden) {
                if (file.isDirectory) {
                    // Recursion has no depth limit and adds matches straight into the shared
                    // listFile.
                    collectFiles(file, listFile)
                } else {
                    // Keep only files whose name ends with a supported extension
                    if (filename.lowercase(Locale.US).run {
                            // The name is lowercased with Locale.US first, so a name's letter case
                            // does not matter against lowercase extension entries.
                            for (extension in SupportedExtensions.commonExtensions) {
                                if (this.endsWith(extension)) return@run true
                            }
                            false
                        }) {
                        // The fourth argument is zero here; listChildFiles passes its child count
                        // in that position.
                        listFile.add(
                            FileModel(
                                filename,
                                file.absolutePath,
                                file.calculateSize(),
                                0,
                                file.lastModified(),
                                false,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    suspend fun removeFavorite(path: String) {
        favoriteDao.deleteFavoriteByPath(path)
    }

    suspend fun removeFavorites(paths: List<String>) {
        favoriteDao.deleteFavoritesByPaths(paths)
    }

    suspend fun loadFavorites(excludeSubpaths: Boolean): List<FileModel> = FavoritesLoader(this, excludeSubpaths).load()

    suspend fun addFavorite(item: FileModel) {
        favoriteDao.insert(item)
    }

    /**
     * Lists only the direct children of item, including folders, without descending into them.
     */
    suspend fun listChildFiles(item: File, isFavoritesOnly: Boolean): MutableList<FileModel> {
        val children = arrayListOf<FileModel>()
        withContext(Dispatchers.Default) {
            item.listFiles()?.forEach {
                val name = it.absolutePath.substring(it.absolutePath.lastIndexOf("/") + 1)

                if (!it.isHidden) {
                    var childCount: Int = 0
                    if (it.isDirectory) {
                        // Counts a folder's entries whose names do not start with "."; the item
                        // itself is filtered by isHidden instead.
                        it.listFiles()?.forEach { eachFile ->
                            val filename =
                                eachFile.absolutePath.substring(
                                    eachFile.absolutePath.lastIndexOf("/") + 1
                                )
                            if (!filename.startsWith(".")) {
                                childCount++
                            }
                        }
                    }
                    children.add(
                        FileModel(
                            name,
                            it.absolutePath,
                            it.calculateSize(),
                            childCount,
                            it.lastModified(),
                            false,
                            0
                        )
                    )
                }
            }
            // This must run before the filter below, because that filter reads the isFavorite flag
            // set here.
            checkFavoriteExist(children)

            if (isFavoritesOnly) {
                // Copies the entries, then refills the same children list with only the favorites.
                val temp = children.toMutableList()
                children.clear()
                temp.forEach {
                    if (it.isFavorite)
                        children.add(it)
                }
            }
        }

        val collator = Collator.getInstance()
        return when (sortOrder) {
            SortOrder.AZ -> children.sortedWith(CollatorNameComparator(collator))
            SortOrder.ZA -> children.sortedWith(CollatorNameComparator(collator)).reversed()
            SortOrder.SIZE_DESC -> children.sortedWith(SizeComparator()).reversed()
            SortOrder.SIZE_ASC -> children.sortedWith(SizeComparator())
            SortOrder.DATE_DESC -> children.sortedWith(DateComparator()).reversed()
            SortOrder.DATE_ASC -> children.sortedWith(DateComparator())
        }.toMutableList()
    }

    suspend fun updateItemRename(item: FileModel, newItem: FileModel) {
        val favoriteItems = loadFavorites(false).filter { it.path == item.path }

        // The favorites list is never null, so this only tests for empty. For a non-favorite item,
        // the file is renamed and both the result and any exception are ignored.
        if (favoriteItems.isNullOrEmpty()) {
            try {
                val sourceFile = File(item.path)
                val targetFile = File(newItem.path)
                sourceFile.renameTo(targetFile)
            } catch (e: Exception) {
            }
            return
        }
        favoriteItems.firstOrNull { favoriteItem ->
            item.path == favoriteItem.path
        }?.let {
            try {
                val sourceFile = File(it.path)
                val targetFile = File(newItem.path)
                // If the rename fails, the favorite record stays under the old path.
                if (!sourceFile.renameTo(targetFile)) return

                if (targetFile.exists()) {
                    // Takes the renamed file's timestamp, so the new favorite record carries the
                    // current date.
                    newItem.date = targetFile.lastModified()
                }
                // The old record is deleted before newItem is inserted, so the favorite ends up
                // stored only under the new path.
                removeFavorite(it.path)
                addFavorite(newItem)
            } catch (e: Exception) {
            }
        }
    }
}
