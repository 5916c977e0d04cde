/*
 * Lets the user choose an archive format, output name and folder for the files passed in the
 * "Compress" argument, then hands the job to ZipService. On creation it proposes a name no
 * existing file uses. It observes the back stack's saved state under the keys "Browse",
 * "PathBrowse" and "Password", and the result of the activity-scoped view model. Each format
 * choice updates the binding and asks the view model to check the name again. Compress goes
 * through a subscription gate, then submitCompression checks the status text, a running task and
 * free space before enqueueing work and opening the loading screen.
 */
package com.ixvarex.zip.ui.compress.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import util.ToastHolder
import app.databinding.FragmentCompressBinding
import app.utils.getAvailableMemory
import app.utils.hasEnoughSpace
import app.model.ArchiveType
import app.model.FileModel
import app.model.StorageLocation
import app.compress.main.observer.CompressActions
import app.compress.main.observer.CompressFocusListener
import app.compress.main.observer.CompressHiltFragment
import app.compress.main.observer.CompressStatusObserver
import app.compress.main.observer.CompressStorageObserver
import app.zip.core.ui.compress.main.CompressTextWatcher
import com.ixvarex.zip.R
import com.ixvarex.zip.service.ZipService
import com.ixvarex.zip.ui.MainSubActivity
import com.ixvarex.zip.viewmodels.ActivityViewModel
import com.shared.android.util.AppUtils
import shared.util.BindingAdapters
import unnamed.CompressFragmentCallback
import java.io.File

class CompressFragment : CompressHiltFragment() ,CompressActions {

    /**
     * Scoped to the activity, so hasError, resultLiveData and the source/destination fields
     * outlive this fragment and are shared with the loading screen it navigates to.
     */
    private val viewModel by activityViewModels<ActivityViewModel>()

    /**
     * Public field so classes outside the fragment can set it; its ordinal is sent to the browse
     * dialog and to ZipService as "TypeSave".
     */
    @JvmField
    var fileSource = StorageLocation.MY_FILE

    private var archiveFormat: ArchiveType = ArchiveType.ZIP

    /**
     * Sent unchanged to ZipService under "Password"; an empty string is passed when none was set.
     */
    @JvmField
    var password = ""

    @JvmField
    var fileName: String = ""
    /**
     * Both values are filled by loadPreferences and read only by onCompressClicked.
     */
    private var subscriptionStatus: String = ""
    private var isRateCountry = false

    override fun isLightStatusBar() = false

    override fun getStatusBarColor() = Color.WHITE

    override fun getLayoutId() = R.layout.fragment_compress

    override fun onStartHook() {}

