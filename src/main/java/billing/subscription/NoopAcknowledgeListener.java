/*
 * Shared acknowledgement callback for billing purchases that ignores the result. It holds no
 * state, so the one static instance can be reused for every acknowledge request.
 */
package billing.subscription;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class NoopAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final NoopAcknowledgeListener instance = new NoopAcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Throws if the billing library passes a null result; the response code itself is never
        // read.
        Intrinsics.checkNotNullParameter(billingResult, "it");
    }
}
