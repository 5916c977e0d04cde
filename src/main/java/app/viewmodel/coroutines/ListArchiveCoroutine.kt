package app.viewmodel.coroutines

import android.app.Application
import app.model.FileModel
import com.ixvarex.zip.viewmodels.ActivityViewModel
import shared.util.BindingAdapters

suspend fun listArchive(viewModel: ActivityViewModel, archivePath: String, request: FileModel){
    val pwdPath = BindingAdapters.getRealPath(viewModel.getApplication<Application>(), archivePath)
    val list = viewModel.taskRepository.listFileInArchive(request, pwdPath)
    viewModel.filesLiveData.postValue(list)
}
