/*
 * Runs archive compress and extract jobs as a JobIntentService, reporting through one notification
 * (id 1) and "Broadcast" intents. onHandleWork reads the intent extras, settles the output path,
 * picks ZipArchiver or SevenZipArchiver and passes it a callback built for the job. dispatchEvent
 * turns an Event and its texts into notification updates, cleanup and broadcasts. The companion's
 * volatile flags are shared between the work thread and a main-thread Runnable. That Runnable
 * polls cancelRequested every second and, when it is set, cancels both archivers and removes temp
 * and partial output.
 */
package com.ixvarex.zip.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.archive.extract.ArchiveHandler
import app.archive.extract.SevenZipArchiver
import app.archive.extract.ZipArchiver
import app.model.ArchiveInfo
import app.model.Event
import app.model.EventStatus
import app.model.FileModel
import app.model.StorageLocation
import zip.service.ZipDelayedStatusRunnable
import zip.service.ZipProgressHandler
import zip.service.ZipStatusCallback
import com.ixvarex.zip.MainActivity
import com.ixvarex.zip.R
import shared.util.BindingAdapters
import java.io.File

class ZipService : JobIntentService(){
    /**
     * These fields are volatile because onHandleWork writes them on the work thread while
     * cancelCheck reads and resets them on the main looper.
     */
    companion object Launcher{
        @JvmField @Volatile
        var lastEvent = Event()
        @JvmField @Volatile
        var isTaskRunning = false
        @JvmField @Volatile
        var cancelRequested = false
        @JvmStatic
        fun dispatchEvent(zipService: ZipService,event: Event, progressText: String, doneText: String, errorText: String, outputPath: String) {
            when (event.status) {
                EventStatus.EXECUTING -> {
                    zipService.updateNotification(
                        progressText,
                        100,
                        event.progress,
                        event
                    )
                }
                EventStatus.DONE -> {
                    zipService.updateNotification(
                        progressText,
                        100,
                        100,
                        Event(EventStatus.EXECUTING , 100)
                    )
                    zipService.deleteTempFiles()
                    MediaScannerConnection.scanFile(zipService.applicationContext, arrayOf(outputPath) , null, null)
                    Handler(Looper.getMainLooper()).postDelayed(ZipDelayedStatusRunnable(
                        zipService,
                        doneText,
                        event
                    ), 700)
                }
                EventStatus.ERROR -> {
                    zipService.deleteTempFiles()
                    val zipFile = File(outputPath)
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                    zipService.updateNotification(
                        errorText,
                        0,
                        0,
                        event
                    )
                    zipService.broadcastEvent(Event())
                    isTaskRunning = false
                }
                else -> {}
            }
            lastEvent = event
        }

        @JvmStatic
        fun deleteFile( zipService: ZipService, zipPath: String) {
            val zipFile = File(zipPath)
            if (zipFile.exists()) {
                zipFile.delete()
            }
        }

        fun enqueueWork(context: Context, intent: Intent) {
            // Job id 1 is passed on every enqueue of this service.
            JobIntentService.enqueueWork(context, ComponentName(context, ZipService::class.java), 1, intent)
        }
    }

