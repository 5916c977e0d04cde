/*
 * Loads files through the extract repository, copies selection flags from the current selection
 * onto items with the same path, posts the list and clears loading after 300 ms. On the first call
 * it also registers a media store observer, so each later change reloads the list through this
 * same function.
 */
package app.viewmodel.coroutines

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.ixvarex.zip.viewmodels.ExtractViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadData(viewModel: ExtractViewModel) {
    viewModel.loading.postValue(true)
    val loadList = viewModel.extractRepository.loadFiles(viewModel.getApplication<Application>())
    // With no selection yet, nothing is carried over and every item keeps its loaded state.
    val selectedList = viewModel.selectedItems.value ?: ArrayList()
    // Keep the selection state of items that were already loaded
    for (item in loadList) {
        for (selectedItem in selectedList) {
            if (item.path == selectedItem.path) {
                item.isSelected = selectedItem.isSelected
            }
        }
    }
    viewModel.sortedItems.postValue(loadList)
    delay(300L)
    viewModel.loading.postValue(false)
    // The null check keeps one observer per view model; reloads started by the observer skip this
    // block.
    if(viewModel.contentObserver == null) {
        val contentResolver = viewModel.getApplication<Application>().contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        // Reload whenever the media store reports a change
        val callback: (Boolean) -> Unit = {
            viewModel.viewModelScope.launch {
                loadData(viewModel)
            }
        }
        val observer = ContentChangeObserver(callback, Handler(Looper.getMainLooper()))
        // Passing true also reports changes to URIs below the external files URI.
        contentResolver.registerContentObserver(uri, true, observer)
        viewModel.contentObserver = observer
    }
}
