/*
 * Collects a password in one of two modes chosen by the "TypeZip" argument. Zip mode asks for a
 * new six-character password shown in six boxes. Extract mode takes free text and asks the
 * activity-scoped view model to check it against the file passed as "PasswordFile". Listener
 * objects built with this dialog send clicks, checkbox and text changes back into its callbacks
 * and into updatePasswordView. Each exit shown goes through returnResult, which hands a "Password"
 * value (null on cancel) to the previous back stack entry and pops the dialog.
 */
package com.ixvarex.zip.ui.dialogs.password

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.databinding.DialogPasswordBinding
import app.model.FileModel
import app.ui.dialogs.password.HiltDialogFragment
import app.ui.dialogs.password.PasswordCallback
import app.ui.dialogs.password.PasswordCheckedListener
import app.ui.dialogs.password.PasswordResultObserver
import app.ui.dialogs.password.PasswordTextWatcher
import com.shared.android.util.AppUtils
import app.utils.gone
import app.utils.invisible
import app.utils.visible
import com.ixvarex.zip.R
import com.ixvarex.zip.viewmodels.ActivityViewModel
import java.util.regex.Pattern

class PasswordDialog : HiltDialogFragment<DialogPasswordBinding>(), PasswordCallback {

    val viewModel: ActivityViewModel by activityViewModels()
    /**
     * The six boxes in order; updatePasswordView writes character i of the typed password into
     * entry i, so the list must hold exactly six views in their on-screen order.
     */
    private var passwordViews = mutableListOf<AppCompatTextView>()
    private var isZipMode = true
    private var isFocusRequested = false
    @JvmField
    var hasPasswordError = false

    override fun onStartHook() {

    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_password
    }

    override fun onDialogReady() {

        binding.apply {
            setShowPassword(false)
            setListener(this@PasswordDialog)

            // A missing arguments bundle or a missing key both fall back to zip mode.
            isZipMode = arguments?.getBoolean("TypeZip", true) ?: true

            if (isZipMode) {
                tvContent.text = getString(R.string.content_dialog_password)
                btnNext.text = getString(R.string.save)
                layoutPassword.visible()
                // Six matches the exact length onSaveClicked requires in zip mode, and the box
                // count in updatePasswordView.
                setMaxLength(6)
            } else {
                tvContent.text = getString(R.string.content_extract_password)
                btnNext.text = getString(R.string.done)
                // invisible rather than gone keeps the box row's space in the layout while hiding
                // it.
                layoutPassword.invisible()
                setMaxLength(200)
                edtPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                // In extract mode the result of checkPassword arrives through cancelledLiveData;
                // tying the observer to viewLifecycleOwner stops it once the dialog's view is
                // destroyed.
                viewModel.cancelledLiveData.observe(
                    viewLifecycleOwner,
                    PasswordResultObserver(this@PasswordDialog)
                )
            }

            passwordViews.add(tvPass1)
            passwordViews.add(tvPass2)
            passwordViews.add(tvPass3)
            passwordViews.add(tvPass4)
            passwordViews.add(tvPass5)
            passwordViews.add(tvPass6)

            cbShowPassword.setOnCheckedChangeListener(PasswordCheckedListener(this@PasswordDialog))
            edtPassword.addTextChangedListener(PasswordTextWatcher(this@PasswordDialog))
        }
    }

    override fun onPasswordFieldClicked() {
        showKeyboard()
    }

    override fun onDialogBackPressed() {
        returnResult(null)
    }

    override fun onCancelled() {
        returnResult(null)
    }

    override fun onSaveClicked() {
        val password = binding.edtPassword.text.toString()

        if (isZipMode) {
            // Shorter input is ignored and the dialog stays open, so only a full six-character
            // password is ever returned from zip mode.
            if (password.length < 6) {
                return
            }
            returnResult(password)
        } else {
            if (password.isEmpty()) {
                return
            }
            // Nothing is returned here: the dialog waits for the check result on
            // cancelledLiveData. If the file argument is missing, the click does nothing.
            arguments?.getParcelable<FileModel>("PasswordFile")?.let {
                viewModel.checkPassword(it.path, password)
            }
        }
    }

    /**
     * Resets the shared activity-scoped state first so a later dialog does not see this one's
     * cancel or loading values, then stores the password (null meaning cancelled) under "Password"
     * for the screen below before popping.
     */
    private fun returnResult(password: String?) {
        viewModel.cancelledLiveData.value = null
        viewModel.loadingLiveData.value = false
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
            ?.set("Password", password)
        findNavController().popBackStack()
    }

    private fun showKeyboard() {
        binding.edtPassword.apply {
            requestFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onPause() {
        binding.apply {
            edtPassword.clearFocus()
            // Hides the keyboard before pausing so it does not remain open over whatever is shown
            // next.
            val imm = contextWrapper?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edtPassword.windowToken, 0)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard 300 ms after resume; the view check skips this if the view was
        // destroyed during the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null) showKeyboard()
        }, 300L)
    }

    fun submitPassword(password: String?) = returnResult(password)

    companion object{
        // Example in zip mode: typing "abc12" passes the character check, so the error is hidden,
        // but the length is 5, so the show flag is false. With showPassword off, boxes 0 to 4 get
        // dots and box 5 gets the placeholder.
        fun PasswordDialog.updatePasswordView(showPassword: Boolean) {
            binding.apply {
                val password = edtPassword.text.toString()
                if (isZipMode) {
                    val isInvalidInput = !Pattern.compile("(^[\\w !`~.,_@#\$%^&\\-+=()]*\$)")
                        .matcher(AppUtils.normalize(password))
                        .matches()

                    if (isInvalidInput) {
                        tvError.visible()
                    } else {
                        tvError.gone()
                    }
                    setShowPassword(password.length == 6 && !isInvalidInput)

                    // Fill the six boxes with the typed characters, dots, or the placeholder
                    for (i in 0 until 6) {
                        try {
                            if (showPassword) {
                                passwordViews[i].text = password[i].toString()
                            } else {
                                // For any i at or past the password length, password[i] throws;
                                // the catch below then writes the placeholder, so positions beyond
                                // the typed text always show it.
                                if (password.length >= i && password[i].toString().isNotEmpty()) {
                                    passwordViews[i].text = getString(R.string.dot)
                                } else {
                                    passwordViews[i].text =
                                        getString(R.string.default_password_character)
                                }
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            passwordViews[i].text =
                                getString(R.string.default_password_character)
                        }
                    }
                } else {
                    // Extract mode has no boxes: the flag turns on once any text exists, and the
                    // checkbox only switches the field between visible and hidden password input.
                    setShowPassword(password.isNotEmpty())
                    if (showPassword) {
                        edtPassword.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    } else {
                        edtPassword.inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        }

        // Lets callers pass the dialog as a plain argument instead of calling the extension on it.
        @JvmStatic fun setPasswordVisible(dialog: PasswordDialog, showPassword: Boolean) = dialog.updatePasswordView(showPassword)
    }
}
