package com.ixvarex.zip.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.browse.repository.FileRepository
import app.model.FileModel
import app.model.OperationType
import app.viewmodel.coroutines.CompressListJob
import core.base.BaseViewModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q.r.s_2

class MyFileViewModel(val repository: FileRepository, application: Application) : BaseViewModel(application) {
    var isLoading = s_2<Boolean>()
    val files = s_2<List<FileModel>>()
    var mode:OperationType = OperationType.COMPRESS

    var loading = false
    var currentPath = ""
    val selectedFiles = s_2<ArrayList<FileModel>>()

    var filterText = ""
    val suggestions = s_2<List<FileModel>>()
    var searchText:String = ""

    fun checkFavoriteRename(oldModel:FileModel, newModel:FileModel , textSearch: String?){
        viewModelScope.launch {
            repository.updateItemRename(oldModel, newModel)
            if(textSearch == null){
                refreshByMode()
            }else{
                files.d()?.forEach {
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
            val selected = selectedFiles.d() ?: ArrayList()
            files.d()?.toList()?.forEach {
                val name = it.name.toLowerCase(Locale.US)
                if(name.contains(textSearch)){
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
            OperationType.DECOMPRESS -> listItemsInFolder(currentPath)
            OperationType.FAVORITE ->  getFavorite(true)
        }
    }
    fun getFavorite(useLoading:Boolean){
        viewModelScope.launch {
            if(useLoading){
                isLoading.j(true)
            }
            val items = repository.loadFavorites(true)
            files.j(items)
            if(useLoading){
                delay(300)
                isLoading.j(false)
            }
        }

    }

    fun listItemsInFolder(path:String,useLoading:Boolean = true){
        currentPath = path
        viewModelScope.launch {
            if(useLoading){
                isLoading.j(true)
            }
            val file = File(path)
            val isFile:Boolean = mode == OperationType.FAVORITE
            files.j(repository.listChildFiles(file,isFile))
            if(useLoading){
                delay(300)
                isLoading.j(false)
            }
        }
    }

    fun reloadFiles(useLoading:Boolean = true){
        viewModelScope.launch{
            if(loading){
                return@launch
            }
            CompressListJob(this@MyFileViewModel,useLoading).processing()
        }
    }


    fun suggestFiles(textSearch:String){
        viewModelScope.launch {
            if(textSearch.isEmpty()){
                suggestions.j(emptyList())
            }else{
                delay(100)
                suggestions.j(getItemSearch(textSearch))
            }
        }
    }


}
