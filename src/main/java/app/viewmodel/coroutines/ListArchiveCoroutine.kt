/*
 * Resolves outputPath to a real file-system path, lists the requested archive against it through
 * the task repository and posts the result to filesLiveData.
 */
package app.viewmodel.coroutines

import android.app.Application
import app.model.FileModel
import com.ixvarex.zip.viewmodels.ActivityViewModel
import shared.util.BindingAdapters

suspend fun listArchive(viewModel: ActivityViewModel, outputPath: String, request: FileModel){
    val outputDir = BindingAdapters.getRealPath(viewModel.getApplication<Application>(), outputPath)
    val list = viewModel.taskRepository.listFileInArchive(request, outputDir)
    viewModel.filesLiveData.postValue(list)
}
