/*
 * Holds the file browser's state as LiveData: the listed files, search suggestions, selected files
 * and a loading flag. refreshByMode picks the source of the list from mode: a reload for COMPRESS,
 * the current folder for EXTRACT, or the repository's favorites for FAVORITE. Each loader runs in
 * viewModelScope and posts its result to files. Suggestions are filtered from whatever files
 * currently holds.
 */
package com.ixvarex.zip.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.browse.repository.FileRepository
import app.model.FileModel
import app.model.OperationType
import app.base.BaseViewModel
import app.viewmodel.coroutines.CompressListJob
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyFileViewModel(val repository: FileRepository, application: Application) : BaseViewModel(application) {
    var isLoading = MutableLiveData<Boolean>()
    val files = MutableLiveData<List<FileModel>>()
    var mode:OperationType = OperationType.COMPRESS

    var loading = false
    var currentPath = ""
    val selectedFiles = MutableLiveData<ArrayList<FileModel>>()

    var filterText = ""
    val suggestions = MutableLiveData<List<FileModel>>()
    var searchText:String = ""

    @JvmField
    var restoreSearch = false

    fun checkFavoriteRename(oldModel:FileModel, newModel:FileModel , textSearch: String?){
        viewModelScope.launch {
            repository.updateItemRename(oldModel, newModel)
            if(textSearch == null){
                refreshByMode()
            }else{
                // While a search is showing, matching entries are renamed in place, without
                // posting files, and the suggestions are then rebuilt from the updated list.
                files.value?.forEach {
                    if(it.path == oldModel.path){
                        it.name = newModel.name
                        it.path = newModel.path
                    }
                }
                suggestFiles(textSearch)
            }
        }
    }

    suspend fun getItemSearch(textSearch:String):List<FileModel>{
        var items = ArrayList<FileModel>()
        withContext(Dispatchers.IO) {
            // Selection is matched by path, so a copied model still counts as selected.
            val selected = selectedFiles.value ?: ArrayList()
            // toList() iterates a snapshot, so replacing files during the search does not affect
            // this loop.
            files.value?.toList()?.forEach {
                val name = it.name.lowercase(Locale.US)
                // Matching ignores case under Locale.US, so "Report.ZIP" matches "zip".
                if(name.contains(textSearch.lowercase(Locale.US))){
                    // Flags are set on the copy, so the models held in files keep their own
                    // isSelected.
                    val newModel = it.copy()
                    newModel.isSelected = false
                    newModel.isFavorite = it.isFavorite
                    // Keep the selection state of files that are already selected
                    selected.forEach {
                        if(newModel.path == it.path){
                            newModel.isSelected = true
                        }
                    }
                    items.add(newModel)
                }
            }
        }
        return items
    }

    fun refreshByMode(){
        when(mode){
            OperationType.COMPRESS ->  reloadFiles()
            OperationType.EXTRACT -> listItemsInFolder(currentPath)
            OperationType.FAVORITE ->  getFavorite(true)
        }
    }
    fun getFavorite(useLoading:Boolean){
        viewModelScope.launch {
            if(useLoading){
                isLoading.postValue(true)
            }
            val items = repository.loadFavorites(true)
            files.postValue(items)
            if(useLoading){
                // The indicator is cleared 300 ms after the list is posted.
                delay(300)
                isLoading.postValue(false)
            }
        }

    }

    fun listItemsInFolder(path:String,useLoading:Boolean = true){
        // currentPath is set before the launch, so a later refreshByMode in EXTRACT mode lists
        // this same folder.
        currentPath = path
        viewModelScope.launch {
            if(useLoading){
                isLoading.postValue(true)
            }
            val file = File(path)
            // In FAVORITE mode, only favorite children are asked of the repository.
            val isFavoritesOnly:Boolean = mode == OperationType.FAVORITE
            files.postValue(repository.listChildFiles(file,isFavoritesOnly))
            if(useLoading){
                delay(300)
                isLoading.postValue(false)
            }
        }
    }

    fun reloadFiles(useLoading:Boolean = true){
        viewModelScope.launch{
            // When loading is true, this call starts no new job.
            if(loading){
                return@launch
            }
            CompressListJob(this@MyFileViewModel,useLoading).invoke()
        }
    }


    fun suggestFiles(textSearch:String){
        viewModelScope.launch {
            // Empty text clears suggestions at once, without the delay.
            if(textSearch.isEmpty()){
                suggestions.postValue(emptyList())
            }else{
                // Earlier launches are not cancelled, so each call posts its own result after 100
                // ms.
                delay(100)
                suggestions.postValue(getItemSearch(textSearch))
            }
        }
    }

    /**
     * JvmName avoids a JVM signature clash with the setter generated for the var of the same name.
     */
    @JvmName("applyMode") fun setMode(m: OperationType) { mode = m }
    @JvmName("applyFilterText") fun setFilterText(text: String) { filterText = text }
}
