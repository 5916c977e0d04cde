/*
 * Hand-built Hilt component tree for the app. The root holds lazily built singletons (four
 * repositories, the database, the favorites DAO) and hands out the Application. A retained
 * component owns a retained lifecycle, and each activity component maps five view-model class
 * names to providers that build factories from those singletons. Memoized values start as a
 * MemoizedSentinel and are replaced once under a double-checked lock on that sentinel, while
 * provider fields start null and are filled on first use. Providers are id-switched classes, so
 * each id's case must match the field it reads and writes.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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

/**
 * Root of the tree; inner builders and providers reach its singleton fields through
 * AppComponent.this.
 */
public final class AppComponent extends SingletonComponentBase {

    /** Stands in for dagger's MemoizedSentinel, which the 2.48 runtime no longer has. */
    public static final class MemoizedSentinel {
    }

    /**
     * Each build returns a new retained component; nothing is cached here.
     */
    public final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {

            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * One instance per ActivityRetainedBuilder.build call; the activity components it creates all
     * share the outer AppComponent's singletons.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        /**
         * Holds a MemoizedSentinel until the first getActivityRetainedLifecycle call swaps in the
         * lifecycle object.
         */
        public volatile Object retainedLifecycle;

        public ActivityRetainedComponentImpl() {

            this.retainedLifecycle = new MemoizedSentinel();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

            // Double-checked init: once built, the volatile read skips the lock. Threads that saw
            // the sentinel lock on it, and the re-read lets only the first one create the
            // RetainedLifecycleImpl.
            Object local = retainedLifecycle;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = retainedLifecycle;
                    if (local instanceof MemoizedSentinel) {
                        local = new RetainedLifecycleImpl();
                        retainedLifecycle = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        /**
         * A fresh builder per call; activity must be set on it before build.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            return new ActivityBuilder();
        }

        /**
         * Activity scope that supplies view-model factories keyed by class name, configures
         * MainActivity and builds fragment components. Its provider fields are filled on first use
         * without locking.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {

            /**
             * Each starts null; viewModelMap fills the five factory providers, and case 3 of
             * ViewModelSupplier fills fileRepositoryProvider.
             */
            public volatile Provider<ActivityViewModelFactory> activityViewModelFactoryProvider;
            public volatile Provider<BrowseViewModelFactory> browseViewModelFactoryProvider;
            public volatile Provider<ExtractViewModelFactory> extractViewModelFactoryProvider;
            public volatile Provider<FileRepository> fileRepositoryProvider;
            public volatile Provider<MyFileViewModelFactory> myFileViewModelFactoryProvider;
            public volatile Provider<SelectCompressViewModelFactory> selectCompressViewModelFactoryProvider;
            /**
             * Whatever ActivityBuilder held at build time, null if activity was never called.
             */
            public final Activity activity;

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                return new FragmentBuilder();
            }

            /**
             * Collects the fragment and builds a FragmentComponentImpl; without a fragment call
             * the component keeps null.
             */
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
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * Activity-scoped provider. Ids 0, 1, 2, 3 and 5 build a view-model factory, and id 4
             * builds a FileRepository. Every get returns a new object; only the repositories, DAO
             * and database behind them are shared.
             */
            public final class ViewModelSupplier<T> implements Provider<T> {

                public final int id;

                public ViewModelSupplier(int id) {
                    this.id = id;
                }

                /**
                 * The raw Provider locals feed the constructors unchecked, so the cast to T is
                 * only right if the caller picked the id that matches T.
                 */
                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    switch (id) {
                        case 0: {
                            AppComponent component = AppComponent.this;
                            // Shares the root's TaskRepository provider, creating
                            // SingletonProvider(0) on first use; if two threads race, each stores
                            // its own, but both read the same memoized repository field.
                            Provider repositoryProvider = component.taskRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(0);
                                component.taskRepositoryProvider = repositoryProvider;
                            }
                            // The Application provider is shared the same way through the root's
                            // helper.
                            Provider appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new ActivityViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 1: {
                            AppComponent component = AppComponent.this;
                            // SingletonProvider(2) memoizes the BrowseRepository.
                            Provider repositoryProvider = component.browseRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(2);
                                component.browseRepositoryProvider = repositoryProvider;
                            }
                            Provider appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new BrowseViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 2: {
                            AppComponent component = AppComponent.this;
                            // SingletonProvider(3) memoizes the ExtractRepository.
                            Provider repositoryProvider = component.extractRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(3);
                                component.extractRepositoryProvider = repositoryProvider;
                            }
                            Provider appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new ExtractViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 3: {
                            ActivityComponentImpl activityComponent = ActivityComponentImpl.this;
                            // Here the repository provider is activity-scoped:
                            // ViewModelSupplier(4), which builds a new FileRepository on each get.
                            Provider repositoryProvider = activityComponent.fileRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = activityComponent.new ViewModelSupplier<>(4);
                                activityComponent.fileRepositoryProvider = repositoryProvider;
                            }
                            Provider appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new MyFileViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 4: {
                            AppComponent component = AppComponent.this;
                            // Same double-checked pattern as the root singletons: the DAO is taken
                            // from the shared database once, then reused by every FileRepository.
                            Object dao = component.favoriteDaoInstance;
                            if (dao instanceof MemoizedSentinel) {
                                synchronized (dao) {
                                    dao = component.favoriteDaoInstance;
                                    if (dao instanceof MemoizedSentinel) {
                                        // getDatabase may build the database here, taking the
                                        // database sentinel's lock while this DAO sentinel's lock
                                        // is held.
                                        AppDatabase database = component.getDatabase();
                                        Intrinsics.checkNotNullParameter(database, "db");
                                        dao = database.favoriteDao();
                                        // A null DAO throws NullPointerException before the field
                                        // is assigned, so the sentinel stays and a later call
                                        // retries.
                                        Objects.requireNonNull(dao,
                                                "Cannot return null from a non-@Nullable @Provides method");
                                        component.favoriteDaoInstance = dao;
                                    }
                                }
                            }
                            return (T) new FileRepository((FavoriteDao) dao);
                        }
                        case 5: {
                            AppComponent component = AppComponent.this;
                            Provider repositoryProvider = component.compressRepositoryProvider;
                            if (repositoryProvider == null) {
                                // Id 4 of SingletonProvider is the CompressRepository. For
                                // example, the SelectCompressViewModel key leads to
                                // ViewModelSupplier(5), then to SingletonProvider(4).
                                repositoryProvider = component.new SingletonProvider<>(4);
                                component.compressRepositoryProvider = repositoryProvider;
                            }
                            Provider appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new SelectCompressViewModelFactory(repositoryProvider, appProvider);
                        }
                        default:
                            // Ids come from the constructor calls in this class; an unmatched id
                            // fails only when get is called, not when the provider is made.
                            throw new AssertionError(id);
                    }
                }
            }

            public ActivityComponentImpl(Activity activity) {

                this.activity = activity;
            }

            /**
             * Gathers the SavedStateHandle for a ViewModelComponentImpl; the lifecycle passed to
             * viewModelLifecycle is not kept.
             */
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

                /**
                 * Uses the handle set last, or null if savedStateHandle was never called.
                 */
                @Override
                public ViewModelComponent build() {
                    return new ViewModelComponentImpl(savedStateHandle);
                }
            }

