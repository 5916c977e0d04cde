/*
 * Applies an item's favorite flag to the repository: when isFavorite is true the item is added,
 * otherwise it is removed. For a folder it gathers the folder and every entry beneath it, using
 * collectFiles for nested folders, and processes them all while the loading indicator is shown. A
 * plain file is handled alone, with no indicator.
 */
package app.viewmodel.coroutines

import app.model.FileModel
import app.utils.calculateSize
import com.ixvarex.zip.viewmodels.MyFileViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FavoriteJob(private val model: MyFileViewModel, private val item: FileModel) {
    suspend operator fun invoke() {
        if (File(item.getPath()).isDirectory) {
            model.isLoading.value = true
            val list = ArrayList<FileModel>()
            // The folder itself goes first, so it is added or removed along with its contents.
            list.add(item)
            withContext(Dispatchers.IO) {
                val file = File(item.getPath())
                val files = file.listFiles()
                // listFiles returns null on an I/O error, and then only the folder itself is
                // processed.
                if (files != null && files.isNotEmpty()) {
                    files.forEach { f ->
                        val fileModel = FileModel(
                            f.absolutePath.substring(f.absolutePath.lastIndexOf("/") + 1),
                            f.absolutePath,
                            f.calculateSize(),
                            0,
                            f.lastModified(),
                            false,
                            0
                        )
                        list.add(fileModel)
                        if (f.isDirectory)
                            model.repository.collectFiles(f, list)
                    }
                }
            }
            // A false flag removes all collected paths in one call, while a true flag adds each
            // entry one at a time.
            when (!item.isFavorite()) {
                true -> {
                    val values = ArrayList<String>()
                    list.forEach {
                        values.add(it.getPath())
                    }
                    model.repository.removeFavorites(values)
                }
                else -> {
                    list.forEach { model.repository.addFavorite(it) }
                }
            }
            delay(200L)
            model.isLoading.value = false
        } else {
            when (item.isFavorite()) {
                true -> model.repository.addFavorite(item)
                else -> model.repository.removeFavorite(item.getPath())
            }
        }
    }
}
