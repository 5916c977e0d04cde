package com.ixvarex.zip.viewmodels;

import android.app.Application;

import java.util.ArrayList;

import androidx.lifecycle.SavedStateHandle;

import modules.library.base.viewmodel.BaseViewModel;
import app.model.ArchiveInfo;
import app.model.Event;
import modules.zip.app.model.ProgressInfo;
import app.model.StorageLocation;
import app.model.ValidationResult;
import app.browse.repository.TaskRepository;

import q.r.q_2;
import q.r.s_2;

public final class ActivityViewModel extends BaseViewModel {
    public s_2<Event> taskLiveData = new s_2<>();
    public s_2<ProgressInfo> progressLiveData = new s_2<>();
    public s_2<ValidationResult> resultLiveData = new s_2<>();
    public s_2<ArrayList<ArchiveInfo>> filesLiveData = new s_2<>();
    public final s_2<Boolean> loadingLiveData = new s_2<>();
    public final s_2<Boolean> runningLiveData = new s_2<>();
    public final s_2<Boolean> cancelledLiveData = new s_2<>();
    public final q_2<Event> eventLiveData = new q_2<>();
    public final TaskRepository taskRepository;
    public boolean hasError;
    public boolean hasNavigatedHome;
    public boolean isFirstLaunch = true;
    public boolean isCancelled;
    public String sourcePath;
    public String destinationPath;
    public StorageLocation sourceType;

    public ActivityViewModel(TaskRepository taskRepository, SavedStateHandle savedState, Application application) {
        super(application);
        this.taskRepository = taskRepository;
        this.sourcePath = "";
        this.destinationPath = "";
        this.sourceType = StorageLocation.MY_FILE;
    }
}
