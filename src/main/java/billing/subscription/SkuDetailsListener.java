/*
 * Receives SKU detail results for the subscription screen and appends them to a list shared with
 * the caller. It then writes the subscription terms into the policy text view, using the price of
 * the first entry. A response code other than OK changes nothing.
 */
package billing.subscription;

import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.MainSubActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    /**
     * The caller owns this list; entries accumulate across responses and are never cleared here,
     * so index 0 keeps the first price received.
     */
    public final ArrayList skuDetails;
    public final MainSubActivity activity;

    public SkuDetailsListener(MainSubActivity activity, ArrayList skuDetails) {
        this.activity = activity;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is the billing library's OK response code; any other code leaves both the list and the
        // text untouched.
        if (billingResult.getResponseCode() == 0) {
            // An OK response with a null list throws NullPointerException.
            Intrinsics.checkNotNull(skuDetailsList);
            Intrinsics.checkNotNullExpressionValue(skuDetailsList, "skuDetailsList!!");
            if (!skuDetailsList.isEmpty()) {
                for (SkuDetails details : skuDetailsList) {
                    skuDetails.add(details);
                }
            }

            // Tests the whole list, not this response, so a later empty response still rewrites
            // the text from earlier entries.
            if (skuDetails.size() > 0) {
                TextView textView = (TextView) activity.findViewCached(R.id.textPolicy);

                Intrinsics.checkNotNullExpressionValue(textView, "textPolicy");
                Object skuDetails2 = skuDetails.get(0);
                Intrinsics.checkNotNullExpressionValue(skuDetails2, "listSkuDetails[0]");
                // Only the price varies; for example, a first entry priced $4.99 produces "After
                // the trial $4.99 will be charged...".
                String stringBuilder = "Subscribe for unlimited access to our advanced features. " + "You will have 3 days to try all these features for free with no ads. " + "After the trial " + ((SkuDetails) skuDetails2).getPrice() + " will be charged to your Google account at confirmation of purchase." + "Subscription automatically renews unless auto-renew is turned off at least 24-hours before the end of the current period." + "Account will be charged for " + "renewal within 24-hours prior to the end of the current period." + "Subscriptions may be managed by the user by going to the user's Account Settings." + "No cancellation of the current subscription is allowed during active subscription period.";
                textView.setText(stringBuilder);
            }
        }
    }
}
