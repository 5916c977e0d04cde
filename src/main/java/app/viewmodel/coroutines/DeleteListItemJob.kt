/*
 * Deletes the selected files and folders, drops favorites whose paths are gone and rescans the Zip
 * folder, then refreshes the model. With model.loading true it prunes the deleted entries from
 * suggestions and files in place; otherwise it clears the selection and reloads the list for the
 * current mode.
 */
package app.viewmodel.coroutines

import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.model.FileModel
import app.model.OperationType
import app.utils.ensureFolder
import com.ixvarex.zip.viewmodels.MyFileViewModel
import java.io.File
import kotlinx.coroutines.launch

class DeleteListItemJob(private val model: MyFileViewModel, private val items: List<FileModel>) {
    suspend operator fun invoke() {
        val listFav = ArrayList<String>()
        items.forEach { item ->
            if (item.isFavorite())
                listFav.add(item.getPath())

            val file = File(item.getPath())
            if (file.exists()) {
                when {
                    file.isDirectory -> file.deleteRecursively()
                    else -> file.delete()
                }
            }
        }
        model.repository.removeFavorites(listFav.filter { !File(it).exists() })
        val zipFolder = Environment.getExternalStorageDirectory().absolutePath + "/Zip"
        zipFolder.ensureFolder()
        MediaScannerConnection.scanFile(
            model.getApplication(),
            arrayOf(zipFolder),
            null,
            null
        )
        when (model.loading) {
            true -> {
                val suggestions = model.suggestions.value?.toMutableList() ?: ArrayList()
                // Matches are collected first and removed after the scan, because removing them
                // inside forEach over the same list would throw ConcurrentModificationException.
                val removed = ArrayList<FileModel>()
                suggestions.forEach { src ->
                    items.forEach { select ->
                        if (src.getPath() == select.getPath() && !File(select.getPath()).exists()) {
                            removed.add(src)
                        }
                    }
                }
                removed.forEach {
                    suggestions.remove(it)
                }
                // The buffer is reused for files, so it is emptied first.
                removed.clear()
                val files = model.files.value?.toMutableList() ?: ArrayList()
                files.forEach { src ->
                    items.forEach { select ->
                        if (src.getPath() == select.getPath() && !File(select.getPath()).exists()) {
                            removed.add(src)
                        }
                    }
                }
                removed.forEach {
                    files.remove(it)
                }
                // files is posted, so it may arrive after suggestions and the selection, which are
                // set directly.
                model.files.postValue(files)
                model.suggestions.value = suggestions
                model.selectedFiles.value = ArrayList()
            }

            false -> {
                model.selectedFiles.value = ArrayList()
                when (model.mode) {
                    // COMPRESS reloads in a separate coroutine, so this job can finish before that
                    // list arrives.
                    OperationType.COMPRESS -> model.viewModelScope.launch { CompressListJob(model, isLoading = true).invoke() }
                    OperationType.EXTRACT -> model.listItemsInFolder(model.currentPath, useLoading = true)
                    OperationType.FAVORITE -> model.getFavorite(useLoading = true)
                }
            }
        }
    }
}
