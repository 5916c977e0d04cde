/*
 * Builds a SelectCompressViewModel for the framework's view-model machinery. The repository and
 * application are read from injected providers only inside create, so each view model gets
 * whatever instances those providers return at that moment.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.browse.repository.CompressRepository;
import com.ixvarex.zip.viewmodels.SelectCompressViewModel;

import javax.inject.Provider;

public final class SelectCompressViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;
    public final Provider<CompressRepository> repositoryProvider;

    public SelectCompressViewModelFactory(Provider<CompressRepository> repositoryProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle owner) {
        // The SavedStateHandle passed in is not forwarded; the view model receives only the
        // repository and the application.
        return new SelectCompressViewModel(this.repositoryProvider.get(), this.applicationProvider.get());
    }
}
