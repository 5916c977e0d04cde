package app.billing.launch;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import r.a.a.a.c;
import r.a.a.a.d;
import r.a.a.a.d0;
import r.a.a.a.e0;
import r.a.a.a.f;
import r.a.a.a.g;
import r.a.a.a.r_2;

import r.d.a.c.e.d.a;
import u.o.b.j;

public final class BillingLauncher {

    public static final List<String> trialSkus;
    public static final String freeYearTrialSku;
    public static final String freeYearTrial7Sku;
    public static final BillingLauncher instance = new BillingLauncher();

    public final void logEvent(FirebaseAnalytics firebaseAnalytics, String string) {
        j.e(firebaseAnalytics, "firebaseAnalytics");
        j.e(string, "string");
        Bundle bundle = new Bundle();
        bundle.putString(string, string);
        firebaseAnalytics.a.d(null, string, bundle, false, true, null);
    }

    public final void launchBillingFlow(c playStoreBillingClient, Activity activity, SkuDetails skuDetails) {
        String offerIdToken;
        String subsType = "subs";
        j.e(playStoreBillingClient, "playStoreBillingClient");
        j.e(activity, "activity");
        j.e(skuDetails, "skuDetails");
        ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
        skuDetailsParamsList.add(skuDetails);
        if (skuDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        Iterator<SkuDetails> it = skuDetailsParamsList.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuDetailsParamsList.size() > 1) {
            SkuDetails firstDetails = skuDetailsParamsList.get(0);
            String firstType = firstDetails.b();
            Iterator<SkuDetails> it2 = skuDetailsParamsList.iterator();
            while (it2.hasNext()) {
                SkuDetails otherDetails = it2.next();
                if (!(firstType.equals("play_pass_subs") || otherDetails.b().equals("play_pass_subs") || firstType.equals(otherDetails.b()))) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackageName = firstDetails.c();
            Iterator<SkuDetails> it3 = skuDetailsParamsList.iterator();
            while (it3.hasNext()) {
                SkuDetails otherDetails = it3.next();
                if (!(firstType.equals("play_pass_subs") || otherDetails.b().equals("play_pass_subs") || firstPackageName.equals(otherDetails.c()))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        f flowParams = new f();
        flowParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuDetailsParamsList;
        flowParams.h = false;
        j.d(flowParams, "BillingFlowParams.newBui…tails(skuDetails).build()");
        d billingClient = (d) playStoreBillingClient;
        if (!billingClient.a()) {
            g result = r_2.l;
            billingClient.d.b.a_4.b(result, null);
        } else {
            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll(flowParams.g);
            SkuDetails primaryDetails = (SkuDetails) skuDetailsList.get(0);
            String skuType = primaryDetails.b();
            if (!skuType.equals(subsType) || billingClient.h) {
                String oldSku = flowParams.c;
                if (oldSku == null || billingClient.i) {
                    boolean hasExtraParams = (flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) ? true : billingClient.k;
                    if (!hasExtraParams || billingClient.k) {
                        if (skuDetailsList.size() <= 1 || billingClient.p) {
                            String skusText = "";
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                skusText = String.valueOf(skusText) + ((SkuDetails) skuDetailsList.get(i));
                                if (i < skuDetailsList.size() - 1) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(skusText);
                                    sb.append(", ");
                                    skusText = sb.toString();
                                }
                            }
                            a.a("BillingClient", "Constructing buy intent for " + skusText + ", item type: " + skuType);
                            Callable callable;
                            if (billingClient.k) {
                                boolean apiVersion9Supported = billingClient.l;
                                boolean pendingPurchasesEnabled = billingClient.q;
                                String libraryVersion = billingClient.b;
                                int apiVersion = flowParams.h ? 7 : 6;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = flowParams.f;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.e)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.e);
                                }
                                if (flowParams.h) {
                                    bundle.putBoolean("vr", true);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.c)));
                                }
                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                if (apiVersion9Supported && pendingPurchasesEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                int size = skuDetailsList.size();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                for (int index = 0; index < size; index++) {
                                    SkuDetails details = (SkuDetails) skuDetailsList.get(index);
                                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                    }
                                    String originalJson = details.a;
                                    try {
                                        offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                    } catch (JSONException e) {
                                        offerIdToken = "";
                                    }
                                    String offerId = details.b.optString("offer_id");
                                    int offerType = details.b.optInt("offer_type");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    if (!billingClient.n) {
                                        billingClient.d.b.a_4.b(r_2.h, null);
                                        return;
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                boolean hasSkuPackageName = false;
                                if (!TextUtils.isEmpty(primaryDetails.c())) {
                                    bundle.putString("skuPackageName", primaryDetails.c());
                                    hasSkuPackageName = true;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    for (int index = 1; index < skuDetailsList.size(); index++) {
                                        additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).a());
                                        additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).b());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Pick the highest buy-intent API version the client supports
                                if (billingClient.o && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else if (billingClient.l) {
                                    apiVersion = 9;
                                }
                                callable = new d0(billingClient, apiVersion, primaryDetails, skuType, flowParams, bundle);
                            } else if (oldSku != null) {
                                callable = new e0(billingClient, flowParams, primaryDetails);
                            } else {
                                callable = new r.a.a.a.j(billingClient, primaryDetails, skuType);
                            }
                            Future future = billingClient.d(callable, 5000L, null);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = a.d(response, "BillingClient");
                                a.e(response, "BillingClient");
                                if (responseCode != 0) {
                                    a.b("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    g errorResult = new g();
                                    errorResult.a = responseCode;
                                    billingClient.d.b.a_4.b(errorResult, null);
                                    return;
                                }
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (CancellationException | TimeoutException e) {
                                a.b("BillingClient", "Time out while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
                                billingClient.d.b.a_4.b(r_2.m, null);
                                return;
                            } catch (Exception e) {
                                a.b("BillingClient", "Exception while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
                                billingClient.d.b.a_4.b(r_2.l, null);
                                return;
                            }
                            g okResult = r_2.k;
                        } else {
                            a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                            billingClient.d.b.a_4.b(r_2.p, null);
                        }
                    } else {
                        a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                        billingClient.d.b.a_4.b(r_2.g, null);
                    }
                } else {
                    a.b("BillingClient", "Current client doesn't support subscriptions update.");
                    billingClient.d.b.a_4.b(r_2.o, null);
                }
            } else {
                a.b("BillingClient", "Current client doesn't support subscriptions.");
                billingClient.d.b.a_4.b(r_2.n, null);
            }
        }
    }

    static {
        RemoteConfigs instance2 = RemoteConfigs.getInstance();
        j.d(instance2, "RemoteConfigs.getInstance()");
        String string = instance2.repository.get("key_free_year_trial");
        j.d(string, "RemoteConfigs.getInstanc…ng(\"key_free_year_trial\")");
        freeYearTrialSku = string;
        RemoteConfigs instance3 = RemoteConfigs.getInstance();
        j.d(instance3, "RemoteConfigs.getInstance()");
        String string2 = instance3.repository.get("key_free_year_trial7");
        j.d(string2, "RemoteConfigs.getInstanc…g(\"key_free_year_trial7\")");
        freeYearTrial7Sku = string2;
        trialSkus = r.d.a.d.a.e(new String[]{freeYearTrialSku, freeYearTrial7Sku});
    }
}
