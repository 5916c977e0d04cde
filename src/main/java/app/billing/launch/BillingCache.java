package app.billing.launch;

/** Drops the cached remote-config values of the subscription screen. */
public final class BillingCache {

    public static void clear() {
        RemoteConfigs.instance = null;
    }
}
