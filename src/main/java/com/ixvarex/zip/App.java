package com.ixvarex.zip;

import android.content.Context;
import android.content.SharedPreferences;

import app.main.BaseApp;

/** The application: builds the app component through {@link BaseApp}, keeps the instance and opens preference files. */
public final class App extends BaseApp {

    public static App instance;

    private static final PreferencesProvider preferencesProvider = new PreferencesProvider();

    public static PreferencesProvider getPreferencesProvider() {
        return preferencesProvider;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    /** Opens a SharedPreferences file of the app by name. */
    public static final class PreferencesProvider {
        public SharedPreferences get(Context context, String name) {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }
}
