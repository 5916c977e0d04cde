/*
 * Keeps the state of a folder browser and fills it from BrowseRepository inside viewModelScope.
 * getAddressFromPath sets loading, picks the root from storageType, resolves the target path and
 * records it in currentPath. It then posts the repository's address list to fileList and awaits
 * listFolderFromPath, which posts the folder contents to contentList and clears loading after a
 * short pause. load hands the whole view model to getDefaultPath for the chosen storage.
 */
package com.ixvarex.zip.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.browse.repository.BrowseRepository
import app.model.BrowseModel
import app.model.FileModel
import app.model.StorageLocation
import app.viewmodel.coroutines.getDefaultPath
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.util.BindingAdapters
import java.io.File

class BrowseViewModel(
    private val browseRepository: BrowseRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseViewModel(application) {

    var firstLoad = true

    val repository get() = browseRepository

    /**
     * Holds the resolved path, so after a blank argument it contains the storage root.
     */
    var currentPath: String = ""
    /**
     * Chooses the root in getAddressFromPath: SD_CARD uses the card's root, and any other value
     * uses the device root.
     */
    var storageType = StorageLocation.INTERNAL
    var fileList = MutableLiveData<List<BrowseModel>>()
    var contentList = MutableLiveData<List<FileModel>>()
    var loading = MutableLiveData<Boolean>()

    /**
     * Lists all folders and files at the specified path
     *
     * @param path the path to list
     *
     */
    suspend fun listFolderFromPath(path: String) {
        val result = browseRepository.listFolder(File(path))
        contentList.postValue(result)
        // The loading flag stays true for 300 ms after the contents are posted.
        delay(300L)
        loading.postValue(false)
    }

    /**
     * Loads the root listing and the contents of the given path,
     * a blank path falls back to the root of the selected storage
     */
    fun getAddressFromPath(path: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val folder: File
            val realRoot: String

            if (storageType == StorageLocation.SD_CARD) {
                folder = BindingAdapters.getSdCardFile(getApplication<Application>())
                realRoot = folder.absolutePath
            } else {
                folder = BindingAdapters.getRootFile()
                realRoot = folder.absolutePath
            }
            // Example: a blank or whitespace-only path with SD_CARD selected resolves to the card
            // root's absolute path.
            val folderPath = path.ifBlank {
                realRoot
            }
            currentPath = folderPath
            fileList.postValue(browseRepository.getAddressFromPath(realRoot, folderPath))
            listFolderFromPath(path = folderPath)

        }
    }

    fun load(type: StorageLocation) {
        viewModelScope.launch {
            getDefaultPath(this@BrowseViewModel, type)
        }
    }

}