    /**
     * Hides the keyboard that the file-name field may have opened, using the field's window token.
     */
    override fun onDestroyHook() {
        val imm = contextWrapper?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtFileName.windowToken, 0)
    }

    override fun onCreatedHook() {
        // Stops the window from resizing when the keyboard opens, so the layout stays put while
        // the name is edited.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (fileName.isEmpty()) {
            fileName = BindingAdapters.getDefaultDirectory(false)
        }
        binding.apply {
            setActionListener(this@CompressFragment)
            setTitle(fileName)
            setChecked(false)
        }
        updateFormat()
        // With exactly one file, the proposed name is that file's name up to its first dot. For
        // example, "photo.backup.jpg" gives "photo".
        val filesSelected = arguments?.getParcelableArrayList<FileModel>("Compress")
        if (filesSelected != null && filesSelected.size == 1) {
            var compressName = ""
            filesSelected.forEach {
                compressName = if(it.name.indexOf(".") != -1){
                    it.name.substring(0,it.name.indexOf("."))
                } else it.name
            }
            val output = BindingAdapters.getDefaultDirectory(true)
            val destinationName = "$output/$compressName${getExtension()}"
            // If "photo.zip" already exists in the default folder, the name becomes "photo_(1)",
            // whose counter setUniqueFileName can then raise.
            if(File(destinationName).exists()){
                compressName = "${compressName}_(1)"
            }
            setUniqueFileName(output,compressName)
        }else{
            // Zero or several files, or a missing argument, fall back to the default name string.
            val output = BindingAdapters.getDefaultDirectory(true)
            val destinationName = getString(R.string.default_filename)
            setUniqueFileName(output,destinationName)
        }

        val navController = NavHostFragment.findNavController(this)
        // These LiveData read results that other destinations leave in this entry's saved state.
        // Observing with viewLifecycleOwner ties them to the view, not the fragment.
        val browseLive = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Browse")
        browseLive?.observe(viewLifecycleOwner, CompressStorageObserver(this))

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("PathBrowse")?.observe(
            viewLifecycleOwner,
            CompressFragmentCallback(
                0,
                this@CompressFragment
            )
        )
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Password")?.observe(
            viewLifecycleOwner,
            CompressFragmentCallback(
                1,
                this@CompressFragment
            )
        )

        viewModel.resultLiveData.observe(viewLifecycleOwner, CompressStatusObserver(this))

        binding.edtFileName.addTextChangedListener(CompressTextWatcher(this))
        binding.edtFileName.onFocusChangeListener = CompressFocusListener(this)

        // A failure flagged on the shared view model is cleared first, so it fires once, and then
        // the screen is left at once.
        if(viewModel.hasError) {
            viewModel.hasError = false
            navigateUp(R.id.compressFragment)
        }
    }

    override fun loadPreferences() {
        super.loadPreferences()
        // Missing keys take whatever default BindingAdapters returns. An empty status is treated
        // like "Not_Subscription" in onCompressClicked.
        subscriptionStatus = BindingAdapters.getString("Status_Subscription", activity)
        isRateCountry = BindingAdapters.getBoolean("is_rate_country",activity)
    }

    companion object {
        @JvmStatic
        fun asBinding(frg: CompressFragment): FragmentCompressBinding {
            return frg.binding
        }

        /**
         * Start offset for both indexOf searches in setUniqueFileName.
         */
        private const val defaultIndex = 0
    }

    // Replaces the "(n)" part of the name with a counter until no file with that name exists
    private fun setUniqueFileName(output : String,originalName : String) {
        var uniqueName = originalName
        var outputName = "$output/$uniqueName${getExtension()}"
        var no = 1

        while (File(outputName).exists()) {
            try {
                // The first "(" and first ")" mark the counter. With "photo_(1)", the first pass
                // puts "(1)" back unchanged, and the second pass gives "photo_(2)". replace swaps
                // every copy of that text in the name.
                val startIndex = uniqueName.indexOf("(", defaultIndex)
                val endIndex = uniqueName.indexOf(")", defaultIndex) + 1
                val lastName = uniqueName.substring(startIndex, endIndex)
                uniqueName = uniqueName.replace(lastName, "(${no})")
                no++
            }
            catch(stringEx : StringIndexOutOfBoundsException) {
                uniqueName = "${uniqueName}_(${no})"
                no++
            }

            outputName = "$output/$uniqueName${getExtension()}"
        }

        binding.edtFileName.also {
            it.setText(uniqueName)
            it.setSelection(uniqueName.length)
            it.clearFocus()
        }
    }

    /**
     * Builds the full path from the folder label, the trimmed name and the current extension, then
     * lets the view model judge the name.
     */
    fun startCompression() {
        binding.apply {
            val folderOutput = pathLabel.text.toString().trim()
            val outputPath = "$folderOutput/${fileNameField.text.toString().trim()}${getExtension()}"

            viewModel.checkFileName(fileNameField.text.toString(), outputPath)
        }
    }

    private  fun submitCompression() {
        val sdkVersion = Build.VERSION.SDK_INT

        // Any text in tvFileStatus blocks submission; the label shakes instead.
        if (binding.tvFileStatus.text.toString().isNotBlank()) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            binding.tvFileStatus.startAnimation(animation)
            return
        }
        if (ZipService.isTaskRunning) {
            val text = getString(R.string.error_service_busy)

            // On API 30 and above, a new Toast is made each time. Below that, the held toast is
            // reused through setText while it still has a view, so repeated taps replace one
            // message rather than queueing several.
            if (sdkVersion >= 30)
                ToastHolder.currentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
            else {
                if (ToastHolder.currentToast != null) {
                    if (ToastHolder.currentToast!!.view != null)
                        ToastHolder.currentToast?.setText(text)
                    else
                        ToastHolder.currentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
                }
                else
                    ToastHolder.currentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
            }
            ToastHolder.currentToast?.show()
            return
        }

        val filesSelected = arguments?.getParcelableArrayList<FileModel>("Compress")
        // A null or empty selection returns without any message.
        if (!filesSelected.isNullOrEmpty()) {
            viewModel.apply {
                // The name plus extension is normalized. It is joined to the tvPath folder with
                // "/" to give the Output path that is checked for space and sent to the service.
                destinationPath =
                    AppUtils.normalize((binding.fileNameField.text.toString().trim() + getExtension()))
                sourcePath = binding.tvPath.text.toString().trim()
                sourceType = fileSource
            }
            val outputPath = viewModel.sourcePath + "/" + viewModel.destinationPath

            // The free memory at the output path is compared against the selected files.
            if (!hasEnoughSpace(requireContext(), filesSelected,
                    getAvailableMemory(requireContext(), outputPath))) {
                val text = getString(R.string.error_enough_space)

                if (sdkVersion >= 30)
                    ToastHolder.currentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
                else {
                    if (ToastHolder.currentToast != null) {
                        if (ToastHolder.currentToast!!.view != null)
                            ToastHolder.currentToast?.setText(text)
                        else
                            ToastHolder.currentToast =
                                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
                    }
                    else
                        ToastHolder.currentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
                }
                ToastHolder.currentToast?.show()
                return
            }
            // Set before the work is enqueued so the shared view model records that a compress job
            // was started.
            viewModel.isCompress = true
            val intentZip = Intent(requireActivity(), ZipService::class.java)
            intentZip.putExtra("TypeZip", true)
            intentZip.putExtra("FilesSelected", filesSelected)
            intentZip.putExtra("Output", outputPath)
            intentZip.putExtra("Password", password)
            intentZip.putExtra("TypeSave", fileSource.ordinal)
            // The intent carries TypeZip=true, the file list, the output path, the password and
            // the storage ordinal.
            ZipService.enqueueWork(requireActivity(), intentZip)

            navigateTo(R.id.compressFragment, R.id.loadingFragment)
        }
    }

    override fun onBackPressedHook() {
        onBackClicked()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPasswordChecked() {
        // Opens the password dialog with TypeZip=true; its answer is read through the "Password"
        // saved-state observer.
        navigateTo(R.id.compressFragment, R.id.passwordDialog, bundleOf("TypeZip" to true))
    }

    /**
     * Each format handler sets the type, refreshes the binding and reruns the name check, because
     * the target path's extension changed.
     */
    override fun onSevenZipSelected() {
        archiveFormat = ArchiveType._7Z
        updateFormat()
        startCompression()
    }

    override fun onTarSelected() {
        archiveFormat = ArchiveType.TAR
        updateFormat()
        startCompression()

    }

    override fun onBz2Selected() {
        archiveFormat = ArchiveType.BZ2
        updateFormat()
        startCompression()

    }

    override fun onZipSelected() {
        archiveFormat = ArchiveType.ZIP
        updateFormat()
        startCompression()
    }

    override fun onGzSelected() {
        archiveFormat = ArchiveType.GZ
        updateFormat()
        startCompression()
    }

    override fun onRarSelected() {
        archiveFormat = ArchiveType.RAR
        updateFormat()
        startCompression()
    }

    override fun onZipxSelected() {
            archiveFormat = ArchiveType.ZIPX
            updateFormat()
            startCompression()
    }
    override fun onChangeFolderClicked() {
        // The storage ordinal goes in the bundle under "Browse", the same key whose saved-state
        // LiveData is observed in onCreatedHook.
        navigateTo( R.id.compressFragment, R.id.browseDialog,
            bundleOf("Browse" to fileSource.ordinal)
        )
    }

    override fun onCompressClicked() {
        // Rate countries skip the subscription gate entirely.
        if(isRateCountry) {
            submitCompression()
        }else{
            // The first compress without the "check_first" flag goes straight through and sets the
            // flag. Later ones need a status other than "" or "Not_Subscription", or else the
            // subscription screen opens with showVip.
            if(BindingAdapters.getBoolean("check_first",activity)){
                if(subscriptionStatus == "" || subscriptionStatus == "Not_Subscription"){
                    Toast.makeText(
                        activity!!,
                        "You need subscribe to continue compress file!",
                        Toast.LENGTH_SHORT
                    ).show()
                    startActivity(
                        Intent(
                            activity,
                            MainSubActivity::class.java
                        ).putExtra("showVip", true)
                    )
                }else{
                    submitCompression()
                }
            }else{
                submitCompression()
                BindingAdapters.putBoolean("check_first",true,activity)
            }
        }
    }

    override fun onBackClicked() {
        binding.edtFileName.clearFocus()
        // LiveData hands its last value to new observers, so it is cleared to stop a stale result
        // reaching the next compress screen.
        viewModel.resultLiveData.value = null
        navigateUp(R.id.compressFragment)
    }

    private fun updateFormat() {
        binding.setArchiveType(archiveFormat)
    }

    /**
     * Used as an expression, so the when must cover every ArchiveType value. A new type would need
     * its extension added here.
     */
    private fun getExtension(): String {
        return  when (archiveFormat) {
            ArchiveType.ZIP -> ".zip"
            ArchiveType.ZIPX -> ".zipx"
            ArchiveType.TAR -> ".tar"
            ArchiveType.RAR -> ".rar"
            ArchiveType.GZ -> ".gz"
            ArchiveType._7Z -> ".7z"
            ArchiveType.BZ2 -> ".bz2"
        }
    }
}
