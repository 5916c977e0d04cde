/*
 * Shows loading, waits 300 ms, then replaces the model's suggestions with the getItemSearch
 * results for the query and hides loading.
 */
package app.viewmodel.coroutines

import com.ixvarex.zip.viewmodels.MyFileViewModel
import kotlinx.coroutines.delay

class SearchTextJob(private val model: MyFileViewModel, private val query: String) {
    suspend operator fun invoke() {
        model.isLoading.value = true
        delay(300L)
        val list = model.getItemSearch(query)
        model.suggestions.value = list
        model.isLoading.value = false
    }
}
