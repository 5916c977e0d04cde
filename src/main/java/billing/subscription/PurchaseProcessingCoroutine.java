/*
 * Coroutine body that handles a set of billing purchases for the subscription screen. For each
 * purchase in the PURCHASED state, it opens MainActivity and finishes the screen. It then records
 * a free-trial analytics event and status for the two free-year SKUs, checks the RSA signature
 * over the purchase's original JSON, and acknowledges the purchase if that has not been done yet.
 * Purchases in any other state store a not-subscribed status instead. Both create and invoke build
 * a fresh instance from the three captured fields, and sneakyThrow rethrows checked exceptions
 * from the signature check without wrapping them.
 */
package billing.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixvarex.zip.MainActivity;
import com.ixvarex.zip.ui.MainSubActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.launch.BillingLauncher;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import shared.util.BindingAdapters;

/**
 * Kotlin coroutine debug metadata read by the runtime for stack traces; it does not change
 * behavior.
 */
@DebugMetadata(c = "com.ixvarex.zip.ui.MainSubActivity$processPurchases$1", f = "MainSubActivity.kt", l = {}, m = "invokeSuspend")
public final class PurchaseProcessingCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Screen used to start the next activity, finish itself, reach the analytics instance and
    // store status strings.
    public final MainSubActivity activity;
    // Raw set of purchases; it is only iterated here, never modified.
    public final Set purchases;
    // Client used only to send acknowledgement requests.
    public final BillingClient billingClient;

    // Arity 2 matches Function2 (scope plus continuation); completion is resumed when the body
    // ends.
    public PurchaseProcessingCoroutine(MainSubActivity activity, Set purchases, BillingClient billingClient, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.purchases = purchases;
        this.billingClient = billingClient;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PurchaseProcessingCoroutine(this.activity, this.purchases, this.billingClient, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> completion = continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        PurchaseProcessingCoroutine purchaseProcessingCoroutine = new PurchaseProcessingCoroutine(this.activity, this.purchases, this.billingClient, completion);
        Unit unit = Unit.INSTANCE;
        purchaseProcessingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Set hashSet;
            Purchase purchase;
            boolean purchased;
            String string;

            // Rethrows if the coroutine was resumed with a failure result; otherwise obj carries
            // nothing used below.
            ResultKt.throwOnFailure(obj);
            Set<Purchase> purchases = this.purchases;
            // Collects the purchases whose signature verifies; it is sized to the input count.
            hashSet = new HashSet(purchases.size());
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                purchase = (Purchase) iterator.next();
                // Only PURCHASED entries are handled; pending or unspecified purchases fall
                // through to the else branch.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                } else {
                    purchased = false;
                }
                if (purchased) {
                    Activity activity2 = this.activity;
                    // Starts MainActivity and finishes this screen for each purchased entry, ahead
                    // of the signature check below.
                    activity2.startActivity(new Intent(activity2, MainActivity.class));
                    this.activity.finish();
                    // Only the first SKU is compared; an empty SKU list throws
                    // IndexOutOfBoundsException, which escapes through the outer catch.
                    string = purchase.getSkus().get(0);
                    BillingLauncher billingLauncher = BillingLauncher.instance;
                    // Either free-year trial SKU logs a FreeYearSuccess event and stores
                    // Free_Trial under Status_Subscription; other SKUs leave the stored status as
                    // it was.
                    if (Intrinsics.areEqual(string, BillingLauncher.freeYearTrialSku) || Intrinsics.areEqual(string, BillingLauncher.freeYearTrial7Sku)) {
                        FirebaseAnalytics firebaseAnalytics = this.activity.getAnalytics();
                        Bundle bundle = new Bundle();
                        bundle.putString("FreeYearSuccess", "FreeYearSuccess");
                        firebaseAnalytics.logEvent("FreeYearSuccess", bundle);
                        BindingAdapters.putString("Status_Subscription", "Free_Trial", this.activity);
                    }
                    Intrinsics.checkNotNullParameter(purchase, "purchase");
                    String signedData = purchase.getOriginalJson();
                    Intrinsics.checkNotNullExpressionValue(signedData, "purchase.originalJson");
                    String signature = purchase.getSignature();
                    Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");
                    // Base64 text of an X.509-encoded RSA public key used to check the purchase
                    // signature.
                    String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgV8fFyNzBNVvfB7cuHwlxYOx4o9i44MCWq033OKNc5zcciGshZtZy1jI3sRXTT4NAVSMDBVvvXyFDLXr9o9tRadTluaylt6wri+Ow2+O0BhJCFnByfsgnwc6N7XV2fzxx7soxlaG/4Ou23yt3XLte3Y4jeJZrudBTOBDxrOGMk0u1qcRtqmcPB43WmW2fLl6i+JKK9Ry1WOSPK8goIq4YM0Z6MXXVVVkZ5jlV4vRwMIxfhAozYMkDQ/2+roxuR5Ii46w14C1kfUxJTLIA1eeynL9xw+WDqtL/uUUvHX06BEQtbcffTF969OL46oOTc0522PFoBHs7ACqV+3ffiQKcwIDAQAB";
                    Intrinsics.checkNotNullParameter(base64PublicKey, "base64PublicKey");
                    Intrinsics.checkNotNullParameter(signedData, "signedData");
                    Intrinsics.checkNotNullParameter(signature, "signature");
                    // An empty original JSON or signature skips the check entirely and leaves
                    // verified false.
                    boolean empty = TextUtils.isEmpty(signedData);
                    boolean verified = false;
                    // Verifies the purchase signature against the app's public key
                    verify:
                    {
                        // Each break verify leaves the block with verified unchanged; only a
                        // successful verify() call sets it to true.
                        if (!empty
                                && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgV8fFyNzBNVvfB7cuHwlxYOx4o9i44MCWq033OKNc5zcciGshZtZy1jI3sRXTT4NAVSMDBVvvXyFDLXr9o9tRadTluaylt6wri+Ow2+O0BhJCFnByfsgnwc6N7XV2fzxx7soxlaG/4Ou23yt3XLte3Y4jeJZrudBTOBDxrOGMk0u1qcRtqmcPB43WmW2fLl6i+JKK9Ry1WOSPK8goIq4YM0Z6MXXVVVkZ5jlV4vRwMIxfhAozYMkDQ/2+roxuR5Ii46w14C1kfUxJTLIA1eeynL9xw+WDqtL/uUUvHX06BEQtbcffTF969OL46oOTc0522PFoBHs7ACqV+3ffiQKcwIDAQAB")
                                && !TextUtils.isEmpty(signature)) {
                            PublicKey generatePublic;
                            try {
                                // Flag 0 is Base64.DEFAULT, which tolerates line breaks and
                                // padding.
                                byte[] decoded = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgV8fFyNzBNVvfB7cuHwlxYOx4o9i44MCWq033OKNc5zcciGshZtZy1jI3sRXTT4NAVSMDBVvvXyFDLXr9o9tRadTluaylt6wri+Ow2+O0BhJCFnByfsgnwc6N7XV2fzxx7soxlaG/4Ou23yt3XLte3Y4jeJZrudBTOBDxrOGMk0u1qcRtqmcPB43WmW2fLl6i+JKK9Ry1WOSPK8goIq4YM0Z6MXXVVVkZ5jlV4vRwMIxfhAozYMkDQ/2+roxuR5Ii46w14C1kfUxJTLIA1eeynL9xw+WDqtL/uUUvHX06BEQtbcffTF969OL46oOTc0522PFoBHs7ACqV+3ffiQKcwIDAQAB", 0);
                                // Parses the decoded bytes as an X.509 SubjectPublicKeyInfo
                                // structure to build the RSA public key.
                                generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
                                Intrinsics.checkNotNullExpressionValue(generatePublic, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                            } catch (NoSuchAlgorithmException e) {
                                // A missing RSA provider is treated as fatal and aborts processing
                                // of the whole set.
                                throw new RuntimeException(e);
                            } catch (InvalidKeySpecException e) {
                                String message = "Invalid key specification: " + e;
                                Log.w("IABUtil/Security", message);
                                // A malformed key is logged and thrown as a checked IOException,
                                // which reaches the caller unwrapped through sneakyThrow.
                                throw new IOException(message);
                            }
                            byte[] signatureBytes;
                            String message;
                            try {
                                // Malformed Base64 in the signature makes the purchase count as
                                // unverified rather than raising an error.
                                signatureBytes = Base64.decode(signature, 0);
                                Intrinsics.checkNotNullExpressionValue(signatureBytes, "Base64.decode(signature, Base64.DEFAULT)");
                                // Default log message; it is replaced only when initVerify rejects
                                // the key.
                                message = "Signature exception.";
                            } catch (IllegalArgumentException e) {
                                break verify;
                            }
                            try {
                                // Checks an RSA PKCS#1 signature over the SHA-1 digest of the
                                // UTF-8 bytes of the purchase JSON.
                                Signature instance = Signature.getInstance("SHA1withRSA");
                                instance.initVerify(generatePublic);
                                byte[] bytes = signedData.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                                instance.update(bytes);
                                // A mismatch logs a warning and leaves verified false.
                                if (!instance.verify(signatureBytes)) {
                                    Log.w("IABUtil/Security", "Signature verification failed...");
                                    break verify;
                                }
                                verified = true;
                                break verify;
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            } catch (InvalidKeyException e) {
                                message = "Invalid key specification.";
                            } catch (SignatureException e) {
                            }
                            // Reached only after InvalidKeyException or SignatureException; it
                            // logs the message and leaves verified false.
                            Log.w("IABUtil/Security", message);
                        }
                    }
                    if (verified) {
                        hashSet.add(purchase);
                    }
                    // This step runs whether or not verification passed; purchases that are
                    // already acknowledged send no request.
                    if (!purchase.isAcknowledged()) {
                        string = purchase.getPurchaseToken();
                        // A null token throws IllegalArgumentException, which stops processing of
                        // the remaining purchases.
                        if (string == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(string).build();
                        Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam\u2026                 .build()");
                        BillingClient client = this.billingClient;
                        final NoopAcknowledgeListener acknowledgeListener = NoopAcknowledgeListener.instance;
                        // The shared no-op listener discards the response, so a failed
                        // acknowledgement is not retried here.
                        client.acknowledgePurchase(params, acknowledgeListener);
                    }
                } else {
                    // Status is written per entry, so when there are several purchases the value
                    // stored last depends on the set's iteration order.
                    BindingAdapters.putString("Status_Subscription", "Not_Subscription", this.activity);
                }
            }
            // Completes with Unit once every purchase in the set has been processed.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, is rethrown as-is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the exception keeps its own type; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
