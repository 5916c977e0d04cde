/*
 * Holds state shared by the activity's screens for archive tasks: LiveData for task events, sort
 * order, validation results, archive listings and status flags, plus plain fields for the current
 * task's source, destination and outcome. Each check method launches a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. The file-name and
 * password checks start on the IO dispatcher; the encryption and listing checks use an empty
 * context and so start on the scope's own dispatcher. Each coroutine receives this view model as
 * an argument.
 */
package com.ixvarex.zip.viewmodels;

import android.app.Application;

import java.util.ArrayList;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.model.ArchiveInfo;
import app.model.Event;
import app.model.FileModel;
import app.model.SortOrder;
import app.model.StorageLocation;
import app.model.ValidationResult;
import app.browse.repository.TaskRepository;
import app.viewmodel.coroutines.CheckFileNameCoroutine;
import app.viewmodel.coroutines.CheckPasswordCoroutine;
import app.viewmodel.coroutines.EncryptionCheckCoroutineKt;
import app.viewmodel.coroutines.ListArchiveCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActivityViewModel extends BaseViewModel {
    /**
     * Task events observed by LoadingFragment through LoadingStateObserver.
     */
    public MutableLiveData<Event> taskLiveData = new MutableLiveData<>();
    public MutableLiveData<SortOrder> sortLiveData = new MutableLiveData<>();
    public MutableLiveData<ValidationResult> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ArchiveInfo>> filesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> runningLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelledLiveData = new MutableLiveData<>();
    public final MediatorLiveData<Event> eventLiveData = new MediatorLiveData<>();
    public final TaskRepository taskRepository;
    /**
     * Plain fields, not observable: LoadingFragment sets hasError on failed results,
     * hasNavigatedHome in dismiss and isCancelled on cancel, and other readers must check them
     * directly.
     */
    public boolean hasError;
    public boolean hasNavigatedHome;
    /**
     * Defaults to compress; LoadingFragment reads it for both the binding flag and the choice of
     * result message.
     */
    public boolean isCompress = true;
    public boolean isCancelled;
    public String sourcePath;
    public String destinationPath;
    public StorageLocation sourceType;

    /**
     * Paths start empty and the source defaults to MY_FILE, so a successful task returns to the
     * my-file screen unless sourceType is changed.
     */
    public ActivityViewModel(TaskRepository taskRepository, SavedStateHandle savedState, Application application) {
        super(application);
        this.taskRepository = taskRepository;
        this.sourcePath = "";
        this.destinationPath = "";
        this.sourceType = StorageLocation.MY_FILE;
    }

    public final void checkFileName(String fileName, String directory) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckFileNameCoroutine(this, fileName, directory, null));
    }

    public final void checkPassword(String filePath, String password) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckPasswordCoroutine(this, filePath, password, null));
    }

    public final void startEncryptionCheck(String pathFile) {
        // EmptyCoroutineContext adds nothing, so this coroutine starts on viewModelScope's
        // dispatcher rather than on IO.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> EncryptionCheckCoroutineKt.checkEncrypted(this, pathFile, continuation));
    }

    public final void startListArchiveConflict(FileModel request, String archivePath) {
        // Runs on the scope's dispatcher; the listing receives both the archive path and the
        // requesting FileModel.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ListArchiveCoroutineKt.listArchive(this, archivePath, request, continuation));
    }
}
