/*
 * Shows a subscription paywall. onCreate reads the showVip extra and a remote list of country
 * codes, then either leaves at once or connects a BillingClient. That client's setup callback
 * loads the layout, queries subscription SKUs and picks one of three screens. The layout is set
 * only in onBillingSetupFinished, so the view properties and showVipLayout work only after a
 * successful setup. A failed setup, a disconnect, a matching country and the VIP close button all
 * leave through onBackPressed, and purchase results arrive in onPurchasesUpdated, which handles
 * them on an IO coroutine.
 */
package com.ixvarex.zip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.billing.launch.BillingCache
import app.billing.launch.BillingLauncher
import app.billing.launch.RemoteConfigs
import billing.subscription.PurchaseProcessingCoroutine
import billing.subscription.SkuDetailsListener
import billing.subscription.SubscriptionCountdownTimer
import billing.subscription.TrialCountdownTimer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixvarex.zip.MainActivity
import com.ixvarex.zip.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shared.util.BindingAdapters
import unnamed.SubClickListener
import unnamed.SubClickListener7Days

/**
 * Acts as both the purchase listener and the connection listener of the BillingClient it builds.
 */
class MainSubActivity : AppCompatActivity(), PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Set from the optional showVip intent extra; when true the VIP layout takes priority over the
     * day-based screens.
     */
    private var showVip = false
    var analytics: FirebaseAnalytics? = null
    var billingClient: BillingClient? = null
    @JvmField
    var listSkuDetails = ArrayList<SkuDetails>()
    @JvmField
    var ready: Boolean = true
    private var countryRate = ""
    /**
     * Splitting the empty string gives one empty piece, which dropLastWhile removes, so this
     * starts as an empty array until onCreate refills it.
     */
    private var countryCodes = countryRate.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    /**
     * Each of these getters calls findViewById on every access, so they find views only after
     * setContentView has run in onBillingSetupFinished.
     */
    private val textTerm: TextView get() = findViewById(R.id.textTerm)
    private val textTimeLeft: TextView get() = findViewById(R.id.textTimeLeft)
    private val imageClose: AppCompatImageView get() = findViewById(R.id.imageClose)
    private val backgroundSub: View get() = findViewById(R.id.backgroundSub)
    private val imageContinue: ImageView get() = findViewById(R.id.imageContinue)
    private val textPolicy: TextView get() = findViewById(R.id.textPolicy)
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(this)
        try {
            val i = intent
            val bundle = i.extras
            // A missing extras bundle throws here and the exception is swallowed, leaving showVip
            // false.
            showVip = bundle!!.getBoolean("showVip", false)
        } catch (e: NullPointerException) {
        }
        val countryRateData: String = RemoteConfigs.getInstance().getString("countryRate")
        countryRate = countryRateData
        // For example "AA,BB," becomes [AA, BB], because the trailing empty piece is dropped.
        countryCodes = countryRateData.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Users from one of the configured countries skip the subscription screen
        for (countryCode in countryCodes) {
            val countryNow: String? = UtilsCommon.getCountryISO(this)
            // On a match the activity is finished and is_rate_country is stored, but execution
            // still continues to the preference check below.
            if (countryNow == countryCode) {
                finish()
                BindingAdapters.putBoolean("is_rate_country", true, this)
                break
            }

        }
        // Because the stored flag is read, a match from an earlier launch also skips billing;
        // otherwise the connection result arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        if (this.getSharedPreferences("ZIP&UNZIP", MODE_PRIVATE).getBoolean("is_rate_country", false)) {
            onBackPressed()
        } else {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
            if (!billingClient!!.isReady) {
                billingClient!!.startConnection(this)
            }
        }

    }
    fun showVipLayout() {
        textTerm.setTextColor(Color.parseColor("#000000"))
        textTimeLeft.visibility = View.VISIBLE
        imageClose.visibility = View.GONE
        // Counts down 5000 ms in 1000 ms ticks, showing whole seconds by integer division (3999 ms
        // shows 3); the close button reappears only in onFinish.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                textTimeLeft.text = (millisUntilFinished / 1000).toString() + ""
            }

            override fun onFinish() {
                textTimeLeft.visibility = View.GONE
                imageClose.visibility = View.VISIBLE
            }
        }.start()
        // Kind 0 leaves the screen and kind 1 starts buying the first loaded SKU.
        imageClose.setOnClickListener(SubButtonClickListener(0, this))
        backgroundSub.setBackgroundResource(R.drawable.sub_bg_2)
        imageContinue.setImageResource(R.drawable.sub_btn_try_it_now)
        imageContinue.setOnClickListener(SubButtonClickListener(1, this))
    }

    override fun onBillingServiceDisconnected() {
        onBackPressed()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList = ArrayList<SkuDetails>()
            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(BillingLauncher.trialSkus)
                    .setType(BillingClient.SkuType.SUBS)
                    .build()
            // The query completes later, so listSkuDetails shares this still-empty list instance;
            // this is why the buy handler checks its size before use.
            billingClient!!.querySkuDetailsAsync(params, SkuDetailsListener(this, skuList))
            listSkuDetails = skuList
            BillingLauncher.getPurchase(this, billingClient!!)
            setContentView(R.layout.activity_main_sub)
            // save_day records that the start time was already saved, so day_check_7 is written
            // only on the first successful setup and later launches measure from it.
            val firstTime = this.getSharedPreferences("ZIP&UNZIP", Context.MODE_PRIVATE).getBoolean("save_day", false)
            if (!firstTime) {
                val startDay = System.currentTimeMillis()
                val preferences8: SharedPreferences.Editor = this.getSharedPreferences("ZIP&UNZIP", Context.MODE_PRIVATE).edit()
                preferences8.putLong("day_check_7", startDay) // giá trị thời gian lấy làm mốc đếm ngược
                preferences8.apply()
                BindingAdapters.putBoolean("save_day", true, this)
            }
            val timeLastOpenApp: Long = this.getSharedPreferences("ZIP&UNZIP", Context.MODE_PRIVATE)
                    .getLong("day_check_7", 0)
            val nowTime = System.currentTimeMillis()
            // Example: with day_check_7 at T and a launch at T + 90,000,000 ms, 90,000,000 >
            // 86,400,001 selects the trial screen; a missing key defaults to 0, which makes the
            // difference large enough to select it too.
            val timeTry7 = nowTime - timeLastOpenApp
            if (showVip) {
                showVipLayout()
            } else if (timeTry7 > 86400000 + 1) {
                // More than a day since the first start: show the free trial offer
                BindingAdapters.putBoolean("day_check_7_show", true, this)
                var timeLeft: Int? = 5
                textTerm.setTextColor(Color.parseColor("#000000"))
                textPolicy.movementMethod = ScrollingMovementMethod()
                textTimeLeft.visibility = View.VISIBLE
                imageClose.visibility = View.GONE
                // 5 × 1000 gives a 5000 ms timer with 1000 ms ticks, and the close button stays
                // hidden while it runs.
                TrialCountdownTimer(this, (timeLeft!! * 1000).toLong(), 1000).start()
                imageClose.setOnClickListener(SubClickListener7Days(0, this))
                backgroundSub.setBackgroundResource(R.drawable.sub_bg_7days)
                imageContinue.setImageResource(R.drawable.sub_btn_start_for_free)
                imageContinue.setOnClickListener(SubClickListener7Days(1, this))
            } else {
                // Within the first day the regular screen runs an 8 × 1000 = 8000 ms timer, and
                // SubClickListener handles both buttons.
                BindingAdapters.putBoolean("day_check_7_show", false, this)
                var timeLeft = 8
                SubscriptionCountdownTimer(this, (timeLeft * 1000).toLong(), 1000).start()
                imageClose.setOnClickListener(SubClickListener(0, this))
                imageContinue.setOnClickListener(SubClickListener(1, this))
            }
            // Applies in every branch, including the VIP one.
            textPolicy.movementMethod = ScrollingMovementMethod()
        } else {
            // Any setup result other than OK leaves the screen without setting the layout.
            onBackPressed()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null) {
            // Releases the connection started in onCreate.
            billingClient!!.endConnection()
        }
    }

    override fun onBackPressed() {
        // This is the shared exit path: it clears BillingCache, closes this screen, opens
        // MainActivity and records Not_Subscription.
        BillingCache.clear();
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        BindingAdapters.putString("Status_Subscription", "Not_Subscription", this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    // billingClient is read on the calling thread before the coroutine starts, and
                    // the purchases are copied into a new set for the background work.
                    val client = billingClient!!
                    val purchaseSet = purchases.toSet()
                    CoroutineScope(Job() + Dispatchers.IO).launch {
                        PurchaseProcessingCoroutine(this@MainSubActivity, purchaseSet, client, null).invokeSuspend(Unit)
                    }
                }
            }
            // Response codes not listed here leave the stored status unchanged.
            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.ERROR -> {
                BindingAdapters.putString("Status_Subscription", "Not_Subscription", this)

            }
        }
    }

    /**
     * Calls findViewById on every call; nothing is stored.
     */
    fun findViewCached(id: Int): View? = findViewById(id)
}
