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
import app.model.Event
import app.model.EventStatus
import zip.service.ZipDelayedStatusRunnable
import com.ixvarex.zip.MainActivity
import com.ixvarex.zip.R
import java.io.File

class ZipService : JobIntentService(){
    companion object Launcher{
        var lastEvent = Event()
        var isTaskRunning = false
        var isPolling = false
        fun dispatchEvent(zipService: ZipService,event: Event, initNotify: String, doneNotify: String, errorNotify: String, outputPath: String) {
            when (event.status) {
                EventStatus.IN_PROGRESS -> {
                    zipService.updateNotification(
                        initNotify,
                        100,
                        event.progress,
                        event
                    )
                }
                EventStatus.DONE -> {
                    zipService.updateNotification(
                        initNotify,
                        100,
                        100,
                        Event(EventStatus.EXECUTING , 100)
                    )
                    zipService.deleteTempFiles()
                    MediaScannerConnection.scanFile(zipService.applicationContext, arrayOf(outputPath) , null, null)
                    Handler(Looper.getMainLooper()).postDelayed(ZipDelayedStatusRunnable(
                        zipService,
                        doneNotify,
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
                        errorNotify,
                        0,
                        0,
                        event
                    )
                    zipService.broadcastEvent(Event())
                    isTaskRunning = false
                }

            }
            lastEvent = event
        }

        fun deleteFile( zipService: ZipService, zipPath: String) {
            val zipFile = File(zipPath)
            if (zipFile.exists()) {
                zipFile.delete()
            }
        }

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, ComponentName(context, ZipService::class.java), 1, intent)
        }
    }

    private var notificationBuilder: NotificationCompat.Builder? = null
    private lateinit var zipLib: ArchiveHandler
    private lateinit var sevenZip: ArchiveHandler
    private var eventIntent: Intent? = null
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    var navigateOnDone = false
    var pendingDeletePath = ""
    var sourcePath = ""
    var targetPath = ""
    override fun onCreate() {
        super.onCreate()
        zipLib = ZipArchiver()
        sevenZip = SevenZipArchiver()

        var channel: NotificationChannel? = null
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            if (isPolling && ::zipLib.isInitialized) {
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
                isPolling = false
            }
            handler.postDelayed(runnable, 1000)
        }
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

        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        notificationBuilder = NotificationCompat.Builder(this, "Channel")
            .setSmallIcon(R.drawable.ic_logo_app)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
    }
    private fun updateNotification(
        content: String?,
        max: Int,
        progress: Int,
        event: Event
    ){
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
        notificationBuilder?.build()?.let {
            NotificationManagerCompat.from(this)
                .notify(1, it)
        }
        broadcastEvent(event)
    }
    private fun deleteTempFiles() {
        val savePath = File(q.z.f.y())
        if (savePath.exists()) {
            savePath.deleteRecursively()
        }
    }

    private fun broadcastEvent(event: Event) {
        eventIntent?.putExtra("Event", event)
        eventIntent?.let {
            sendBroadcast(it)
        }
    }

    override fun onDestroy() {
        isTaskRunning = false
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }
}
