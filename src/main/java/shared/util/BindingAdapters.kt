package shared.util

import android.os.Environment

/** The app's file, storage and preference helpers (R8 merged them into q.z.f). */
object BindingAdapters {
    /** The app's folder for temporary files, deleted after every job. */
    @JvmStatic
    fun getTempPath(): String = Environment.getExternalStorageDirectory().absolutePath + "/Zip/.temp"
}
