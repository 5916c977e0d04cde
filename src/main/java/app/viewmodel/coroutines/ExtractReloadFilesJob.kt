/*
 * Marks each sorted item as selected when its path matches any entry in selectedItems, then
 * republishes the list so observers redraw.
 */
package app.viewmodel.coroutines

import com.ixvarex.zip.viewmodels.ExtractViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtractReloadFilesJob(private val model: ExtractViewModel) {
    suspend operator fun invoke() {
        val items = model.sortedItems.value ?: emptyList()
        // The flags change on the existing item objects, and reassigning the same list afterwards
        // notifies observers.
        withContext(Dispatchers.IO) {
            val selected = model.selectedItems.value ?: ArrayList()
            items.forEach { item ->
                item.isSelected = false
                selected.forEach { select ->
                    if (item.getPath() == select.getPath()) {
                        item.isSelected = true
                    }
                }
            }
        }
        model.sortedItems.value = items
    }
}