    private var notificationBuilder: NotificationCompat.Builder? = null
    private lateinit var zipLib: ArchiveHandler
    private lateinit var sevenZip: ArchiveHandler
    private var eventIntent: Intent? = null
    private lateinit var handler: Handler
    private lateinit var cancelCheck: Runnable
    var navigateOnDone = false
    /**
     * Volatile because the work thread sets and clears it while cancelCheck reads it on the main
     * thread.
     */
    @Volatile var pendingDeletePath = ""
    var sourcePath = ""
    var targetPath = ""
    override fun onCreate() {
        super.onCreate()
        zipLib = ZipArchiver()
        sevenZip = SevenZipArchiver()

        var channel: NotificationChannel? = null
        handler = Handler(Looper.getMainLooper())
        // Reposts itself every 1000 ms until onDestroy removes it. On a request it resets
        // lastEvent, cancels both archivers, deletes temp files and the pending output, and
        // removes notification 1. Failures are only logged, and cancelRequested is cleared either
        // way.
        cancelCheck = Runnable {
            if (cancelRequested && ::zipLib.isInitialized) {
                 try {
                     lastEvent = Event()
                     zipLib.cancel()
                     sevenZip.cancel()
                     isTaskRunning = false
                     deleteTempFiles()
                     if(pendingDeletePath.length>0) {
                         deleteFile(this, pendingDeletePath)
                         pendingDeletePath = ""
                     }
                     val notificationManager =
                         getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                     notificationManager.cancel(1)
                 } catch (e: Exception) {
                    Log.e("ZipService" , "$e")
                }
                cancelRequested = false
            }
            handler.postDelayed(cancelCheck, 1000)
        }
        cancelRequested = false
        handler.post(cancelCheck)
        // Notification channels exist only from API 26; the builder below uses the same "Channel"
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appName = getString(R.string.app_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            channel = NotificationChannel("Channel", appName, importance)
            channel.description = description
            channel.vibrationPattern = longArrayOf(0L)
            channel.enableVibration(true)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Tapping the notification opens MainActivity in a fresh task.
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder = NotificationCompat.Builder(this, "Channel")
            .setSmallIcon(R.drawable.ic_logo_app)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
    }
    fun updateNotification(
        content: String?,
        max: Int,
        progress: Int,
        event: Event
    ){
        // Text longer than 5120 chars is cut, e.g. a 6000-char message keeps its first 5120.
        notificationBuilder?.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(
                    if (content != null && content.length > 5120) content.subSequence(
                        0,
                        5120
                    ) else content
                )
        )
        notificationBuilder?.setProgress(max, progress, false)
        // For a DONE event when navigateOnDone is set, the tap target becomes a deep link to
        // myFileFragment with Loading=true; failures there are only printed.
        if (event.status == EventStatus.DONE && navigateOnDone) {
            try {
                val navigation = NavDeepLinkBuilder(application)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.myFileFragment)
                    .setArguments(bundleOf("Loading" to true))
                val logIntent =
                    navigation.createPendingIntent()
                notificationBuilder?.setContentIntent(logIntent)

            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reusing id 1 replaces the previous notification instead of stacking, and each update is
        // also broadcast.
        notificationBuilder?.build()?.let {
            NotificationManagerCompat.from(this)
                .notify(1, it)
        }
        broadcastEvent(event)
    }
    fun deleteTempFiles() {
        val tempDir = File(BindingAdapters.getTempPath())
        if (tempDir.exists()) {
            tempDir.deleteRecursively()
        }
    }

    fun broadcastEvent(event: Event) {
        eventIntent?.putExtra("Event", event)
        // eventIntent is null until onHandleWork sets it, so earlier calls send nothing; a copy is
        // sent so later putExtra calls don't alter an intent already handed off.
        eventIntent?.let {
            sendBroadcast(Intent(it))
        }
    }

    override fun onHandleWork(intent: Intent) {
        isTaskRunning = true
        eventIntent = Intent("Broadcast").setPackage(packageName)
        val files = intent.getParcelableArrayListExtra<FileModel>("FilesSelected") ?: arrayListOf()
        val listExtract = intent.getParcelableArrayListExtra<ArchiveInfo>("ListExtract")
        var output = BindingAdapters.getRealPath(this, intent.getStringExtra("Output") ?: "")
        val password = intent.getStringExtra("Password") ?: ""
        val typeSave = intent.getIntExtra("TypeSave", StorageLocation.MY_FILE.ordinal)
        // A taken name gets a counter after the full name, e.g. "/a/b.zip" becomes "/a/b.zip(1)",
        // then "/a/b.zip(2)", until a free path is found.
        if (intent.getBooleanExtra("Rename", false)) {
            var number = 1
            val folder = output
            while (File(output).exists()) output = "$folder(${number++})"
        }
        val name = File(output).name
        val location = if (typeSave == StorageLocation.MY_FILE.ordinal) getString(R.string.my_files) else File(output).parent ?: ""
        // Only MY_FILE saves use the "My files" label and the deep link on completion.
        navigateOnDone = typeSave == StorageLocation.MY_FILE.ordinal
        // Set so a cancel can delete partly written output; cleared once the job returns.
        pendingDeletePath = output
        sourcePath = files.firstOrNull()?.path ?: ""
        targetPath = output
        var callback: (Event) -> Unit = {}
        try {
            // TypeZip defaults to true, i.e. compress. For SD card saves the archive is built
            // under the temp path, and ZipProgressHandler receives both that path and the final
            // output.
            if (intent.getBooleanExtra("TypeZip", true)) {
                val onSdCard = typeSave == StorageLocation.SD_CARD.ordinal
                val archivePath = if (onSdCard) BindingAdapters.getTempPath() + "/" + name else output
                File(archivePath).parentFile?.mkdirs()
                callback = ZipProgressHandler(this, onSdCard, getString(R.string.compressing), archivePath, output,
                    getString(R.string.notification_compress_done, name, location), getString(R.string.result_compress_error, name))
                // Names ending in .zip or .zipx go to zipLib; any other name, e.g. "a.7z", goes to
                // sevenZip.
                val archiver = if (name.endsWith(".zip") || name.endsWith(".zipx")) zipLib else sevenZip
                archiver.compress(files.map { it.path }, archivePath, password, callback)
            } else {
                // Extraction uses zipLib when it accepts the source as valid, else sevenZip;
                // without ListExtract the whole archive is extracted, otherwise only the listed
                // entries.
                val archiver = if (zipLib.isValidArchive(sourcePath)) zipLib else sevenZip
                val doneText = getString(R.string.result_extract_complete, name, location)
                val errorText = getString(R.string.result_extract_error, name)
                if (listExtract == null) {
                    callback = ZipStatusCallback(this, getString(R.string.extracting), doneText, errorText, output)
                    archiver.extract(this, sourcePath, output, password, true, callback)
                } else {
                    callback = ZipStatusCallback(this, getString(R.string.extracting), doneText, errorText, output)
                    archiver.extractSelected(this, sourcePath, listExtract, output, password, false, true, callback)
                }
            }
        } catch (e: Exception) {
            // Reported as ERROR only while isTaskRunning is still set, so a job already stopped by
            // cancelCheck stays silent; an exception thrown before callback is assigned reaches
            // only the empty default.
            if (isTaskRunning) callback(Event(EventStatus.ERROR, 100, e.toString()))
        }
        pendingDeletePath = ""
    }

    override fun onDestroy() {
        isTaskRunning = false
        // Stops the cancel polling loop started in onCreate.
        handler.removeCallbacks(cancelCheck)
        super.onDestroy()
    }
}
