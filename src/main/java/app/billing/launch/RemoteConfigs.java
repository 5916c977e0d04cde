/*
 * Lazy singleton wrapping the Firebase Remote Config instance to read string values by key.
 */
package app.billing.launch;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigs {

    public FirebaseRemoteConfig client;
    public static RemoteConfigs instance;


    /**
     * The first call creates the wrapper and binds its client; later calls reuse it.
     */
    public static RemoteConfigs getInstance(){
        if(instance == null){
            instance = new RemoteConfigs();
            instance.client = FirebaseRemoteConfig.getInstance();
        }

        return instance;
    }

    public String getString(String key) {
        return client.getString(key);
    }
}
