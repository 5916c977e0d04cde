/*
 * Picks the starting folder for a storage location, stores it as the view model's current path,
 * then posts the address list for that path and lists its folders. For MY_FILE the first load
 * opens the default directory and later loads open the root path.
 */
package app.viewmodel.coroutines

import android.app.Application
import app.model.StorageLocation
import com.ixvarex.zip.viewmodels.BrowseViewModel
import shared.util.BindingAdapters

suspend fun getDefaultPath(viewModel: BrowseViewModel, rootType: StorageLocation) {
    viewModel.loading.postValue(true)
    viewModel.currentPath = when (rootType) {
        StorageLocation.MY_FILE -> if (viewModel.firstLoad) BindingAdapters.getDefaultDirectory(true) else BindingAdapters.getRootPath(true)
        StorageLocation.SD_CARD -> BindingAdapters.getSdCardFile(viewModel.getApplication<Application>()).absolutePath
        StorageLocation.INTERNAL -> BindingAdapters.getRootFile().absolutePath
    }
    viewModel.repository.getAddressFromRoot(rootType, viewModel.currentPath).also { addressList ->
        viewModel.fileList.postValue(addressList)
        viewModel.listFolderFromPath(viewModel.currentPath)
    }
}
