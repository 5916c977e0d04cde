package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which is not served here: only the members the app calls.
 * Nothing is fetched, so every key answers its default; the app sets none, so that is "".
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
