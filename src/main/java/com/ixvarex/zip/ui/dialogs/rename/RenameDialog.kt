/*
 * Lets the user rename the file given as the "File" argument by editing only the part before the
 * first dot; the rest is kept as the extension. Text changes go through RenameTextWatcher, which
 * leads to validateName, and validateName posts a ValidationResult to the activity-scoped
 * resultLiveData that RenameStateObserver reads back for this dialog. On confirm, returnResult
 * builds the renamed FileModel and puts old and new copies under "Rename" for the previous back
 * stack entry, or null when cancelled or unchanged, then pops the dialog.
 */
package com.ixvarex.zip.ui.dialogs.rename

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.databinding.DialogRenameBinding
import app.model.FileModel
import app.model.ValidationResult
import ui.dialogs.rename.hilt.HiltRenameDialogBase
import ui.dialogs.rename.hilt.RenameDialogListener
import ui.dialogs.rename.hilt.RenameStateObserver
import ui.dialogs.rename.hilt.RenameTextWatcher
import com.shared.android.util.AppUtils
import com.ixvarex.zip.R
import com.ixvarex.zip.viewmodels.ActivityViewModel
import java.io.File
import java.util.regex.Pattern

class RenameDialog : HiltRenameDialogBase<DialogRenameBinding>(), RenameDialogListener {

    val viewModel: ActivityViewModel by activityViewModels()
    /**
     * Everything from the first dot of the original name onward, appended unchanged to the edited
     * base name.
     */
    @JvmField
    var fileExtension = ""
    @JvmField
    var file: FileModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_rename
    }

    override fun onDialogReady() {
        binding.apply {
            setTitle("")
            setListener(this@RenameDialog)
            setValid(true)

            var fileName = ""
            file = arguments?.getParcelable("File")
            file?.let {
                fileName = it.name
            }

            // Splits at the first dot, so "report.tar.gz" gives base "report" and extension
            // ".tar.gz"; a name without a dot keeps an empty extension and is edited whole.
            var baseName = fileName
            if (baseName.indexOf(".") != -1) {
                fileExtension = baseName.substring(baseName.indexOf("."))
                baseName = baseName.substring(0, baseName.indexOf("."))
            }

            edtName.apply {
                setText(baseName)
                setSelection(baseName.length)
            }

            // Without a file there is nothing to rename, so the dialog closes with a null result.
            if (file == null) {
                returnResult(null)
            }

            edtName.addTextChangedListener(RenameTextWatcher(this@RenameDialog))
            viewModel.resultLiveData.observe(viewLifecycleOwner, RenameStateObserver(this@RenameDialog))
        }
    }

    override fun onRenameDone() {
        binding.apply {
            // mValid is the binding's validity flag; null or false blocks the confirm.
            if (mValid != true) {
                return
            }
            // Example: edited text "summary" with extension ".pdf" gives "summary.pdf".
            val newName = AppUtils.normalize(edtName.text.toString()) + fileExtension

            // An unchanged name is reported as null, the same as a cancel.
            if (newName == file?.name) {
                returnResult(null)
            } else {
                returnResult(newName)
            }
        }
    }

    override fun onRenameCancelled() {
        returnResult(null)
    }

    override fun onDialogBackPressed() {
        returnResult(null)
    }

    private fun returnResult(newName: String?) {
        // Clears the shared result so a later rename dialog does not start from this one's last
        // validation.
        viewModel.resultLiveData.value = null

        if (newName != null && file != null) {
            if (newName == file?.name) {
                NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
                    ?.set("Rename", null)
            } else {
                // Copy taken before `file` is changed so the receiver gets both the old and the
                // renamed version.
                val oldFile = file?.let { FileModel(it.name, it.path, it.size, it.numberItems, it.date, it.isSelected, it.id) }
                file?.name = newName

                var directoryPath = file?.path.orEmpty()
                // Keeps the directory including its trailing slash: "/storage/docs/old.zip"
                // renamed to "new.zip" becomes "/storage/docs/new.zip". A path with no "/" becomes
                // just the new name.
                directoryPath =
                    directoryPath.substring(0, directoryPath.lastIndexOf("/") + 1)
                directoryPath += newName
                file?.path = directoryPath

                val bundle = bundleOf(
                    Pair("OldFile", oldFile),
                    Pair("NewFile", file)
                )
                NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
                    ?.set("Rename", bundle)
            }
        } else {
            NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
                ?.set("Rename", null)
        }

        findNavController().popBackStack()
    }

    override fun onPause() {
        binding.edtName.apply {
            clearFocus()
            val imm =
                contextWrapper?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard 500 ms after resume, skipped if the context is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (contextWrapper != null) {
                binding.edtName.apply {
                    requestFocus()
                    val imm: InputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }, 500L)
    }

    override fun shouldCancel(): Boolean {
        return true
    }

    override fun onStartHook() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        // resultLiveData lives in the activity-scoped view model and outlives this dialog, so it
        // is cleared on every dismissal, including ones that do not go through returnResult.
        viewModel.resultLiveData.value = null
        super.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun RenameDialog.validateName(name: String, path: String){
            // Checks run in order and the first match wins. The allowed-character pattern itself
            // accepts dots, so the separate dot check is what rejects them. Only a name passing
            // all three checks reaches the existence test on `path`, the full target path supplied
            // by the caller.
            val validationResult = when {
                name.isBlank() -> {
                    ValidationResult.EMPTY
                }
                !Pattern.compile("(^[\\w !`~.,_@#\$%^&\\-+=()]*\$)")
                    .matcher(AppUtils.normalize(name))
                    .matches() -> {
                    ValidationResult.SPECIAL_CHARACTER
                }

                name.contains(".") -> {
                    ValidationResult.SPECIAL_CHARACTER
                }
                else -> {
                    if (contextWrapper != null) {
                        val file = File(path)
                        if (file.exists()) {
                            ValidationResult.EXISTED
                        } else {
                            ValidationResult.VALID
                        }
                    } else {
                        // With no context, nothing is posted and the previous result stays in
                        // resultLiveData.
                        return
                    }
                }
            }
            viewModel.resultLiveData.value = validationResult
        }
    }
}
