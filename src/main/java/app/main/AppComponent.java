package app.main;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixvarex.zip.App;
import com.ixvarex.zip.MainActivity;
import com.ixvarex.zip.data.db.AppDatabase;
import com.ixvarex.zip.ui.browse.BrowseFragment;
import com.ixvarex.zip.ui.compress.main.CompressFragment;
import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;
import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;
import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;
import com.ixvarex.zip.ui.dialogs.sort.SortDialog;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;
import com.ixvarex.zip.ui.myfile.MyFileFragment;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import shared.util.BindingAdapters;

import app.db.favorites.FavoriteDao;
import app.browse.repository.BrowseRepository;
import app.browse.repository.CompressRepository;
import app.browse.repository.ExtractRepository;
import app.browse.repository.FileRepository;
import app.browse.repository.TaskRepository;
import app.main.helper.ActivityHelper;
import app.viewmodel.coroutines.ActivityViewModelFactory;
import app.viewmodel.coroutines.BrowseViewModelFactory;
import app.viewmodel.coroutines.ExtractViewModelFactory;
import app.viewmodel.coroutines.MyFileViewModelFactory;
import app.viewmodel.coroutines.SelectCompressViewModelFactory;

public final class AppComponent extends ServiceComponentBase {

    public final class ServiceBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ServiceBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {

