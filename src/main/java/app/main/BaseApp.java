package app.main;

import android.app.Application;

import com.ixvarex.zip.App;

public abstract class BaseApp extends Application implements s.a.b.b {

    public final s.a.a.c.c.c component = new s.a.a.c.c.c(new s.a.a.c.c.d() {
    });

    @Override
    public final Object G() {

        return component.G();
    }

    @Override
    public void onCreate() {

        ((AppInitializer) component.G()).initialize((App) this);
        super.onCreate();
    }
}
