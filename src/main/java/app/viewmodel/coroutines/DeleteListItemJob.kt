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

            val f = File(item.getPath())
            if (f.exists()) {
                when {
                    f.isDirectory -> f.deleteRecursively()
                    else -> f.delete()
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
                val list1 = ArrayList<FileModel>()
                suggestions.forEach { src ->
                    items.forEach { select ->
                        if (src.getPath() == select.getPath() && !File(select.getPath()).exists()) {
                            list1.add(src)
                        }
                    }
                }
                list1.forEach {
                    suggestions.remove(it)
                }
                list1.clear()
                val file1 = model.files.value?.toMutableList() ?: ArrayList()
                file1.forEach { src ->
                    items.forEach { select ->
                        if (src.getPath() == select.getPath() && !File(select.getPath()).exists()) {
                            list1.add(src)
                        }
                    }
                }
                list1.forEach {
                    file1.remove(it)
                }
                model.files.postValue(file1)
                model.suggestions.value = suggestions
                model.selectedFiles.value = ArrayList()
            }

            false -> {
                model.selectedFiles.value = ArrayList()
                when (model.mode) {
                    OperationType.COMPRESS -> model.viewModelScope.launch { CompressListJob(model, isLoading = true).invoke() }
                    OperationType.EXTRACT -> model.listItemsInFolder(model.currentPath, useLoading = true)
                    OperationType.FAVORITE -> model.getFavorite(useLoading = true)
                }
            }
        }
    }
}
