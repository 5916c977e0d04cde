/*
 * Reloads the model's files from the repository's compress list, and toggles the loading flag only
 * when isLoading is set.
 */
package app.viewmodel.coroutines

import com.ixvarex.zip.viewmodels.MyFileViewModel
import kotlinx.coroutines.delay

class CompressListJob(private val model: MyFileViewModel, private val isLoading: Boolean) {
    suspend operator fun invoke() {
        if (isLoading)
            model.isLoading.value = true
        val result = model.repository.getListCompress()
        model.files.value = result
        if (isLoading) {
            // Keeps the indicator visible 300 ms after the list is posted.
            delay(300L)
            model.isLoading.value = false
        }
    }
}
