package app.viewmodel.coroutines

import android.app.Application
import app.model.StorageLocation
import com.ixvarex.zip.viewmodels.BrowseViewModel
import shared.util.BindingAdapters

suspend fun getDefaultPath(viewModel: BrowseViewModel, rootType: StorageLocation) {
    viewModel.loading.j(true)
    viewModel.currentPath = when (rootType) {
        StorageLocation.DEVICE -> if (viewModel.firstLoad) BindingAdapters.getInternalPath(true) else BindingAdapters.getRootPath(true)
        StorageLocation.SD_CARD -> BindingAdapters.getSdCardFile(viewModel.getApplication<Application>()).absolutePath
        StorageLocation.LIBRARY -> BindingAdapters.getRootFile().absolutePath
    }
    viewModel.repository.getAddressFromRoot(rootType, viewModel.currentPath).also { addressList ->
        viewModel.fileList.j(addressList)
        viewModel.listFolderFromPath(viewModel.currentPath)
    }
}
