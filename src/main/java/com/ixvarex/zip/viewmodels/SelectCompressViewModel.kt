/*
 * Backs a screen for choosing files to compress by keeping the current directory listing, the
 * selection and a loading flag in LiveData. Listing runs in viewModelScope, asks the repository
 * for the directory's entries and posts them. The first listing also registers a MediaStore
 * observer that re-lists currentPath on each change. Sorting reorders the list already held,
 * putting folders before files, and onCleared unregisters the observer.
 */
package com.ixvarex.zip.viewmodels

import android.app.Application
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.model.FileModel
import app.model.SortOrder
import app.browse.repository.CollatorNameComparator
import app.browse.repository.CompressRepository
import app.browse.repository.DateComparator
import app.browse.repository.SizeComparator
import app.viewmodel.coroutines.ContentChangeObserver
import app.viewmodel.coroutines.OnCheckItemCoroutine
import app.viewmodel.coroutines.ReloadFilesCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.Collator

class SelectCompressViewModel(
    private val compressRepository: CompressRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Created at most once, by the first listFileFromPath run, and released in onCleared.
     */
    private var contentObserver: ContentObserver? = null

    private var pendingRefresh: Boolean = false

    @JvmField
    var needResetSearch = false

    var loadingState = MutableLiveData<Boolean>()
    var fileList = MutableLiveData<List<FileModel>>()
    val selectedFiles = MutableLiveData<ArrayList<FileModel>>()

    /**
     * The observer callback reads this when a change fires, so it re-lists whatever path is set
     * then, not the path it was registered with.
     */
    var currentPath = ""

    override fun onCleared() {
        contentObserver?.also {
            getApplication<Application>().contentResolver.unregisterContentObserver(it)
        }
    }

    var pathState = MutableLiveData<String>()
    /**
     * The order is always handed to the repository; the held list is reordered only when sortList
     * is true and the list is non-null and non-empty.
     */
    fun sortFiles(type: SortOrder, sortList: Boolean) {
        compressRepository.setSortOrder(type)

        if (sortList) {
            fileList.value?.let { list ->
                if (list.isNotEmpty()) {
                    var sortedList = when (type) {
                        SortOrder.AZ -> {
                            list.sortedWith(
                                CollatorNameComparator(
                                    Collator.getInstance()
                                )
                            )
                        }
                        // ZA, DATE_DESC and SIZE_DESC each reverse the ascending comparator's
                        // result rather than using their own comparators.
                        SortOrder.ZA -> {
                            list.sortedWith(
                                CollatorNameComparator(
                                    Collator.getInstance()
                                )
                            )
                                .reversed()
                        }
                        SortOrder.DATE_DESC -> {
                            list.sortedWith(DateComparator()).reversed()
                        }
                        SortOrder.DATE_ASC -> {
                            list.sortedWith(DateComparator())
                        }
                        SortOrder.SIZE_DESC -> {
                            list.sortedWith(SizeComparator()).reversed()
                        }
                        SortOrder.SIZE_ASC -> {
                            list.sortedWith(SizeComparator())
                        }
                    }.toMutableList()

                    // Separate files from folders
                    val folderList = ArrayList<FileModel>()
                    val fileList = ArrayList<FileModel>()
                    // Partitioning keeps the sorted order inside each group; a path that is not an
                    // existing directory counts as a file. Example with AZ: b.txt, a/, c/ sorts to
                    // a/, b.txt, c/ and ends as a/, c/, b.txt.
                    for (f in sortedList) {
                        if (File(f.path).isDirectory) {
                            folderList.add(f)
                        } else {
                            fileList.add(f)
                        }
                    }

                    // The local list shadows the property, hence this.; setting value directly
                    // requires the main thread.
                    this.fileList.value = folderList + fileList
                }
            }
        }
    }

    /**
     * The current selection is passed to loadFiles along with the directory.
     */
    fun listFileFromPath(path: String, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) loadingState.postValue(true)
            // Get all files and folders under selected directory path
            val fileEntityList: List<FileModel> =
                compressRepository.loadFiles(
                    File(path),
                    selectedFiles.value
                )
            // The loading flag stays true for at least a further 100 ms after loading, then clears
            // before the new list is posted.
            if (showLoading) {
                delay(100)
                loadingState.postValue(false)
            }
            fileList.postValue(fileEntityList)

            // Only the first call registers, so later calls never change the captured showLoading
            // flag.
            if (contentObserver == null) {
                // Descendant notifications are enabled, so changes under any external content URI
                // trigger a reload.
                val uri = MediaStore.Files.getContentUri("external")
                val handler =
                    Handler(Looper.getMainLooper())
                val callback = ContentChangeObserver(
                    {
                        listFileFromPath(currentPath, showLoading)
                    },
                    handler
                )

                getApplication<Application>().contentResolver.registerContentObserver(
                    uri,
                    true,
                    callback
                )
                contentObserver = callback
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onCheckItem(item: FileModel) {
        // The coroutine object is cast to a suspend block; it receives this ViewModel and the
        // tapped item.
        viewModelScope.launch(block = OnCheckItemCoroutine(this, item, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun reloadFiles() {
        // Same cast pattern; the reload logic lives in ReloadFilesCoroutine, which gets this
        // ViewModel.
        viewModelScope.launch(block = ReloadFilesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
