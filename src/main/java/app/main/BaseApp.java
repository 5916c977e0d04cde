/*
 * Application base that creates the AppComponent on demand through ApplicationComponentManager and
 * hands the App to it in onCreate, before the parent onCreate runs.
 */
package app.main;

import android.app.Application;

import com.ixvarex.zip.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApp extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The supplier builds a new component per call; the manager invokes it once and keeps
            // the result.
            return new AppComponent(new ApplicationContextModule(BaseApp.this));
        }
    });

    @Override
    public final Object generatedComponent() {

        return component.generatedComponent();
    }

    /**
     * The cast to App throws ClassCastException for any other subclass, and the first
     * generatedComponent call here creates the component.
     */
    @Override
    public void onCreate() {

        ((AppInitializer) component.generatedComponent()).initialize((App) this);
        super.onCreate();
    }
}