            return new ActivityRetainedComponentBuilder();
        }
    }

    public final class ActivityRetainedComponentBuilder extends FragmentComponentBase {

        public final ActivityRetainedLifecycle activityRetainedLifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

            return activityRetainedLifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            return new ActivityBuilder();
        }

        public final class ActivityRetainedComponentImpl extends ActivityComponentBase {

            public final Provider<ActivityViewModelFactory> activityViewModelFactoryProvider = new ViewModelSupplier<>(0);
            public final Provider<BrowseViewModelFactory> browseViewModelFactoryProvider = new ViewModelSupplier<>(1);
            public final Provider<ExtractViewModelFactory> extractViewModelFactoryProvider = new ViewModelSupplier<>(2);
            public final Provider<FileRepository> fileRepositoryProvider = new ViewModelSupplier<>(4);
            public final Provider<MyFileViewModelFactory> myFileViewModelFactoryProvider = new ViewModelSupplier<>(3);
            public final Provider<SelectCompressViewModelFactory> selectCompressViewModelFactoryProvider = new ViewModelSupplier<>(5);
            public final Activity activity;

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                return new FragmentBuilder();
            }

            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new ViewComponentImpl(fragment);
                }
            }

            public final class ViewModelSupplier<T> implements Provider<T> {

                public final int id;

                public ViewModelSupplier(int id) {
                    this.id = id;
                }

                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    switch (id) {
                        case 0:
                            return (T) new ActivityViewModelFactory(taskRepositoryProvider, applicationProvider);
                        case 1:
                            return (T) new BrowseViewModelFactory(browseRepositoryProvider, applicationProvider);
                        case 2:
                            return (T) new ExtractViewModelFactory(extractRepositoryProvider, applicationProvider);
                        case 3:
                            return (T) new MyFileViewModelFactory(fileRepositoryProvider, applicationProvider);
                        case 4:
                            return (T) new FileRepository(favoriteDaoProvider.get());
                        case 5:
                            return (T) new SelectCompressViewModelFactory(compressRepositoryProvider, applicationProvider);
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            public final class ViewModelBuilder implements ViewModelComponentBuilder {
                public SavedStateHandle savedStateHandle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                    this.savedStateHandle = savedStateHandle;
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelComponentImpl(savedStateHandle);
                }
            }

            public final class ViewModelComponentImpl implements ViewModelComponent,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
                public final SavedStateHandle savedStateHandle;

                public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
                    this.savedStateHandle = savedStateHandle;
                }

                @Override
                public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                    return viewModelMap(savedStateHandle);
                }
            }

            public ActivityRetainedComponentImpl(Activity activity) {

                this.activity = activity;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        viewModelMap(null).keySet(), new ViewModelBuilder());
            }

            @Override
            public void configure(MainActivity activity) {

                activity.activityHelper = new ActivityHelper();
            }

            public final Map<String, Provider<ViewModel>> viewModelMap(SavedStateHandle handle) {
                MapBuilder<String, Provider<ViewModel>> result = MapBuilder.newMapBuilder(5);

                result.put("com.ixvarex.zip.viewmodels.ActivityViewModel",
                        () -> activityViewModelFactoryProvider.get().create(handle));

                result.put("com.ixvarex.zip.viewmodels.BrowseViewModel",
                        () -> browseViewModelFactoryProvider.get().create(handle));

                result.put("com.ixvarex.zip.viewmodels.ExtractViewModel",
                        () -> extractViewModelFactoryProvider.get().create(handle));

                result.put("com.ixvarex.zip.viewmodels.MyFileViewModel",
                        () -> myFileViewModelFactoryProvider.get().create(handle));

                result.put("com.ixvarex.zip.viewmodels.SelectCompressViewModel",
                        () -> selectCompressViewModelFactoryProvider.get().create(handle));

                return result.build();
            }

            public final class ViewComponentImpl extends ViewComponentBase {

                public final Fragment fragment;

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

                    return ActivityRetainedComponentImpl.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void inject(ExtractSelectFragment paramExtractSelectFragment) {

                }

                @Override
                public void inject(CompressFragment paramCompressFragment) {

                }

                @Override
                public void inject(SortDialog paramSortDialog) {

                }

                @Override
                public void inject(PasswordDialog paramPasswordDialog) {

                }

                @Override
                public void inject(MyFileFragment paramMyFileFragment) {

                }

                @Override
                public void inject(BrowseFragment paramBrowseFragment) {

                }

                @Override
                public void inject(ExtractFragment paramExtractFragment) {

                }

                @Override
                public void inject(CompressSelectFragment paramCompressSelectFragment) {

                }

                @Override
                public void inject(RenameDialog paramRenameDialog) {

                }

                public ViewComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }
            }
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityRetainedComponentImpl(activity);
            }
        }
    }

    public final class SingletonProvider<T> implements Provider<T> {

        public final int id;


        public SingletonProvider(int id) {
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0: return (T) new TaskRepository();
                case 1: return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule);
                case 2: return (T) new BrowseRepository();
                case 3: return (T) new ExtractRepository();
                case 4: return (T) new CompressRepository();
                case 5: return (T) BindingAdapters.provideDatabase(
                        ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
                case 6: {
                    AppDatabase database = databaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "db");
                    return (T) Objects.requireNonNull(database.favoriteDao(),
                            "Cannot return null from a non-@Nullable @Provides method");
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }

    public final ApplicationContextModule applicationModule;

    public final Provider<TaskRepository> taskRepositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<BrowseRepository> browseRepositoryProvider;
    public final Provider<ExtractRepository> extractRepositoryProvider;
    public final Provider<CompressRepository> compressRepositoryProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<FavoriteDao> favoriteDaoProvider;

    public AppComponent(ApplicationContextModule applicationModule) {

        this.applicationModule = applicationModule;

        this.taskRepositoryProvider = DoubleCheck.provider(new SingletonProvider<TaskRepository>(0));

        this.applicationProvider = new SingletonProvider<>(1);

        this.browseRepositoryProvider = DoubleCheck.provider(new SingletonProvider<BrowseRepository>(2));

        this.extractRepositoryProvider = DoubleCheck.provider(new SingletonProvider<ExtractRepository>(3));

        this.compressRepositoryProvider = DoubleCheck.provider(new SingletonProvider<CompressRepository>(4));

        this.databaseProvider = DoubleCheck.provider(new SingletonProvider<AppDatabase>(5));

        this.favoriteDaoProvider = DoubleCheck.provider(new SingletonProvider<FavoriteDao>(6));
    }

    @Override
    public void initialize(App app) {

    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {

        return new ServiceBuilder();
    }
}
