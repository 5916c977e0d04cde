package app.billing.launch;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.ixvarex.zip.MainActivity;

import java.util.HashSet;
import java.util.Iterator;

import o.a.b0;

import q.z.f;

import u.j;
import u.l.d;
import u.l.j.a.e;
import u.l.j.a.h;
import u.o.a.p_2;

/**
 * Goes through the purchases, reopens MainActivity for purchased items and logs the subscription status.
 */
@e(c = "com.ixvarex.zip.utilities.sub.ZipSub$queryPurchasesAsync$2", f = "ZipSub.kt", l = {}, m = "invokeSuspend")
public final
class PurchaseSyncTask extends h implements p_2<b0, d<? super j>, Object> {
  public final HashSet purchases;
  public final Activity activity;

  public PurchaseSyncTask(HashSet purchases, Activity activity, d completion) {
    super(2, completion);
    this.purchases = purchases;
    this.activity = activity;
  }

  @Override
  public final d<j> a(Object it, d<?> completion) {
    return (d<j>) (d) new PurchaseSyncTask(purchases, activity, completion);
  }

  @Override
  public final Object e(Object scope, Object completion) {
    return ((PurchaseSyncTask)this.a(scope, (d)completion))
         .i(j.a);
  }

  /**
   * Run the task
   */
  @Override
  public final Object i(Object it) {
    Iterator iterator = purchases.iterator();

    while(iterator.hasNext()) {
      Purchase purchase = (Purchase)iterator.next();
      int purchaseState = purchase.c.optInt("purchaseState", 1);
      // Raw state 4 maps to pending (2), anything else to purchased (1)
      int status1;
      if (purchaseState != 4) {
        status1 = 1;
      } else {
        status1 = 2;
      }

      String status2;
      if (status1 == 1) {
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
        String itemSku = purchase.c.optString("productId");
        ZipSub zipSub = ZipSub.INSTANCE;
        if (!u.o.b.j.a(itemSku, ZipSub.freeYearTrialSku) && !u.o.b.j.a(itemSku, ZipSub.freeYearTrial7Sku)) {
          continue;
        }
        status2 = "Free_Trial";
      } else {
        status2 = "Not_Subscription";
      }
      f.M("Status_Subscription", status2, activity);
    }

    return j.a;
  }
}
