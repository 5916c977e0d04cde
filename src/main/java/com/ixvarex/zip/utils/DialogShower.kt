package com.ixvarex.zip.utils

import android.app.Activity

/** Runs an action the My files screen starts from its menus. */
object DialogShower {

    @JvmStatic
    fun show(activity: Activity, action: () -> Unit) {
        action()
    }
}
