package com.ixvarex.zip.viewmodels

import android.app.Application
import android.database.ContentObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.browse.repository.ExtractRepository
import app.model.FileModel
import app.model.SortOrder
import java.text.Collator

class ExtractViewModel(
    private val extractRepository: ExtractRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseViewModel(application) {

    var initialized = false

    /**
     * ContentObserver for monitoring changes
     */
    private var contentObserver: ContentObserver? = null

    var loading = MutableLiveData<Boolean>()

    /**
     * Sorted list posted to the observers
     */
    val sortedItems = MutableLiveData<List<FileModel>>()

    val selectedItems = MutableLiveData<ArrayList<FileModel>>()

    override fun onCleared() {
        contentObserver?.let {
            getApplication<Application>().contentResolver.unregisterContentObserver(it)
        }
    }

    /**
     * Applies the given sort type to the list
     *
     * @param typeSort The type of sort we want to apply
     * @param publish If set to true it will post the list to the observer
     */
    fun applySort(typeSort: SortOrder, publish: Boolean) {
        extractRepository.sortOrder = typeSort

        if (publish) {
            val selected = selectedItems.d() ?: arrayListOf()
            val sorted = when (typeSort) {
                SortOrder.NAME -> sortedItems.d().orEmpty()
                    .sortedWith(LocalizedNameComparator(Collator.getInstance()))

                SortOrder.NAME_Z -> sortedItems.d().orEmpty()
                    .sortedWith(CollatedNameComparator(Collator.getInstance()))
                    .asReversed()

                SortOrder.SIZE_0 -> sortedItems.d().orEmpty()
                    .sortedWith(MarkOrderComparator())
                    .asReversed()

                SortOrder.SIZE_9 -> sortedItems.d().orEmpty()
                    .sortedWith(MarkOrderComparatorAlt())

                SortOrder.DATE_0 -> sortedItems.d().orEmpty()
                    .sortedWith(KeyOrderComparator())
                    .asReversed()

                SortOrder.DATE_9 -> sortedItems.d().orEmpty()
                    .sortedWith(KeyOrderComparatorAlt())
            }
            sortedItems.i(sorted.toList())
            selectedItems.i(selected)
        }
    }


}
