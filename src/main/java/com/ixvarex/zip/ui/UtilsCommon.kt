package com.ixvarex.zip.ui

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** Device helpers for the subscription screen. */
object UtilsCommon {

    /** The device's country as an upper-case ISO 3166 code: SIM, then network, then the locale. */
    @JvmStatic
    fun getCountryISO(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val iso = manager?.simCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: manager?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: Locale.getDefault().country
        return iso?.uppercase(Locale.US)
    }
}
