/*
 * Shows loading while, on the IO dispatcher, asks the primary extractor whether the archive is
 * encrypted if it accepts the file, else the fallback extractor, then posts the answer to
 * runningLiveData and hides loading.
 */
package app.viewmodel.coroutines

import com.ixvarex.zip.viewmodels.ActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkEncrypted(viewModel: ActivityViewModel, pathFile: String){
    viewModel.loadingLiveData.postValue(true)
    val isLocked = withContext(Dispatchers.IO){
        val archiver = if (viewModel.taskRepository.primaryExtractor.isValidArchive(pathFile))
            viewModel.taskRepository.primaryExtractor else viewModel.taskRepository.fallbackExtractor
        archiver.isEncrypted(pathFile)
    }
    viewModel.loadingLiveData.postValue(false)
    viewModel.runningLiveData.postValue(isLocked)
}
