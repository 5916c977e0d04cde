/*
 * Works like SubClickListener but uses the second SkuDetails entry. The purchase role needs at
 * least two loaded details; it then launches billing for index 1 and logs ClickSub7Days, and
 * otherwise shows the not-available toast. Its back role always calls onBackPressed, with no
 * ready-state check.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.billing.launch.BillingLauncher;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.ixvarex.zip.ui.MainSubActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class SubClickListener7Days implements View.OnClickListener {
    public final int type;

    public final Object activity;

    public SubClickListener7Days(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    // type 0: back button, type 1: seven-day subscription button
    @Override
    public final void onClick(View view) {
        MainSubActivity mainSubActivity;
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (((MainSubActivity) this.activity).listSkuDetails.size() > 1) {
                BillingLauncher billingLauncher = BillingLauncher.instance;
                BillingClient billingClient = ((MainSubActivity) this.activity).getBillingClient();
                Intrinsics.checkNotNull(billingClient);
                MainSubActivity mainSubActivity2 = (MainSubActivity) this.activity;
                Object obj = mainSubActivity2.listSkuDetails.get(1);
                Intrinsics.checkNotNullExpressionValue(obj, "listSkuDetails[1]");
                billingLauncher.launchBillingFlow(billingClient, mainSubActivity2, (SkuDetails) obj);
                FirebaseAnalytics firebaseAnalytics = ((MainSubActivity) this.activity).getAnalytics();
                Intrinsics.checkNotNull(firebaseAnalytics);
                billingLauncher.logEvent(firebaseAnalytics, "ClickSub7Days");
                return;
            } else {
                mainSubActivity = (MainSubActivity) this.activity;
            }
        } else {
            mainSubActivity = (MainSubActivity) this.activity;
        }
        // Back and the fallback toast both end here, using the activity cast above.
        switch (i) {
            case 0:
                mainSubActivity.onBackPressed();
                return;
            case 1:
                Toast.makeText(mainSubActivity, "Item is not available, please try again!", Toast.LENGTH_SHORT).show();
                return;
            default:
                throw null;
        }
    }
}
