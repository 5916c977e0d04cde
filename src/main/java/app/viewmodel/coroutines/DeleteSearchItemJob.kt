/*
 * Deletes one search result from disk, clears its favorite entry and rescans its path for the
 * media store. It then removes the result from the model's suggestions.
 */
package app.viewmodel.coroutines

import android.media.MediaScannerConnection
import app.model.FileModel
import com.ixvarex.zip.viewmodels.MyFileViewModel
import java.io.File

class DeleteSearchItemJob(private val model: MyFileViewModel, private val item: FileModel) {
    suspend operator fun invoke() {
        val file = File(item.getPath())
        if (file.exists()) {
            if (file.isDirectory) {
                file.deleteRecursively()
            } else {
                file.delete()
            }
        }
        if (item.isFavorite())
            model.repository.removeFavorite(item.getPath())
        MediaScannerConnection.scanFile(
            model.getApplication(), arrayOf(item.getPath()), null, null
        )
        val suggestions = model.suggestions.value?.toMutableList() ?: ArrayList()
        // Removal uses FileModel equality, and the item leaves suggestions even if the delete
        // failed.
        suggestions.remove(item)
        model.suggestions.value = suggestions
    }
}
