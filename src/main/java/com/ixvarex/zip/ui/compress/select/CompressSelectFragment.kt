/*
 * Lets the user browse device storage, tick files and folders, and pass the ticked list on to the
 * compress screen. Folder, selection and path title live in SelectCompressViewModel and are
 * observed here, so they outlive the view. openFolder drives each navigation: it sets the path and
 * title, then has the view model list the folder. Search filters the loaded list straight into the
 * adapter without touching the view model's list, so every way out of search calls reloadFiles to
 * restore the rows. onBackPressedHook peels state in order: search, then selection, then folder
 * level, and leaves at a storage root.
 */
package com.ixvarex.zip.ui.compress.select

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.compress.select.observer.CompressSelectActions
import app.compress.select.observer.CompressSelectBucketObserver
import app.compress.select.observer.CompressSelectButtonObserver
import app.extract.select.bind.SearchActionListener
import app.compress.select.observer.CompressSelectHiltFragment
import app.compress.select.observer.CompressSelectItemObserver
import app.compress.select.observer.CompressSelectListObserver
import app.compress.select.observer.CompressSelectLoadingObserver
import app.databinding.FragmentCompressSelectBinding
import app.model.FileModel
import app.model.SortOrder
import app.ui.dialogs.LoadingDialog
import app.utils.gone
import app.utils.invisible
import app.utils.isShowing
import app.utils.isStorageRoot
import app.utils.show
import billing.subscription.SelectItemCallback
import com.ixvarex.zip.App
import com.ixvarex.zip.R
import com.ixvarex.zip.viewmodels.ActivityViewModel
import com.ixvarex.zip.viewmodels.SelectCompressViewModel
import shared.util.BindingAdapters
import ui.adapter.ItemAdapter
import util.ToastHolder
import java.io.File

