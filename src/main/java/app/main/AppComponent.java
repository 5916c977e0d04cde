package app.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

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

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import q.r.a0;
import q.r.z;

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

    public final class ServiceBuilder implements s.a.a.c.a.b {
        public ServiceBuilder() {
        }
    }

    public final class ActivityRetainedComponentBuilder extends FragmentComponentBase {

        public volatile Object activityRetainedComponent;

        public ActivityRetainedComponentBuilder() {

            this.activityRetainedComponent = new s.b.c();
        }

        @Override
        public s.a.a.a b() {

            Object local = activityRetainedComponent;
            if (local instanceof s.b.c) {
                synchronized (local) {
                    local = activityRetainedComponent;
                    if (local instanceof s.b.c) {
                        local = new s.a.a.c.c.b.e();
                        s.b.a.a(activityRetainedComponent, local);
                        activityRetainedComponent = local;
                    }
                }
            }
            return (s.a.a.a) local;
        }

        @Override
        public s.a.a.c.a.a a() {

            return new ActivityBuilder();
        }

        public final class ActivityRetainedComponentImpl extends ActivityComponentBase {

            public volatile t.a.a<ActivityViewModelFactory> activityViewModelFactoryProvider;
            public volatile t.a.a<BrowseViewModelFactory> browseViewModelFactoryProvider;
            public volatile t.a.a<ExtractViewModelFactory> extractViewModelFactoryProvider;
            public volatile t.a.a<FileRepository> fileRepositoryProvider;
            public volatile t.a.a<MyFileViewModelFactory> myFileViewModelFactoryProvider;
            public volatile t.a.a<SelectCompressViewModelFactory> selectCompressViewModelFactoryProvider;
            public final Activity activity;

            @Override
            public s.a.a.c.a.c b() {

                return new FragmentBuilder();
            }

            public final class FragmentBuilder implements s.a.a.c.a.c {
                public Fragment fragment;

                public FragmentBuilder() {
                }
            }

            public final class ViewModelSupplier<T> implements t.a.a<T> {

                public final int id;

                public ViewModelSupplier(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    switch (id) {
                        case 0: {
                            AppComponent component = AppComponent.this;
                            t.a.a repositoryProvider = component.taskRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(0);
                                component.taskRepositoryProvider = repositoryProvider;
                            }
                            t.a.a appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new ActivityViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 1: {
                            AppComponent component = AppComponent.this;
                            t.a.a repositoryProvider = component.browseRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(2);
                                component.browseRepositoryProvider = repositoryProvider;
                            }
                            t.a.a appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new BrowseViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 2: {
                            AppComponent component = AppComponent.this;
                            t.a.a repositoryProvider = component.extractRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(3);
                                component.extractRepositoryProvider = repositoryProvider;
                            }
                            t.a.a appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new ExtractViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 3: {
                            ActivityRetainedComponentImpl activityComponent = ActivityRetainedComponentImpl.this;
                            t.a.a repositoryProvider = activityComponent.fileRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = activityComponent.new ViewModelSupplier<>(4);
                                activityComponent.fileRepositoryProvider = repositoryProvider;
                            }
                            t.a.a appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new MyFileViewModelFactory(repositoryProvider, appProvider);
                        }
                        case 4: {
                            AppComponent component = AppComponent.this;
                            Object dao = component.favoriteDaoInstance;
                            if (dao instanceof s.b.c) {
                                synchronized (dao) {
                                    dao = component.favoriteDaoInstance;
                                    if (dao instanceof s.b.c) {
                                        AppDatabase database = component.getDatabase();
                                        u.o.b.j.e(database, "db");
                                        dao = database.favoriteDao();
                                        Objects.requireNonNull(dao,
                                                "Cannot return null from a non-@Nullable @Provides method");
                                        s.b.a.a(component.favoriteDaoInstance, dao);
                                        component.favoriteDaoInstance = dao;
                                    }
                                }
                            }
                            return (T) new FileRepository((FavoriteDao) dao);
                        }
                        case 5: {
                            AppComponent component = AppComponent.this;
                            t.a.a repositoryProvider = component.compressRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new SingletonProvider<>(4);
                                component.compressRepositoryProvider = repositoryProvider;
                            }
                            t.a.a appProvider = getApplicationProvider(AppComponent.this);
                            return (T) new SelectCompressViewModelFactory(repositoryProvider, appProvider);
                        }
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            public ActivityRetainedComponentImpl(Activity activity) {

                this.activity = activity;
            }

            @Override
            public Set<q.r.c0.b> a() {

                Activity activity = this.activity;
                Application application = r.d.a.d.a.z0(AppComponent.this.applicationModule);
                Map map = viewModelMap();
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                z savedStateFactory = new z(application, componentActivity, extras);
                return Collections.singleton(new q.o.a.a(componentActivity, extras, savedStateFactory, map));
            }

            @Override
            public void configure(MainActivity activity) {

                activity.activityHelper = new ActivityHelper();
            }

            public final Map<String, t.a.a<q.o.a.b<? extends a0>>> viewModelMap() {
                s.b.b result = new s.b.b<>(5);

                t.a.a activityProvider = activityViewModelFactoryProvider;
                if (activityProvider == null) {
                    activityProvider = new ViewModelSupplier<>(0);
                    activityViewModelFactoryProvider = activityProvider;
                }
                result.a.put("com.ixvarex.zip.viewmodels.ActivityViewModel", activityProvider);

                t.a.a browseProvider = browseViewModelFactoryProvider;
                if (browseProvider == null) {
                    browseProvider = new ViewModelSupplier<>(1);
                    browseViewModelFactoryProvider = browseProvider;
                }
                result.a.put("com.ixvarex.zip.viewmodels.BrowseViewModel", browseProvider);

                t.a.a extractProvider = extractViewModelFactoryProvider;
                if (extractProvider == null) {
                    extractProvider = new ViewModelSupplier<>(2);
                    extractViewModelFactoryProvider = extractProvider;
                }
                result.a.put("com.ixvarex.zip.viewmodels.ExtractViewModel", extractProvider);

                t.a.a myFileProvider = myFileViewModelFactoryProvider;
                if (myFileProvider == null) {
                    myFileProvider = new ViewModelSupplier<>(3);
                    myFileViewModelFactoryProvider = myFileProvider;
                }
                result.a.put("com.ixvarex.zip.viewmodels.MyFileViewModel", myFileProvider);

                t.a.a selectCompressProvider = selectCompressViewModelFactoryProvider;
                if (selectCompressProvider == null) {
                    selectCompressProvider = new ViewModelSupplier<>(5);
                    selectCompressViewModelFactoryProvider = selectCompressProvider;
                }
                result.a.put("com.ixvarex.zip.viewmodels.SelectCompressViewModel", selectCompressProvider);

                return result.a.isEmpty()
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(result.a);
            }

            public final class ViewComponentImpl extends ViewComponentBase {

                public final Fragment fragment;

                @Override
                public Set<q.r.c0.b> c() {

                    Fragment fragment = this.fragment;
                    Application application = r.d.a.d.a.z0(AppComponent.this.applicationModule);
                    Map map = ActivityRetainedComponentImpl.this.viewModelMap();
                    Bundle arguments = fragment.i_2;
                    z savedStateFactory = new z(application, fragment, arguments);
                    return Collections.singleton(new q.o.a.a(fragment, arguments, savedStateFactory, map));
                }

                @Override
                public void injectExtractSelectFragment(ExtractSelectFragment paramExtractSelectFragment) {

                }

                @Override
                public void injectCompressFragment(CompressFragment paramCompressFragment) {

                }

                @Override
                public void injectSortDialog(SortDialog paramSortDialog) {

                }

                @Override
                public void injectPasswordDialog(PasswordDialog paramPasswordDialog) {

                }

                @Override
                public void injectMyFileFragment(MyFileFragment paramMyFileFragment) {

                }

                @Override
                public void injectBrowseFragment(BrowseFragment paramBrowseFragment) {

                }

                @Override
                public void injectExtractFragment(ExtractFragment paramExtractFragment) {

                }

                @Override
                public void injectCompressSelectFragment(CompressSelectFragment paramCompressSelectFragment) {

                }

                @Override
                public void injectRenameDialog(RenameDialog paramRenameDialog) {

                }

                public ViewComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }
            }
        }

        public final class ActivityBuilder implements s.a.a.c.a.a {
            public Activity activity;

            public ActivityBuilder() {
            }
        }
    }

    public final class SingletonProvider<T> implements t.a.a<T> {

        public final int id;


        public SingletonProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            switch (id) {
                case 0: {
                    Object localObject1 = taskRepositoryInstance;
                    if (localObject1 instanceof s.b.c)
                        synchronized (localObject1) {
                            localObject1 = taskRepositoryInstance;
                            if (localObject1 instanceof s.b.c) {
                                localObject1 = new TaskRepository();
                                s.b.a.a(taskRepositoryInstance, localObject1);
                                taskRepositoryInstance = localObject1;
                            }
                        }
                    return (T) localObject1;
                }
                case 1: return (T) r.d.a.d.a.z0(applicationModule);
                case 2: {
                    Object localObject1 = browseRepositoryInstance;
                    if (localObject1 instanceof s.b.c)
                        synchronized (localObject1) {
                            localObject1 = browseRepositoryInstance;
                            if (localObject1 instanceof s.b.c) {
                                localObject1 = new BrowseRepository();
                                s.b.a.a(browseRepositoryInstance, localObject1);
                                browseRepositoryInstance = localObject1;
                            }
                        }
                    return (T) localObject1;
                }
                case 3: {
                    Object localObject1 = extractRepositoryInstance;
                    if (localObject1 instanceof s.b.c)
                        synchronized (localObject1) {
                            localObject1 = extractRepositoryInstance;
                            if (localObject1 instanceof s.b.c) {
                                localObject1 = new ExtractRepository();
                                s.b.a.a(extractRepositoryInstance, localObject1);
                                extractRepositoryInstance = localObject1;
                            }
                        }
                    return (T) localObject1;
                }
                case 4: {
                    Object localObject1 = compressRepositoryInstance;
                    if (localObject1 instanceof s.b.c)
                        synchronized (localObject1) {
                            localObject1 = compressRepositoryInstance;
                            if (localObject1 instanceof s.b.c) {
                                localObject1 = new CompressRepository();
                                s.b.a.a(compressRepositoryInstance, localObject1);
                                compressRepositoryInstance = localObject1;
                            }
                        }
                    return (T) localObject1;
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }

    public final s.a.a.c.d.a applicationModule;

    public volatile Object taskRepositoryInstance;
    public volatile Object browseRepositoryInstance;
    public volatile Object extractRepositoryInstance;
    public volatile t.a.a<TaskRepository> taskRepositoryProvider;

    public volatile Object databaseInstance;
    public volatile Object favoriteDaoInstance;
    public volatile t.a.a<Application> applicationProvider;
    public volatile t.a.a<BrowseRepository> browseRepositoryProvider;
    public volatile t.a.a<ExtractRepository> extractRepositoryProvider;

    public volatile Object compressRepositoryInstance;
    public volatile t.a.a<CompressRepository> compressRepositoryProvider;

    public AppComponent(s.a.a.c.d.a applicationModule) {

        this.taskRepositoryInstance = new s.b.c();

        this.browseRepositoryInstance = new s.b.c();

        this.extractRepositoryInstance = new s.b.c();

        this.databaseInstance = new s.b.c();

        this.favoriteDaoInstance = new s.b.c();

        this.compressRepositoryInstance = new s.b.c();

        this.applicationModule = applicationModule;
    }

    @Override
    public void initialize(App app) {

    }

    @Override
    public s.a.a.c.a.b b() {

        return new ServiceBuilder();
    }

    public static t.a.a getApplicationProvider(AppComponent appComponent) {

        Object localObject1 = appComponent.applicationProvider;
        if (localObject1 == null) {
            localObject1 = appComponent.new SingletonProvider<>(1);
            appComponent.applicationProvider = ((t.a.a)localObject1);
        }
        return (t.a.a)localObject1;
    }

    public final AppDatabase getDatabase() {

        Object localObject1 = databaseInstance;
        if (localObject1 instanceof s.b.c) {
            synchronized (localObject1) {
                localObject1 = databaseInstance;
                if (localObject1 instanceof s.b.c) {
                    Context context = applicationModule.a;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    localObject1 = q.z.f.K(context);
                    s.b.a.a(databaseInstance, localObject1);
                    databaseInstance = localObject1;
                }
            }
        }
        return (AppDatabase)localObject1;
    }
}
