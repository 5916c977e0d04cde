/*
 * Builds an ActivityViewModel for the framework's view-model machinery, which supplies the
 * SavedStateHandle at creation time. The repository and application are read from injected
 * providers only inside create, so each view model gets whatever instances those providers return
 * at that moment.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.browse.repository.TaskRepository;
import com.ixvarex.zip.viewmodels.ActivityViewModel;

import javax.inject.Provider;

public final class ActivityViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<TaskRepository> repositoryProvider;

    public ActivityViewModelFactory(Provider<TaskRepository> repositoryProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle owner) {
        // Argument order is repository, saved state, then application.
        return new ActivityViewModel(this.repositoryProvider.get(), owner, this.applicationProvider.get());
    }
}