            /**
             * Per-view-model component whose map entries create view models with its own
             * SavedStateHandle.
             */
            public final class ViewModelComponentImpl implements ViewModelComponent,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
                public final SavedStateHandle savedStateHandle;

                public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
                    this.savedStateHandle = savedStateHandle;
                }

                /**
                 * A new map on each call, built with this component's handle.
                 */
                @Override
                public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                    return viewModelMap(savedStateHandle);
                }
            }

            /**
             * The map is built with a null handle only to read its five keys, and its providers
             * are not called here. View models get their real handle later through
             * ViewModelBuilder and ViewModelComponentImpl.
             */
            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        viewModelMap(null).keySet(), new ViewModelBuilder());
            }

            /**
             * Called from BaseActivity.onCreate before the parent onCreate; each call installs a
             * new ActivityHelper.
             */
            @Override
            public void configure(MainActivity activity) {

                activity.activityHelper = new ActivityHelper();
            }

            /**
             * Each entry, when invoked, gets a new factory from its provider and creates the view
             * model with the given handle; the handle is captured when the map is built.
             */
            public final Map<String, Provider<ViewModel>> viewModelMap(SavedStateHandle handle) {
                // Capacity 5 matches the five entries put below.
                MapBuilder<String, Provider<ViewModel>> result = MapBuilder.newMapBuilder(5);

                // The lambdas read the field rather than this local when invoked; it is set just
                // above, so it is non-null by then.
                Provider activityProvider = activityViewModelFactoryProvider;
                if (activityProvider == null) {
                    activityProvider = new ViewModelSupplier<>(0);
                    activityViewModelFactoryProvider = activityProvider;
                }
                result.put("com.ixvarex.zip.viewmodels.ActivityViewModel",
                        () -> activityViewModelFactoryProvider.get().create(handle));

                Provider browseProvider = browseViewModelFactoryProvider;
                if (browseProvider == null) {
                    browseProvider = new ViewModelSupplier<>(1);
                    browseViewModelFactoryProvider = browseProvider;
                }
                result.put("com.ixvarex.zip.viewmodels.BrowseViewModel",
                        () -> browseViewModelFactoryProvider.get().create(handle));

                Provider extractProvider = extractViewModelFactoryProvider;
                if (extractProvider == null) {
                    extractProvider = new ViewModelSupplier<>(2);
                    extractViewModelFactoryProvider = extractProvider;
                }
                result.put("com.ixvarex.zip.viewmodels.ExtractViewModel",
                        () -> extractViewModelFactoryProvider.get().create(handle));

                Provider myFileProvider = myFileViewModelFactoryProvider;
                if (myFileProvider == null) {
                    myFileProvider = new ViewModelSupplier<>(3);
                    myFileViewModelFactoryProvider = myFileProvider;
                }
                result.put("com.ixvarex.zip.viewmodels.MyFileViewModel",
                        () -> myFileViewModelFactoryProvider.get().create(handle));

                Provider selectCompressProvider = selectCompressViewModelFactoryProvider;
                if (selectCompressProvider == null) {
                    selectCompressProvider = new ViewModelSupplier<>(5);
                    selectCompressViewModelFactoryProvider = selectCompressProvider;
                }
                result.put("com.ixvarex.zip.viewmodels.SelectCompressViewModel",
                        () -> selectCompressViewModelFactoryProvider.get().create(handle));

                // Repeated calls share the same factory providers, because the fields are already
                // set after the first call.
                return result.build();
            }

            /**
             * Fragment scope with no view-model setup of its own.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {

                public final Fragment fragment;

                /**
                 * Delegates to the activity component, so fragments see the same view-model keys
                 * and builder as their activity.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }

                /**
                 * Each inject overload here leaves its fragment or dialog unchanged; no members
                 * are injected.
                 */
                @Override
                public void inject(ExtractSelectFragment fragment) {

                }

                @Override
                public void inject(CompressFragment fragment) {

                }

                @Override
                public void inject(SortDialog dialog) {

                }

                @Override
                public void inject(PasswordDialog dialog) {

                }

                @Override
                public void inject(MyFileFragment fragment) {

                }

                @Override
                public void inject(BrowseFragment fragment) {

                }

                @Override
                public void inject(ExtractFragment fragment) {

                }

                @Override
                public void inject(CompressSelectFragment fragment) {

                }

                @Override
                public void inject(RenameDialog dialog) {

                }

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }
            }
        }

        /**
         * Collects the activity for ActivityComponentImpl; each activityComponentBuilder call
         * returns a new one.
         */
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
                return new ActivityComponentImpl(activity);
            }
        }
    }

    /**
     * Root-scoped provider: ids 0, 2, 3 and 4 each return one memoized repository, and id 1 asks
     * the context module for the Application on every call.
     */
    public final class SingletonProvider<T> implements Provider<T> {

        public final int id;


        public SingletonProvider(int id) {
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0: {
                    // The lock is the sentinel itself, one per field, so first builds of different
                    // repositories never wait on each other.
                    Object instance = taskRepositoryInstance;
                    if (instance instanceof MemoizedSentinel)
                        synchronized (instance) {
                            instance = taskRepositoryInstance;
                            if (instance instanceof MemoizedSentinel) {
                                instance = new TaskRepository();
                                taskRepositoryInstance = instance;
                            }
                        }
                    return (T) instance;
                }
                case 1: return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule);
                case 2: {
                    Object instance = browseRepositoryInstance;
                    if (instance instanceof MemoizedSentinel)
                        synchronized (instance) {
                            instance = browseRepositoryInstance;
                            if (instance instanceof MemoizedSentinel) {
                                instance = new BrowseRepository();
                                browseRepositoryInstance = instance;
                            }
                        }
                    return (T) instance;
                }
                case 3: {
                    Object instance = extractRepositoryInstance;
                    if (instance instanceof MemoizedSentinel)
                        synchronized (instance) {
                            instance = extractRepositoryInstance;
                            if (instance instanceof MemoizedSentinel) {
                                instance = new ExtractRepository();
                                extractRepositoryInstance = instance;
                            }
                        }
                    return (T) instance;
                }
                case 4: {
                    Object instance = compressRepositoryInstance;
                    if (instance instanceof MemoizedSentinel)
                        synchronized (instance) {
                            instance = compressRepositoryInstance;
                            if (instance instanceof MemoizedSentinel) {
                                instance = new CompressRepository();
                                compressRepositoryInstance = instance;
                            }
                        }
                    return (T) instance;
                }
                // Only ids 0 to 4 are constructed in this class.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Source of the Application and Context used by SingletonProvider(1) and getDatabase.
     */
    public final ApplicationContextModule applicationModule;

    /**
     * Each Object singleton field holds its sentinel until built and then the built object; the
     * instanceof check tells the two apart.
     */
    public volatile Object taskRepositoryInstance;
    public volatile Object browseRepositoryInstance;
    public volatile Object extractRepositoryInstance;
    /**
     * Provider fields start null and are set on first use by ViewModelSupplier or
     * getApplicationProvider.
     */
    public volatile Provider<TaskRepository> taskRepositoryProvider;

    public volatile Object databaseInstance;
    public volatile Object favoriteDaoInstance;
    public volatile Provider<Application> applicationProvider;
    public volatile Provider<BrowseRepository> browseRepositoryProvider;
    public volatile Provider<ExtractRepository> extractRepositoryProvider;

    public volatile Object compressRepositoryInstance;
    public volatile Provider<CompressRepository> compressRepositoryProvider;

    /**
     * Each memoized field needs its own sentinel, because the sentinel is also the lock for that
     * field's first build.
     */
    public AppComponent(ApplicationContextModule applicationModule) {

        this.taskRepositoryInstance = new MemoizedSentinel();

        this.browseRepositoryInstance = new MemoizedSentinel();

        this.extractRepositoryInstance = new MemoizedSentinel();

        this.databaseInstance = new MemoizedSentinel();

        this.favoriteDaoInstance = new MemoizedSentinel();

        this.compressRepositoryInstance = new MemoizedSentinel();

        this.applicationModule = applicationModule;
    }

    /**
     * Leaves the App unchanged; BaseApp calls it before the parent onCreate.
     */
    @Override
    public void initialize(App app) {

    }

    /**
     * A new builder on every call.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {

        return new ActivityRetainedBuilder();
    }

    /**
     * Creates and stores SingletonProvider(1) on the first call. Racing threads may each create
     * one, and they behave alike because the provider keeps only its id.
     */
    public static Provider getApplicationProvider(AppComponent appComponent) {

        Provider provider = appComponent.applicationProvider;
        if (provider == null) {
            provider = appComponent.new SingletonProvider<>(1);
            appComponent.applicationProvider = provider;
        }
        return provider;
    }

    /**
     * Database singleton, built once from the application context through
     * BindingAdapters.provideDatabase.
     */
    public final AppDatabase getDatabase() {

        Object database = databaseInstance;
        if (database instanceof MemoizedSentinel) {
            synchronized (database) {
                database = databaseInstance;
                if (database instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
                    // A null context throws NullPointerException before any database is built,
                    // leaving the sentinel so a later call retries.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    database = BindingAdapters.provideDatabase(context);
                    databaseInstance = database;
                }
            }
        }
        return (AppDatabase)database;
    }
}
