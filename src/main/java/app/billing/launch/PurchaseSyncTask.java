package app.billing.launch;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.ixvarex.zip.MainActivity;

import java.util.HashSet;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import shared.util.BindingAdapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Goes through the purchases, reopens MainActivity for purchased items and logs the subscription status.
 */
@DebugMetadata(c = "com.ixvarex.zip.utilities.sub.ZipSub$queryPurchasesAsync$2", f = "ZipSub.kt", l = {}, m = "invokeSuspend")
public final
class PurchaseSyncTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final HashSet purchases;
  public final Activity activity;

  public PurchaseSyncTask(HashSet purchases, Activity activity, Continuation completion) {
    super(2, completion);
    this.purchases = purchases;
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object it, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new PurchaseSyncTask(purchases, activity, completion);
  }

  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
    return ((PurchaseSyncTask)(Continuation)this.create(scope, completion))
         .invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Run the task
   */
  @Override
  public final Object invokeSuspend(Object it) {
    Iterator iterator = purchases.iterator();

    while(iterator.hasNext()) {
      Purchase purchase = (Purchase)iterator.next();
      int purchaseState = purchase.getPurchaseState();

      String subscriptionStatus;
      if (purchaseState == 1) {
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
        String itemSku = purchase.getSkus().get(0);
        if (!Intrinsics.areEqual(itemSku, BillingLauncher.freeYearTrialSku) && !Intrinsics.areEqual(itemSku, BillingLauncher.freeYearTrial7Sku)) {
          continue;
        }
        subscriptionStatus = "Free_Trial";
      } else {
        subscriptionStatus = "Not_Subscription";
      }
      BindingAdapters.putString("Status_Subscription", subscriptionStatus, activity);
    }

    return Unit.INSTANCE;
  }
}
