/*
 * Holds the sorted and selected FileModel lists for an extract screen. applySort always stores the
 * sort order in ExtractRepository. Only when publish is true does it re-sort the current
 * sortedItems with a name, date or size comparator and republish both lists. loadData and
 * reloadFiles pass this view model to coroutine helpers launched in viewModelScope. A registered
 * ContentObserver is unregistered from the application's ContentResolver in onCleared.
 */
package com.ixvarex.zip.viewmodels

import android.app.Application
import android.database.ContentObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.browse.repository.CollatorNameComparator
import app.browse.repository.DateComparator
import app.browse.repository.ExtractRepository
import app.browse.repository.SizeComparator
import app.model.FileModel
import app.model.SortOrder
import app.viewmodel.coroutines.ExtractReloadFilesJob
import kotlinx.coroutines.launch
import java.text.Collator

class ExtractViewModel(
    val extractRepository: ExtractRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseViewModel(application) {

    var initialized = false

    @JvmField
    var restoreSearch = false

    /**
     * ContentObserver for monitoring changes
     */
    var contentObserver: ContentObserver? = null

    var loading = MutableLiveData<Boolean>()

    /**
     * Sorted list posted to the observers
     */
    val sortedItems = MutableLiveData<List<FileModel>>()

    val selectedItems = MutableLiveData<ArrayList<FileModel>>()

    /**
     * Unregistering stops the application's resolver from keeping the observer after this view
     * model is cleared; a null observer is skipped.
     */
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
            // A missing selection becomes an empty list, so the reassignment below publishes a
            // non-null value.
            val selected = selectedItems.value ?: arrayListOf()
            val sorted = when (typeSort) {
                SortOrder.AZ -> sortedItems.value.orEmpty()
                    .sortedWith(CollatorNameComparator(Collator.getInstance()))

                // Example for ZA: names b, a, c sort to a, b, c, and the reversed view reads c, b,
                // a; items that compare equal also come out in reverse order.
                SortOrder.ZA -> sortedItems.value.orEmpty()
                    .sortedWith(CollatorNameComparator(Collator.getInstance()))
                    .asReversed()

                SortOrder.DATE_DESC -> sortedItems.value.orEmpty()
                    .sortedWith(DateComparator())
                    .asReversed()

                SortOrder.DATE_ASC -> sortedItems.value.orEmpty()
                    .sortedWith(DateComparator())

                SortOrder.SIZE_DESC -> sortedItems.value.orEmpty()
                    .sortedWith(SizeComparator())
                    .asReversed()

                SortOrder.SIZE_ASC -> sortedItems.value.orEmpty()
                    .sortedWith(SizeComparator())
            }
            // toList copies the reversed view. The value setter must run on the main thread, so a
            // call with publish true must come from there.
            sortedItems.value = sorted.toList()
            // Reassigning the unchanged selection notifies its observers again after the order
            // changes.
            selectedItems.value = selected
        }
    }

    fun loadData() {
        viewModelScope.launch {
            app.viewmodel.coroutines.loadData(this@ExtractViewModel)
        }
    }

    fun reloadFiles() {
        viewModelScope.launch {
            ExtractReloadFilesJob(this@ExtractViewModel).invoke()
        }
    }


}