/** The "choose files to compress" screen: browse the storage, tick files and folders, then go on to Compress. */
class CompressSelectFragment : CompressSelectHiltFragment<FragmentCompressSelectBinding>(), CompressSelectActions,
    ItemAdapter.ItemListener, SelectItemCallback {

    companion object {
        /**
         * Exposes the fragment's binding as a static method callable from Java.
         */
        @JvmStatic
        fun asBinding(fragment: CompressSelectFragment): FragmentCompressSelectBinding = fragment.binding
    }

    /**
     * A new dialog is created each time the view is created.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    private val viewModelLazy: Lazy<SelectCompressViewModel> = viewModels()

    val viewModel: SelectCompressViewModel
        get() = viewModelLazy.value

    private val activityModelLazy: Lazy<ActivityViewModel> = activityViewModels()

    /**
     * The listener is this fragment, so row taps and tick-box taps come back to onItemClick and
     * onItemCheckClick.
     */
    private val adapterLazy: Lazy<ItemAdapter<FileModel>> =
        lazy { ItemAdapter<FileModel>(layoutInflater, R.layout.item_select_compress).apply { listener = this@CompressSelectFragment } }

    val fileAdapter: ItemAdapter<FileModel>
        get() = adapterLazy.value

    override fun getLayoutId() = R.layout.fragment_compress_select

    override fun getStatusBarColor() = Color.WHITE

    override fun isLightStatusBar() = false

    override fun onStartHook() {}

    override fun onCreatedHook() {
        // This is a window-wide mode: the window shrinks when the keyboard opens, so the list's
        // end and the search field stay on screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.setPresenter(this)

        val preferences = App.getPreferencesProvider().get(requireContext(), "SortFileName")
        // The stored int indexes SortOrder's constants. A missing preference reads as index 2, and
        // an index outside the enum falls back to AZ.
        val sort = SortOrder.values().getOrElse(preferences.getInt("KeySort", 2)) { SortOrder.AZ }
        viewModel.sortFiles(sort, false)
        binding.setFileItem(sort)

        loadingDialog = LoadingDialog()
        binding.rvSelect.adapter = fileAdapter

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is attached again when the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner, CompressSelectLoadingObserver(this))
        viewModel.fileList.observe(viewLifecycleOwner, CompressSelectListObserver(this))
        viewModel.selectedFiles.observe(viewLifecycleOwner, CompressSelectButtonObserver(this))
        viewModel.pathState.observe(viewLifecycleOwner, CompressSelectBucketObserver(this))
        activityModelLazy.value.sortLiveData.observe(viewLifecycleOwner, CompressSelectItemObserver(this))

        binding.edtSearch.doAfterTextChanged { searchFiles(it?.toString().orEmpty()) }
        binding.edtSearch.setOnEditorActionListener(SearchActionListener.INSTANCE)
        // Returning true consumes every touch on vSearch, so while that overlay shows (search open
        // with an empty query) taps do not act as clicks.
        binding.vSearch.setOnTouchListener { _, _ -> true }

        // An empty path means the first visit: the selection is reset and the internal storage
        // root is opened. Coming back from another screen, the view model still holds the folder
        // and the ticks, so only the storage bar is recomputed.
        if (viewModel.currentPath.isEmpty()) {
            viewModel.selectedFiles.value = arrayListOf()
            openFolder(BindingAdapters.getRootFile().absolutePath)
        } else {
            updateStorageBar(viewModel.currentPath)
        }
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay lets the view settle before the keyboard is requested. The view check
        // keeps the delayed run from touching the binding after the view is gone.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && binding.layoutSearch.isShowing()) showKeyboard()
        }, 300)
    }

    /**
     * The title depends on where the path lands. The internal storage root gets the internal
     * storage label, the card root gets the SD card label (checked only when a card is present),
     * and any other path gets its last segment, so ".../Download" shows "Download".
     */
    private fun openFolder(path: String) {
        viewModel.currentPath = path
        viewModel.pathState.value = when {
            path == BindingAdapters.getRootFile().absolutePath -> getString(R.string.internal_storage)
            BindingAdapters.isSdCardAvailable(requireContext()) &&
                    path == BindingAdapters.getSdCardFile(requireContext()).absolutePath -> getString(R.string.sd_card)
            else -> File(path).name
        }
        viewModel.listFileFromPath(path, true)
        updateStorageBar(path)
    }

    // The Internal storage / SD card choice shows at a storage root when a card is present and nothing is ticked
    private fun updateStorageBar(path: String) {
        if (BindingAdapters.isSdCardAvailable(requireContext()) && requireContext().isStorageRoot(path) &&
            viewModel.selectedFiles.value.isNullOrEmpty() && !binding.layoutSearch.isShowing()
        ) binding.layoutRoot.show()
        else binding.layoutRoot.gone()
    }

    /**
     * Runs on every text change, including setText("") during close, but acts only while the
     * search bar shows. Matching is case-insensitive substring matching on names in the current
     * folder's list, so " Rep " becomes "rep" and matches "Report.pdf".
     */
    private fun searchFiles(text: String) {
        if (!binding.layoutSearch.isShowing()) return
        val query = text.trim().lowercase()
        // An empty query brings back the overlay and leaves the adapter's rows as they are.
        if (query.isEmpty()) {
            binding.vSearch.show()
            binding.tvNoFile.gone()
            return
        }
        binding.vSearch.gone()
        val result = viewModel.fileList.value.orEmpty().filter { it.name.lowercase().contains(query) }
        fileAdapter.items = result
        fileAdapter.notifyDataSetChanged()
        if (result.isEmpty()) binding.tvNoFile.show() else binding.tvNoFile.gone()
    }

    private fun showKeyboard() {
        binding.edtSearch.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        binding.edtSearch.clearFocus()
        // The nullable context and manager mean nothing happens when the fragment has no context.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    /** Closes the search bar and shows the folder's whole list again. */
    fun closeSearch() {
        // Undoes onSearch, which switched this text to no_result. Rows are not reloaded here; the
        // callers do that.
        binding.tvNoFile.text = getString(R.string.no_file)
        binding.layoutSearch.gone()
        binding.groupActionBar.show()
        binding.groupSort.show()
        binding.vSearch.gone()
        hideKeyboard()
    }

    override fun onBackPressedHook() {
        val path = viewModel.currentPath
        // The order matters. An open search closes first, then a non-empty selection is cleared
        // and the list reloaded, and only then does the folder level change.
        when {
            binding.layoutSearch.isShowing() -> onCloseSearch()
            !viewModel.selectedFiles.value.isNullOrEmpty() -> {
                viewModel.selectedFiles.value = arrayListOf()
                viewModel.reloadFiles()
                updateStorageBar(path)
            }
            // An empty path or a storage root leaves the screen. Otherwise the parent folder
            // opens, and a path without a parent reopens itself.
            path.isEmpty() || requireContext().isStorageRoot(path) -> navigateUp(R.id.compresSelectFragment)
            else -> openFolder(File(path).parent ?: path)
        }
    }

    override fun onBack() {
        onBackPressedHook()
    }

    override fun onSortClicked() {
        navigateTo(R.id.compresSelectFragment, R.id.sortDialog)
    }

    override fun onSearch() {
        binding.tvNoFile.text = getString(R.string.no_result)
        binding.tvNoFile.gone()
        binding.layoutSearch.show()
        binding.layoutRoot.gone()
        // These are made invisible rather than gone, so they keep their space while the search bar
        // covers them.
        binding.groupActionBar.invisible()
        binding.groupSort.invisible()
        binding.vSearch.show()
        showKeyboard()
    }

    override fun onCloseSearch() {
        binding.edtSearch.setText("")
        closeSearch()
        viewModel.reloadFiles()
        updateStorageBar(viewModel.currentPath)
    }

    override fun onClear() {
        binding.edtSearch.setText("")
        binding.tvNoFile.gone()
        binding.vSearch.show()
    }

    override fun onCompressClicked() {
        val files = viewModel.selectedFiles.value
        if (files.isNullOrEmpty()) {
            ToastHolder.showToast(requireContext(), getString(R.string.error_no_item_selected))
            return
        }
        viewModel.needResetSearch = binding.layoutSearch.isShowing()
        // The selection is copied into a new ArrayList, so the arguments hold their own list.
        // needResetSearch records whether search was open when the user moved on.
        navigateTo(R.id.compresSelectFragment, R.id.compressFragment, bundleOf("Compress" to ArrayList(files)))
    }

    override fun onInternalStorageSelected() {
        openFolder(BindingAdapters.getRootFile().absolutePath)
    }

    override fun onSdCardSelected() {
        openFolder(BindingAdapters.getSdCardFile(requireContext()).absolutePath)
    }

    override fun onDestroyHook() {
        hideKeyboard()
    }

    // Tick box of a row: select or unselect the file or folder
    override fun onItemCheckClick(fileModel: FileModel) {
        // The flag flips on the model the row holds, and then the view model is told about the
        // change.
        fileModel.isSelected = !fileModel.isSelected
        viewModel.onCheckItem(fileModel)
        // The row is found with indexOf. If the model is not in the adapter's list, the whole list
        // is redrawn.
        val position = fileAdapter.items?.indexOf(fileModel) ?: -1
        if (position >= 0) fileAdapter.notifyItemChanged(position) else fileAdapter.notifyDataSetChanged()
    }

    // Row: open a folder, tick a file
    override fun onItemClick(fileModel: FileModel) {
        // isDirectory reads the disk at tap time. Search is closed first because its filtered rows
        // belong to the folder being left.
        if (File(fileModel.path).isDirectory) {
            if (binding.layoutSearch.isShowing()) {
                binding.edtSearch.setText("")
                closeSearch()
            }
            openFolder(fileModel.path)
        } else {
            onItemCheckClick(fileModel)
        }
    }
}
