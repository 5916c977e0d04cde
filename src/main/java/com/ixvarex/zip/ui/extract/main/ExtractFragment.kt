/*
 * Shows an extraction form for the archive entries passed in the "Extract" argument list, where
 * the user picks an output folder, a folder name and a conflict policy. State such as the
 * destination, error and loading flags lives in an ActivityViewModel held at activity scope.
 * Dialog results are observed from the back stack entry's saved state under the keys Browse,
 * PathBrowse, Password and Replace. Pressing extract runs the subscription gating, and then
 * startExtract checks the name, the service state, free space and that the file exists before
 * asking the ViewModel for an encryption check. extractFiles then either lists conflicts against
 * the output folder or, for overwrite, passes an Intent to enqueueService, which queues ZipService
 * and moves to the loading screen.
 */
package com.ixvarex.zip.ui.extract.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentExtractBinding
import app.model.ConflictAction
import app.model.FileModel
import app.model.StorageLocation
import app.ui.dialogs.LoadingDialog
import ui.extract.main.hilt.ExtractActionListener
import ui.extract.main.hilt.ExtractFileNameWatcher
import ui.extract.main.hilt.ExtractFocusListener
import ui.extract.main.hilt.ExtractLocationObserver
import ui.extract.main.hilt.HiltExtractFragmentBase
import util.ToastHolder
import shared.util.BindingAdapters
import app.utils.isShowing
import app.utils.isTextEmpty
import app.utils.sanitize
import app.utils.getAvailableMemory
import app.utils.hasEnoughSpace
import com.ixvarex.zip.R
import com.ixvarex.zip.service.ZipService
import com.ixvarex.zip.ui.MainSubActivity
import com.ixvarex.zip.viewmodels.ActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ExtractDialogObserver
import unnamed.ExtractFilesObserver
import unnamed.ExtractPasswordObserver
import java.io.File
import java.util.ArrayList

class ExtractFragment : HiltExtractFragmentBase<FragmentExtractBinding>(), ExtractActionListener {

    /**
     * Both providers return the hosting activity's store and factory, so this instance outlives
     * the fragment and is shared with any other fragment that asks for it at activity scope.
     */
    val viewModel: ActivityViewModel by createViewModelLazy(
        ActivityViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )
    lateinit var storageType: StorageLocation
    lateinit var conflictPolicy: ConflictAction
    lateinit var password: String
    lateinit var loadingDialog: LoadingDialog
    lateinit var outputName: String
    lateinit var subscriptionStatus: String
    /**
     * Read from preferences in onResume; when true, onExtractClicked skips the first-use and
     * subscription checks.
     */
    var isRateCountry = false

    /**
     * These lateinit fields get their defaults here, so they can be read from onCreatedHook on;
     * loadingDialog is set only inside onCreatedHook.
     */
    init {
        storageType = StorageLocation.MY_FILE
        conflictPolicy = ConflictAction.ASK_BEFORE
        password = ""
        outputName = ""
        subscriptionStatus = ""
    }

    override fun getLayoutId() = R.layout.fragment_extract

    override fun getTitleId() = -1

    override fun isFullScreen() = false

    override fun isLightStatusBar() = false

    override fun getStatusBarColor() = Color.WHITE

