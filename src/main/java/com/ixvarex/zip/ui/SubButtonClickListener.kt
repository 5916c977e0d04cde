/*
 * Handles taps on the VIP screen's buttons according to kind: 0 leaves through onBackPressed,
 * while 1 starts a billing flow for the first loaded SkuDetails and logs "ClickSub2", or shows a
 * toast while the list is still empty.
 */
package com.ixvarex.zip.ui

import android.view.View
import android.widget.Toast
import app.billing.launch.BillingLauncher

class SubButtonClickListener(private val kind: Int, private val activity: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The activity must be a MainSubActivity, because the casts fail for any other object; any
        // kind other than 0 or 1 throws.
        when (kind) {
            0 -> {
                (activity as MainSubActivity).onBackPressed()
            }
            1 -> {
                if ((activity as MainSubActivity).listSkuDetails.size > 0) {
                    BillingLauncher.instance.launchBillingFlow(
                            (activity as MainSubActivity).billingClient!!,
                            (activity as MainSubActivity),
                            (activity as MainSubActivity).listSkuDetails[0])
                    BillingLauncher.instance.logEvent((activity as MainSubActivity).analytics!!, "ClickSub2")
                } else {
                    Toast.makeText(activity, "Item is not available, please try again!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
