package com.ixvarex.zip.utils

import android.content.Context
import android.content.SharedPreferences
import com.ixvarex.zip.App

/** Opens a SharedPreferences file of the app by name. */
object PreferencesHelper {
    fun getSharedPreferences(context: Context, name: String): SharedPreferences = App.getPreferencesProvider().get(context, name)

    fun getPreferences(context: Context, name: String): SharedPreferences = getSharedPreferences(context, name)
}