    override fun onCreatedHook() {
        activity?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // extractFiles reads binding.zipOption, so this call and every option handler below update
        // the binding as well as conflictPolicy.
        binding.setZipOption(conflictPolicy)
        // A name that is already set is kept; only an empty one falls back to the root path.
        if (outputName.isEmpty()) {
            outputName = BindingAdapters.getRootPath(false)
        }
        binding.setTitle(outputName)
        binding.setZipOptionListener(this)
        binding.setChecked(false)
        loadingDialog = LoadingDialog()

        val filesInfo =
            arguments?.getParcelableArrayList<FileModel>("Extract")
        if (filesInfo.isNullOrEmpty().not() && filesInfo!!.size > 0) {
            // Only the first entry is used for the destination and the suggested name.
            viewModel.destinationPath = filesInfo[0].name
            // Suggested output name is the archive name without its extension
            val suggestedName =
                if (filesInfo[0].name.indexOf(".") != -1)
                    // For photos.tar.gz the first dot gives photos; a name with no dot, such as
                    // README, gets the default string.
                    filesInfo[0].name.substring(0, filesInfo[0].name.indexOf("."))
                else
                    getString(R.string.default_extract_name)
            binding.edtFileName.setText(suggestedName)
            binding.edtFileName.setSelection(suggestedName.length)
            binding.edtFileName.clearFocus()
        } else {
            // With no entries there is nothing to extract, so the screen reports the error and
            // closes.
            ToastHolder.showToast(requireContext(), getString(R.string.error_open_file))
            onClose()
        }

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next view.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            ExtractDialogObserver(0, this)
        )
        viewModel.runningLiveData.observe(
            viewLifecycleOwner,
            ExtractDialogObserver(1, this)
        )
        viewModel.filesLiveData.observe(
            viewLifecycleOwner,
            ExtractFilesObserver(0, this)
        )
        // Results handed back by the dialogs opened from this screen
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Browse")
            ?.observe(viewLifecycleOwner, ExtractLocationObserver(this))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("PathBrowse")
            ?.observe(
                viewLifecycleOwner,
                ExtractPasswordObserver(0, this)
            )
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Password")
            ?.observe(
                viewLifecycleOwner,
                ExtractPasswordObserver(1, this)
            )
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Replace")
            ?.observe(
                viewLifecycleOwner,
                ExtractFilesObserver(1, this)
            )
        binding.edtFileName.addTextChangedListener(ExtractFileNameWatcher(this))
        binding.edtFileName.onFocusChangeListener = ExtractFocusListener(this)
        // A true loading flag left in the shared ViewModel by an earlier view is cleared when this
        // view is created.
        if (viewModel.loadingLiveData.value == true) {
            viewModel.loadingLiveData.value = false
        }
        // An error flagged earlier in the shared ViewModel is consumed once and closes this screen
        // instead of showing the form.
        if (viewModel.hasError) {
            viewModel.hasError = false
            popBackStack(R.id.extractFragment)
        }

    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a status changed while this fragment was paused, for
        // example on the subscription screen, is seen by onExtractClicked.
        subscriptionStatus = BindingAdapters.getString("Status_Subscription", activity)
        isRateCountry =
            BindingAdapters.getBoolean("is_rate_country", activity)
    }

    fun startExtract() {
        // A blank name or a visible, non-empty status message blocks the start; the shake points
        // the user to the status label.
        if (binding.fileNameField.text.toString().isBlank() || (!binding.fileStatusLabel.isTextEmpty() && binding.fileStatusLabel.isShowing())) {
            val animation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            binding.tvFileStatus.startAnimation(animation)
            return
        }
        // Only one ZipService task may run at a time; a running task turns this call into a toast
        // and nothing else.
        if (ZipService.isTaskRunning) {
            ToastHolder.showToast(requireContext(), getString(R.string.error_service_busy))
            return
        }
        // Resets the flags in the shared ViewModel so that a cancel or compress flag from an
        // earlier run does not carry over.
        viewModel.isCancelled = false
        viewModel.isCompress = false

        val filesInfo: ArrayList<FileModel>? =
            arguments?.getParcelableArrayList("Extract")
        if (filesInfo.isNullOrEmpty().not()) {
            // Free space is measured at outputPath, the chosen folder plus the sanitized name, and
            // compared against the selected files.
            if (!hasEnoughSpace(
                    requireContext(),
                    filesInfo!!,
                    getAvailableMemory(requireContext(), outputPath)
                )
            ) {
                ToastHolder.showToast(
                    requireContext(),
                    getString(R.string.error_enough_space)
                )
                return
            }
            // Only the first entry's path is checked on disk and sent to the encryption check.
            val pathFile = filesInfo[0].path
            if (!File(pathFile).exists()) {
                ToastHolder.showToast(
                    requireContext(),
                    getString(R.string.error_file_not_exist)
                )
                return
            } else {
                viewModel.startEncryptionCheck(pathFile)
            }
        }
    }

    override fun onChooseLocation() {
        // The current storage type is sent as its ordinal under the same Browse key whose result
        // onCreatedHook observes.
        navigateTo(
            R.id.extractFragment,
            R.id.browseDialog,
            bundleOf("Browse" to storageType.ordinal)
        )
    }

    override fun onExtractClicked() {
        // Outside rate countries, the first press goes through once and records check_first. Later
        // presses need a subscription status other than empty or Not_Subscription; otherwise the
        // subscription screen opens with showVip set.
        if (!isRateCountry) {
            // The very first extraction is allowed without a subscription
            if (!BindingAdapters.getBoolean("check_first", activity)) {
                startExtract()
                BindingAdapters.putBoolean("check_first", true, activity)
                return
            }
            if (subscriptionStatus == "" || subscriptionStatus == "Not_Subscription"
            ) {
                Toast.makeText(
                    activity!!,
                    "You need subscribe to continue extract file!", Toast.LENGTH_SHORT
                )
                    .show()
                startActivity(Intent(activity, MainSubActivity::class.java).putExtra("showVip", true))
                return
            }
        }

        startExtract()
    }

    override fun onAskBeforeSelected() {
        conflictPolicy = ConflictAction.ASK_BEFORE
        binding.setZipOption(conflictPolicy)
    }

    override fun onBackPressedHook() = onClose()

    override fun onOverwriteSelected() {
        conflictPolicy = ConflictAction.OVERWRITE
        binding.setZipOption(conflictPolicy)
    }

    /**
     * Back and close both clear focus from the name field before popping this destination.
     */
    override fun onClose() {
        binding.edtFileName.clearFocus()
        popBackStack(R.id.extractFragment)
    }

    override fun onSkipSelected() {
        conflictPolicy = ConflictAction.SKIP
        binding.setZipOption(conflictPolicy)

    }

    override fun onRenameSelected() {
        conflictPolicy = ConflictAction.RENAME
        binding.setZipOption(conflictPolicy)
    }

    fun enqueueService(intent: Intent) {
        // The coroutine runs on Main in the view's lifecycle scope, so if the view goes away
        // during the 200 ms delay it is cancelled and nothing is enqueued.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Stores the chosen folder and storage type in the shared ViewModel before the service
            // starts.
            viewModel.sourcePath = binding.tvPath.text.toString().trim()
            viewModel.sourceType = storageType
            intent.putExtra("TypeSave", storageType.ordinal)
            delay(200L)
            ZipService.enqueueWork(requireActivity(), intent)
            // After queuing, the file list is cleared and loading is turned off, and then the
            // loading screen is shown.
            viewModel.filesLiveData.value = null
            viewModel.loadingLiveData.postValue(false)
            navigateTo(R.id.extractFragment, R.id.loadingFragment)
        }
    }

    override fun onDestroyHook() {
        // Hides the keyboard using the name field's window token before the view goes away.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtFileName.windowToken, 0)
    }

    /**
     * Each part is trimmed first; folder /storage/emulated/0/Download and name photos give
     * /storage/emulated/0/Download/photos after sanitize.
     */
    val outputPath: String
        get() = binding.tvPath.text.toString().trim() +
                "/" + binding.edtFileName.text.toString().trim().sanitize()

    companion object {
        /**
         * Overwriting goes straight to the service; any other conflict option
         * first checks the archive against the output folder.
         */
        @JvmStatic
        fun ExtractFragment.extractFiles() {
            // Declared as an extension inside the companion, so it reads this fragment's own
            // arguments, password, binding and viewModel.
            val filesInfo =
                arguments?.getParcelableArrayList<FileModel>("Extract")
            if (filesInfo.isNullOrEmpty().not()) {
                val firstFile = filesInfo!![0]
                // A non-empty password marks the first entry as protected and stores the password
                // in its extra before either branch uses it.
                if (password.isNotEmpty()) {
                    firstFile.isProtected = true
                    firstFile.extra = password
                }
                // binding.zipOption holds the value last set by setZipOption in the option
                // handlers.
                if (binding.zipOption != ConflictAction.OVERWRITE) {
                    viewModel.startListArchiveConflict(firstFile, outputPath)
                } else {
                    enqueueService(
                        Intent(requireActivity(), ZipService::class.java).apply {
                            putExtra("TypeZip", false)
                            // The whole selected list, not just the first entry, goes to the
                            // service together with outputPath and password; enqueueService adds
                            // TypeSave later.
                            putExtra("FilesSelected", filesInfo)
                            putExtra("Output", outputPath)
                            putExtra("Password", password)
                        }
                    )
                }
            }
        }

    }
}
