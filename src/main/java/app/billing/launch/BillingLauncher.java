/*
 * Wraps Google Play Billing calls and Firebase Analytics event logging behind one shared instance.
 * The two trial product IDs are read from remote configuration once, when the class first loads,
 * and gathered into a list. Purchase queries run asynchronously, and their results are passed to a
 * coroutine task on the main dispatcher.
 */
package app.billing.launch;

import android.app.Activity;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BillingLauncher {

    public static final List<String> trialSkus;
    public static final String freeYearTrialSku;
    public static final String freeYearTrial7Sku;
    public static final BillingLauncher instance = new BillingLauncher();

    public final void logEvent(FirebaseAnalytics firebaseAnalytics, String string) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(string, "string");
        Bundle bundle = new Bundle();
        // The event name is used as both the parameter key and its value, so logging "x" sends
        // event "x" with the single parameter x = "x".
        bundle.putString(string, string);
        firebaseAnalytics.logEvent(string, bundle);
    }

    public final void launchBillingFlow(BillingClient playStoreBillingClient, Activity activity, SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(playStoreBillingClient, "playStoreBillingClient");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        // The flow is built from the SkuDetails alone, so the product and its offer come only from
        // that object.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui…tails(skuDetails).build()");
        playStoreBillingClient.launchBillingFlow(activity, flowParams);
    }

    public static void getPurchase(Activity activity, BillingClient billingClient) {
        // Only subscription purchases are queried. The callback copies them into a HashSet, so
        // equal Purchase objects collapse into one before the sync task runs on the main thread.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) ->
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new PurchaseSyncTask(new HashSet(purchases), activity, null)));
    }

    static {
        // This block runs once, on first use of the class. Remote config values fetched later do
        // not change these fields for the rest of the process.
        RemoteConfigs instance2 = RemoteConfigs.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "RemoteConfigs.getInstance()");
        String string = instance2.getString("key_free_year_trial");
        Intrinsics.checkNotNullExpressionValue(string, "RemoteConfigs.getInstanc…ng(\"key_free_year_trial\")");
        freeYearTrialSku = string;
        RemoteConfigs instance3 = RemoteConfigs.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance3, "RemoteConfigs.getInstance()");
        String string2 = instance3.getString("key_free_year_trial7");
        Intrinsics.checkNotNullExpressionValue(string2, "RemoteConfigs.getInstanc…g(\"key_free_year_trial7\")");
        freeYearTrial7Sku = string2;
        // The list order is fixed: the free-year trial ID comes first, then the seven-day variant.
        trialSkus = CollectionsKt.listOf(new String[]{freeYearTrialSku, freeYearTrial7Sku});
    }

}
