package app.utils

import android.app.Activity
import app.archive.util.PermissionHelper

/** Runs [onGrant] once the storage permission is granted (see [PermissionHelper]). */
object PermissionUtils {
    @JvmStatic
    fun checkPermission(activity: Activity, onGrant: () -> Unit) = PermissionHelper.checkStoragePermission(activity, onGrant)
}
