/*
 * Callback through which the application component receives the App instance during startup.
 */
package app.main;

import com.ixvarex.zip.App;

public interface AppInitializer {

    void initialize(App app);
}
