/*
 * Hosts the main screen, feeds archive job events into the UI and shows a custom result snackbar.
 * initialize registers a ZipEventReceiver for the "Broadcast" action and adds its events as a
 * source of the view model's eventLiveData, which an ActivityObserver watches; onDestroy undoes
 * both in reverse. showResultSnackBar builds a snackbar on the binding's coordinator and picks its
 * icon, background and message from isSuccess and view model fields. dispatchTouchEvent then
 * dismisses that snackbar when a press lands outside it.
 */
package com.ixvarex.zip

import android.content.IntentFilter
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.utils.invisible
import app.utils.setOnSingleClickListener
import app.utils.visible
import app.main.BaseActivity
import app.main.ActivityObserver
import app.main.helper.ActivityHelper
import app.main.NavigateToFileLambda
import app.databinding.ActivityMainBinding
import app.model.StorageLocation
import zip.service.ZipEventReceiver
import app.ui.dialogs.ResultDialog
import com.ixvarex.zip.viewmodels.ActivityViewModel
import com.google.android.material.snackbar.Snackbar
import com.ixmeren.mylibrary.widgets.RippleTextView

class MainActivity : BaseActivity<ActivityMainBinding>(){
    private val viewModelDelegate = viewModels<ActivityViewModel>()
    private lateinit var filter : IntentFilter
    private lateinit var mReceiver: ZipEventReceiver
    @JvmField var resultDialog: ResultDialog? = null
    lateinit var activityHelper: ActivityHelper

    companion object {
        @JvmStatic
        fun showResultSnackBar(activity : MainActivity, isSuccess : Boolean) {
            // A snackbar still on screen is dismissed and cleared first, so the snackbar field
            // holds only the newest one.
            if (activity.snackbar != null) {
                if (activity.snackbar!!.isShown) {
                    activity.snackbar!!.dismiss()
                    activity.snackbar = null
                }
            }
            // The text is left empty and the duration is 4000 ms; the message is shown by the
            // custom layout added below, not by the default text view.
            activity.snackbar = Snackbar.make(
                activity.binding.coordinator,
                "",
                4000
            )
            val marginBottom = activity.resources.getDimension(R.dimen._6sdp)
                .toInt()
            val margin = activity.resources.getDimension(R.dimen._12sdp)
                .toInt()
            val customView: View = activity.layoutInflater.inflate(R.layout.layout_snack_bar, null)
            val backgroundId = if (isSuccess) R.drawable.bg_rounded_corner_done else R.drawable.bg_rounded_corner_error
            activity.snackbar!!.view.setBackgroundResource(backgroundId)
            // The cast relies on the snackbar sitting in a CoordinatorLayout; the margins (12sdp
            // on the sides, 6sdp at the bottom) keep it off the screen edges.
            val snackBarLayout : Snackbar.SnackbarLayout = activity.snackbar!!.view as Snackbar.SnackbarLayout
            val params = snackBarLayout.layoutParams  as CoordinatorLayout.LayoutParams
            params.setMargins(margin, 0, margin, marginBottom)
            snackBarLayout.layoutParams = params;
            // Index 0 puts the custom layout ahead of the default children.
            snackBarLayout.addView(customView, 0)
            activity.snackbar!!.show()
            val snackbarView: View = activity.snackbar!!.view
            // Each lookup is used with ?. below, so a layout missing one of these ids skips that
            // step instead of crashing.
            val ivIcon = snackbarView.findViewById<AppCompatImageView>(R.id.iv_snackbar)
            val tvMessage = snackbarView.findViewById<TextView>(R.id.tv_content_snackbar)
            val group = snackbarView.findViewById<Group>(R.id.group_open)
            val btnOpen = snackbarView.findViewById<RippleTextView>(R.id.tv_open)
            ivIcon?.setImageResource( if (isSuccess) R.drawable.ic_done_snackbar else R.drawable.ic_error_snackbar)
            val message = if(isSuccess) {
                // For non-MY_FILE sources, everything up to and including the first "/" is
                // dropped, e.g. "/storage/x.zip" becomes "storage/x.zip"; with no slash indexOf
                // gives -1, so startIndex is 0 and the whole path is kept.
                val from = if(activity.viewModel.sourceType == StorageLocation.MY_FILE) {
                    activity.getString(R.string.my_files)
                } else {
                    val sourcePath = activity.viewModel.sourcePath
                    val startIndex = sourcePath.indexOf("/")+1
                    sourcePath.substring(startIndex)
                }
                // A MY_FILE source gets the full message with destination only when
                // hasNavigatedHome is set, otherwise a short word; any other source always gets
                // the full message.
                if(activity.viewModel.isCompress) {
                    if(activity.viewModel.sourceType == StorageLocation.MY_FILE) {
                        if(activity.viewModel.hasNavigatedHome) {
                            activity.getString(
                                R.string.notification_compress_done,
                                activity.viewModel.destinationPath,
                                from
                            )
                        } else {
                            activity.getString(R.string.compressed)
                        }
                    } else {
                        activity.getString(
                            R.string.notification_compress_done,
                            activity.viewModel.destinationPath, from
                        )
                    }
                } else {
                    if(activity.viewModel.sourceType == StorageLocation.MY_FILE) {
                        if(activity.viewModel.hasNavigatedHome) {
                            activity.getString(
                                R.string.result_extract_complete,
                                activity.viewModel.destinationPath, from)
                        } else {
                            activity.getString(R.string.extracted)
                        }
                    } else {
                        activity.getString(
                            R.string.result_extract_complete,
                            activity.viewModel.destinationPath, from)
                    }
                }
            } else {
                // Extract failures always name the destination; compress failures name it only
                // when hasNavigatedHome is set.
                if(!activity.viewModel.isCompress) {
                    activity.getString(R.string.result_extract_error, activity.viewModel.destinationPath)
                } else {
                    if(activity.viewModel.hasNavigatedHome) {
                        activity.getString(
                            R.string.result_compress_error,
                            activity.viewModel.destinationPath)
                    } else {
                        activity.getString(R.string.result_error)
                    }
                }

            }
            tvMessage?.text = message

            // The open group appears only for a successful MY_FILE job; invisible keeps its space
            // in the layout.
            if(isSuccess && activity.viewModel.sourceType == StorageLocation.MY_FILE) {
                group?.visible()
            } else {
                group?.invisible()
            }
            btnOpen?.let {
                // The 300 ms value spaces out repeated taps on the open button.
                it.setOnSingleClickListener(300L, NavigateToFileLambda(activity))
            }

        }
    }
    val viewModel: ActivityViewModel
            get() = viewModelDelegate.value
    override fun getLayoutId()
        = R.layout.activity_main

