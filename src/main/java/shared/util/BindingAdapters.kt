/*
 * Converts between storage paths and the labels shown for them, reads and writes one private
 * preferences file, picks a file's icon and opens the Room database. The SD card is found from the
 * app's external files folders. getDisplayPath and getRealPath swap a root for its label and back,
 * so they undo each other for paths under a root.
 */
package shared.util

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.room.Room
import app.archive.util.SupportedExtensions
import app.db.favorites.FavoriteDao
import app.model.FileModel
import app.utils.getMimeType
import com.ixvarex.zip.R
import com.ixvarex.zip.data.db.AppDatabase
import java.io.File
import java.util.Locale

/** The app's file, storage, preference and database helpers. */
object BindingAdapters {
    private const val PREFS_NAME = "ZIP&UNZIP"
    private const val INTERNAL_LABEL = "Internal storage"
    private const val SD_CARD_LABEL = "SD card"

    @JvmStatic
    fun getRootFile(): File = Environment.getExternalStorageDirectory()

    @JvmStatic
    fun isSdCardAvailable(context: Context): Boolean {
        val dirs = ContextCompat.getExternalFilesDirs(context, null)
        // Entry 0 is primary storage; a non-null, mounted entry at index 1 counts as an SD card.
        return dirs.size > 1 && dirs[1] != null && Environment.getExternalStorageState(dirs[1]) == Environment.MEDIA_MOUNTED
    }

    @JvmStatic
    fun getSdCardFile(context: Context): File {
        // Takes the last non-null folder and cuts it before /Android/, so
        // /storage/ABCD-1234/Android/data/x/files gives /storage/ABCD-1234; with no non-null
        // folder last throws, and with only primary storage the internal root comes back.
        val dir = ContextCompat.getExternalFilesDirs(context, null).last { it != null }
        return File(dir.absolutePath.substringBefore("/Android/"))
    }

    /** The app's folder for temporary files, deleted after every job. */
    @JvmStatic
    fun getTempPath(): String = Environment.getExternalStorageDirectory().absolutePath + "/Zip/.temp"

    @JvmStatic
    fun getDefaultDirectory(full: Boolean): String = myFilesFolder("Compressed", full)

    @JvmStatic
    fun getRootPath(full: Boolean): String = myFilesFolder("Extracted", full)

    /**
     * With full the folder is created under the internal root and its absolute path returned;
     * without, only a label such as Internal storage/Zip/Compressed comes back and nothing touches
     * the disk.
     */
    private fun myFilesFolder(name: String, full: Boolean): String {
        val folder = File(getRootFile(), "Zip/$name")
        if (full) {
            folder.mkdirs()
            return folder.absolutePath
        }
        return "$INTERNAL_LABEL/Zip/$name"
    }

    @JvmStatic
    fun getDisplayPath(context: Context, path: String): String {
        val internalRoot = getRootFile().absolutePath
        if (path.startsWith(internalRoot)) {
            return INTERNAL_LABEL + path.substring(internalRoot.length)
        }
        if (isSdCardAvailable(context)) {
            val sdRoot = getSdCardFile(context).absolutePath
            if (path.startsWith(sdRoot)) {
                return SD_CARD_LABEL + path.substring(sdRoot.length)
            }
        }
        return path
    }

    @JvmStatic
    fun getRealPath(context: Context, path: String): String {
        if (path.startsWith(INTERNAL_LABEL)) {
            return getRootFile().absolutePath + path.substring(INTERNAL_LABEL.length)
        }
        if (path.startsWith(SD_CARD_LABEL)) {
            return getSdCardFile(context).absolutePath + path.substring(SD_CARD_LABEL.length)
        }
        return path
    }

    /**
     * A null context gives null here, so puts do nothing and gets answer false or an empty string.
     */
    private fun prefs(context: Context?) = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, context: Context?) {
        prefs(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun putString(key: String, value: String, context: Context?) {
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, context: Context?): Boolean = prefs(context)?.getBoolean(key, false) ?: false

    @JvmStatic
    fun getString(key: String, context: Context?): String = prefs(context)?.getString(key, "") ?: ""

    @JvmStatic
    fun getFileName(file: File): String = file.name

    @JvmStatic
    fun getFileIcon(file: File): Int {
        val name = file.name.lowercase(Locale.US)
        val mimeType = getMimeType(name).orEmpty()
        // Branches are tried in order: zip, 7z and rar get their own icons before any other
        // supported extension gets the tar one, and .apk is tested before the types because an
        // application/ type would give the document icon; an unknown type becomes empty and falls
        // to the other icon.
        return when {
            name.endsWith(".zip") || name.endsWith(".zipx") -> R.drawable.ic_file_zip
            name.endsWith(".7z") -> R.drawable.ic_file_7z
            name.endsWith(".rar") -> R.drawable.ic_file_rar
            SupportedExtensions.allExtensions.any { name.endsWith(it) } -> R.drawable.ic_file_tar
            name.endsWith(".apk") -> R.drawable.ic_file_apk
            mimeType.startsWith("image/") -> R.drawable.ic_file_image
            mimeType.startsWith("audio/") -> R.drawable.ic_file_audio
            mimeType.startsWith("video/") -> R.drawable.ic_file_video
            mimeType.startsWith("text/") || mimeType.startsWith("application/") -> R.drawable.ic_file_document
            else -> R.drawable.ic_file_other
        }
    }

    @JvmStatic
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "zip.db").build()

    @JvmStatic
    suspend fun checkAndInsert(dao: FavoriteDao, item: FileModel) {
        // Upsert by id: insert when no row has the item's id, else update.
        val items = dao.getFavoriteById(item.id)
        if (items.isEmpty()) {
            dao.insert(item)
        } else {
            dao.update(item)
        }
    }
}