    @JvmField var snackbar : Snackbar? = null
    override fun usesDataBinding(): Boolean {
      return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. The touch point is shifted 50 px up and left before the hit
        // test, e.g. hit rect (0,1000)-(1080,1200) with a press at (40,1100) tests (-10,1050),
        // which is outside, so the snackbar is dismissed.
        if(ev !=null && ev.action == MotionEvent.ACTION_DOWN ) {
            if(snackbar != null) {
                if(snackbar!!.isShown){
                    val outRect = Rect()
                    snackbar!!.view.getHitRect(outRect)
                    if(!outRect.contains(ev.x.toInt() - 50, ev.y.toInt() - 50)) {
                        snackbar!!.dismiss()
                        snackbar = null
                    }
                }
            }
        }
       // The event is always passed on, so a tap that dismisses the snackbar still reaches its
       // target.
       return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // Requires initialize to have run, since mReceiver is lateinit.
        viewModel.eventLiveData.removeSource(mReceiver.events)
        unregisterReceiver(mReceiver)
        super.onDestroy()
    }
    override fun initialize() {
        // ZipService sends its events with this same action and its own package;
        // RECEIVER_NOT_EXPORTED keeps delivery within the app.
        filter = IntentFilter("Broadcast")
        mReceiver = ZipEventReceiver()
        viewModel.eventLiveData.observe(this, ActivityObserver(this))
        // Every value the receiver emits is pushed straight into eventLiveData through setValue,
        // so ActivityObserver sees it.
        viewModel.eventLiveData.addSource(mReceiver.events, viewModel.eventLiveData::setValue)
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

}
