/*
 * Lists the user's files in one of three modes (compressed, extracted and favourite), lets the
 * user browse extracted folders, search, sort, multi-select, share, delete, rename and open files,
 * and shows a per-item popup menu. onCreatedHook binds the layout to this fragment and wires
 * observers on MyFileViewModel, ActivityViewModel and the navigation back-stack results; the
 * observers feed list, selection and sort changes back into the views. User actions arrive through
 * MyFileActions and the adapter's SelectionListener, change viewModel.selectedFiles,
 * viewModel.mode or viewModel.currentPath, then ask the view model to reload. Selection mode is
 * tracked by binding.selectAll and search mode by the visibility of layoutSearch, and most
 * handlers branch on these two.
 */
package com.ixvarex.zip.ui.myfile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.utils.getMimeType
import app.utils.gone
import app.utils.invisible
import app.utils.isVisible
import app.utils.setDebouncedClick
import app.utils.visible
import com.ixvarex.zip.App
import com.ixvarex.zip.R
import shared.util.BindingAdapters
import app.model.FileModel
import app.model.OperationType
import app.model.SortOrder
import app.databinding.FragmentMyFileBinding
import app.browse.repository.CollatorNameComparator
import app.browse.repository.DateComparator
import app.browse.repository.SizeComparator
import app.myfile.MyFileActions
import app.myfile.MyFileDialogObserver
import app.myfile.MyFileFragmentBase
import app.myfile.MyFileItemObserver
import app.myfile.MyFileSearchListener
import app.myfile.MyFileSelectionObserver
import app.ui.dialogs.LoadingDialog
import com.ixvarex.zip.utils.DialogShower
import app.archive.util.SupportedExtensions
import com.ixvarex.zip.viewmodels.ActivityViewModel
import com.ixvarex.zip.viewmodels.MyFileViewModel
import com.ixvarex.zip.ui.extract.main.ViewModelFactoryProvider
import app.widget.FileListAdapter
import com.ixmeren.mylibrary.widgets.RippleTextView
import unnamed.MenuAction
import unnamed.MyFileListObserver
import java.io.File
import java.text.Collator
import java.util.Locale

/**
 * Acts as the click target for both the layout and the list adapter, so every UI event is routed
 * through the overrides below.
 */
class MyFileFragment : MyFileFragmentBase<FragmentMyFileBinding>(), MyFileActions, FileListAdapter.SelectionListener {

    val viewModel: MyFileViewModel by createViewModelLazy(
        MyFileViewModel::class, ViewModelStoreProvider(1, FragmentProvider(this)), factoryProducer = null
    )
    private val activityViewModel: ActivityViewModel by createViewModelLazy(
        ActivityViewModel::class, ViewModelStoreProvider(0, this), factoryProducer = ViewModelFactoryProvider(this)
    )

    /**
     * Created lazily so layoutInflater is only read once the fragment is attached; it starts
     * outside select mode and reports item events back to this fragment.
     */
    val fileAdapter: FileListAdapter<FileModel> by lazy {
        FileListAdapter<FileModel>(layoutInflater).apply {
            listener = this@MyFileFragment
            setSelectMode(false)
        }
    }

    /**
     * Set in onCreatedHook and read there with !! right away, so it is non-null from then on.
     */
    @JvmField
    var sortPreferences: SharedPreferences? = null

    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun onPreInject() {
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The check runs when the delayed task fires, so if the search bar was closed during the 300
     * ms nothing is shown.
     */
    override fun onResume() {
        super.onResume()
        // Bring the keyboard back if the search bar is still open
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.layoutSearch.isVisible) showKeyboard()
        }, 300L)
    }

    override fun onCreatedHook() {
        // ADJUST_RESIZE shrinks the window above the soft keyboard so the search field and list
        // stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.searchState = this
        binding.sortMode = viewModel.mode
        binding.selectAll = false
        binding.searchMode = false
        loadingDialog = LoadingDialog()
        binding.rvMyFile.adapter = fileAdapter
        viewModel.setFilterText(getString(R.string.my_files))
        viewModel.isLoading.observe(viewLifecycleOwner, MyFileDialogObserver(this@MyFileFragment))
        viewModel.files.observe(viewLifecycleOwner, MyFileListObserver(0, this@MyFileFragment))
        viewModel.suggestions.observe(viewLifecycleOwner, MyFileListObserver(1, this@MyFileFragment))
        // Listen for results from rename dialog
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("Rename")
            ?.observe(viewLifecycleOwner, MyFileRenameObserver(this@MyFileFragment))
        // Listen for results from delete dialog
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("Delete")
            ?.observe(viewLifecycleOwner, MyFileListObserver(2, this@MyFileFragment))

        viewModel.selectedFiles.observe(viewLifecycleOwner, MyFileSelectionObserver(this@MyFileFragment))
        activityViewModel.sortLiveData.observe(
            viewLifecycleOwner, MyFileItemObserver(this@MyFileFragment)
        )
        binding.edtSearch.addTextChangedListener(MyFileTextWatcher(this@MyFileFragment))
        binding.edtSearch.setOnEditorActionListener(MyFileSearchListener(this@MyFileFragment))

        // The view model outlives the view, so an existing list is kept on view re-creation and
        // only an empty list triggers a fresh load; the "Loading" argument first picks COMPRESS or
        // EXTRACT from the activity view model.
        if (viewModel.files.value.isNullOrEmpty()) {
            if (arguments?.getBoolean("Loading", false) == true)
                viewModel.setMode(
                    if (activityViewModel.isCompress) OperationType.COMPRESS
                    else OperationType.EXTRACT
                )
            applyMode(viewModel.mode)
        }

        // Stored sort key maps to an order, with 2 (DATE_DESC) as the default; any unlisted value
        // such as 0 falls to AZ. If the list is still empty here, sortFiles only records the
        // order.
        sortPreferences = App.getPreferencesProvider().get(
            requireContext(),
            "SortFileName"
        )
        when (sortPreferences!!.getInt("KeySort", 2)) {
            1 -> sortFiles(SortOrder.ZA)
            4 -> sortFiles(SortOrder.SIZE_DESC)
            5 -> sortFiles(SortOrder.SIZE_ASC)
            2 -> sortFiles(SortOrder.DATE_DESC)
            3 -> sortFiles(SortOrder.DATE_ASC)
            else -> sortFiles(SortOrder.AZ)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_file
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Order of checks: an open search closes first, then an active selection is cleared, and only
     * then does the back press navigate.
     */
    override fun onBackPressedHook() {
        if (binding.layoutSearch.isVisible)
            onCloseSearch()
        else if (binding.grpShare.isVisible) {
            // Clears the flags on the items and replaces the selection with a new empty list so
            // observers see the change.
            fileAdapter.items?.forEach { it.isSelected = false }
            viewModel.selectedFiles.value = ArrayList()
        } else when (viewModel.mode) {
            OperationType.COMPRESS -> navigateBack()
            OperationType.EXTRACT, OperationType.FAVORITE -> {
                // Walks up one folder per back press until the extract root is reached, e.g.
                // "/root/Extract/a/b" opens "/root/Extract/a". In FAVORITE mode, reaching the
                // root's direct child returns to the favourites list instead of the root folder. A
                // path with no "/" makes substring throw, which is caught and ignored, so the
                // press does nothing.
                val extractFolder = BindingAdapters.getRootPath(true)
                if (viewModel.currentPath != extractFolder && viewModel.currentPath.isNotBlank())
                    try {
                        val parent =
                            viewModel.currentPath.substring(0, viewModel.currentPath.lastIndexOf("/"))
                        if (viewModel.mode == OperationType.FAVORITE && parent == extractFolder) {
                            viewModel.currentPath = ""
                            applyMode(OperationType.FAVORITE)
                        } else
                            openFolder(parent, false)
                    } catch (e: Exception) {
                    }
                else navigateBack()
            }
        }
    }

    override fun onBack() {
        onBackPressedHook()
    }

    override fun onShareClicked() {
        // Captured before clearing, because the clearing step below replaces selectedFiles with an
        // empty list.
        val currentSelected = viewModel.selectedFiles.value

        // Clear previous state if any
        if (!fileAdapter.items.isNullOrEmpty()) {
            fileAdapter.items!!.forEach {
                it.isSelected = false
            }
            viewModel.selectedFiles.value = ArrayList()
        }

        // Create new share intent with selected files if they are valid
        if (!currentSelected.isNullOrEmpty()) {
            val ctx: Context = requireContext()
            try {
                val uris = arrayListOf<Uri>()
                currentSelected.forEach { file ->
                    uris += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        FileProvider.getUriForFile(
                            ctx,
                            "${ctx.packageName}.provider",
                            File(file.path)
                        )
                    else
                        Uri.parse("file://${File(file.path).absolutePath}")
                }
                ctx.startActivity(
                    Intent().apply {
                        action = Intent.ACTION_SEND_MULTIPLE
                        putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                        type = "*/*"
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    }
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroyHook() {
        hideKeyboard()
    }

    /**
     * Empties the query and shows the search hint view again instead of the no-result text.
     */
    override fun onClearSearch() {
        binding.edtSearch.setText("")
        binding.tvNoFile.gone()
        binding.vSearch.visible()
    }

    override fun onSearchClicked() {
        // The empty text is switched to "no result" while searching; showDefaultToolbar restores
        // the mode's own empty text.
        binding.tvNoFile.text = getString(R.string.no_result)
        binding.layoutSearch.visible()
        binding.groupActionBar.invisible()
        binding.groupSort.invisible()
        binding.vSearch.visible()
        binding.llTab.gone()
        showKeyboard()
    }

    override fun onSortClicked() {
        navigateTo(R.id.myFileFragment, R.id.sortDialog)
    }

    override fun onDeleteClicked() {
        // The selection is read inside the block, so it is whatever is selected when the block
        // runs; the delete result comes back through the "Delete" saved-state entry observed in
        // onCreatedHook.
        DialogShower.show(requireActivity()) {
            val selected = viewModel.selectedFiles.value
            if (!selected.isNullOrEmpty()) {
                val bundle = bundleOf("FileDelete" to selected)
                navigateTo(R.id.myFileFragment, R.id.dialogDelete, bundle)
            }
        }
    }

    override fun onSelectAllClicked() {
        if (!fileAdapter.items.isNullOrEmpty()) {
            // When searchMode is true every item is cleared; otherwise every item is flagged and
            // the adapter's own list becomes the selection, so both share one list instance. That
            // assignment only happens if the adapter list is an ArrayList.
            if (binding.searchMode == true) {
                fileAdapter.items!!.forEach {
                    it.isSelected = false
                }
                viewModel.selectedFiles.value = ArrayList()
            } else {
                fileAdapter.items!!.forEach {
                    it.isSelected = true
                }
                if (fileAdapter.items is ArrayList) {
                    viewModel.selectedFiles.value = fileAdapter.items as ArrayList<FileModel>
                }
            }
            fileAdapter.notifyDataSetChanged()
        }
    }

    override fun onCloseSearch() {
        showDefaultToolbar()
        // Reloads the list for the current mode so the search-filtered results are replaced, and
        // drops the suggestion list.
        viewModel.refreshByMode()
        viewModel.suggestions.value = null
    }

    override fun onTabSelected(type: OperationType) {
        // Tab switches are ignored when the tab is already active or while items are selected.
        if (viewModel.mode == type || binding.selectAll == true)
            return
        else if (binding.layoutSearch.isVisible)
            onCloseSearch()
        applyMode(type)
    }

    override fun onItemLongClick(item: FileModel): Boolean {
        // Leaving search keeps the query text in the view model and sets its loading flag before
        // the toolbar is reset.
        if (binding.layoutSearch.isVisible) {
            viewModel.loading = true
            viewModel.searchText = binding.edtSearch.text.toString()
            showDefaultToolbar()
        }
        // The first long press enters selection mode and adds the item to the existing selection
        // list in place; later long presses behave like a check click. Returning false leaves the
        // event unconsumed.
        if (binding.selectAll == false) {
            binding.selectAll = true
            val files = viewModel.selectedFiles.value ?: ArrayList()
            item.isSelected = true
            files.add(item)
            viewModel.selectedFiles.value = files
            fileAdapter.notifyDataSetChanged()
        } else onItemCheckClick(item)
        return false
    }

    override fun onItemCheckClick(item: FileModel) {
        item.isSelected = item.isSelected.not()

        // Copies the list so observers receive a new instance. Removal matches on path and drops
        // only the first match, e.g. unchecking "/a/x.zip" removes the first entry with that path
        // even if it is a different object.
        val allFiles = ArrayList(viewModel.selectedFiles.value ?: ArrayList<FileModel>())
        if (item.isSelected.not()) {
            allFiles.firstOrNull { item.path == it.path }?.run {
                allFiles.remove(this)
            }
        } else {
            allFiles.add(item)
        }
        viewModel.selectedFiles.value = allFiles
        fileAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: FileModel) {
        // Branch order matters: in selection mode a tap toggles the item, then folders open, and
        // only in EXTRACT mode are files handed to a viewer; other modes ignore taps on files.
        when {
            binding.selectAll == true -> onItemCheckClick(item)
            File(item.path).isDirectory -> openFolder(item.path, true)
            viewModel.mode == OperationType.EXTRACT -> {
                val path: String = item.path
                val uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                        requireContext(), requireContext().packageName + ".provider",
                        File(path)
                    )
                    else Uri.parse("file://$path")
                val mimeType = getMimeType(path) ?: "*/*"
                val openFile: Intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, mimeType)
                    // Grants the receiving app read access to the content URI built above.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                if (activity != null) {
                    try {
                        // If no app can handle the type, ActivityNotFoundException is swallowed
                        // and the tap has no effect.
                        requireActivity().startActivity(openFile)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    override fun showItemMenu(view: View, item: FileModel) {
        // Nothing is shown while componentContext is null.
        componentContext?.let {
            val popupWindow = PopupWindow(requireContext())
            val inflater = requireContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val menuView = inflater.inflate(R.layout.dialog_menu, null)

            val tvFavorite: RippleTextView? = menuView.findViewById(R.id.tv_favorite)
            val tvRename: RippleTextView? = menuView.findViewById(R.id.tv_rename)
            val tvDelete: RippleTextView? = menuView.findViewById(R.id.tv_delete)
            val tvShare: RippleTextView? = menuView.findViewById(R.id.tv_share)
            val tvOption: RippleTextView? = menuView.findViewById(R.id.tv_option)

            if (tvFavorite != null) {
                tvFavorite.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.isFavorite) R.drawable.ic_favorite else R.drawable.ic_unfavorite,
                    0, 0, 0
                )
            }
            // Each menu row gets a MenuAction with its own index plus the item and popup, and a
            // 300 ms debounce against repeated taps.
            tvFavorite?.setDebouncedClick(300L, MenuAction(0, this, item, popupWindow))
            // The option row offers the opposite action to the current mode; in FAVORITE mode it
            // depends on whether the item's name has an archive extension.
            when (viewModel.mode) {
                OperationType.COMPRESS -> {
                    tvOption?.text = getString(R.string.extract)
                }
                OperationType.EXTRACT -> {
                    tvOption?.text = getString(R.string.compress)
                }
                OperationType.FAVORITE -> {
                    val isArchive = isArchive(item)
                    tvOption?.text =
                        if (isArchive) getString(R.string.extract) else getString(R.string.compress)
                }
            }
            tvOption?.setDebouncedClick(300L, MenuAction(1, this, popupWindow, item))
            tvRename?.setDebouncedClick(300L, MenuAction(2, this, item, popupWindow))
            tvDelete?.setDebouncedClick(300L, MenuAction(3, this, item, popupWindow))
            tvShare?.setDebouncedClick(300L, MenuAction(4, this, item, popupWindow))
            // Folders cannot be shared
            if (File(item.path).isDirectory && tvShare != null) {
                tvShare.gone()
            }

            popupWindow.apply {
                isFocusable = true
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentView = menuView
                setBackgroundDrawable(null)

                val location = IntArray(2)
                view.getLocationInWindow(location)
                val yLocation = location[1]
                // Two thirds of the screen height, e.g. 1920 px gives 1280. If the metrics are
                // unavailable the threshold is 0, so any anchor below the top opens upwards.
                val targetLocation = componentContext?.resources?.displayMetrics?.heightPixels?.times(2)?.div(3)

                val xMargin = resources.getDimension(R.dimen._98sdp).toInt()
                val yMargin = resources.getDimension(R.dimen._31sdp).toInt()

                // Open upwards when the anchor sits in the lower third of the screen
                if (yLocation > targetLocation ?: 0) {
                    val extraMargin = resources.getDimension(R.dimen._165sdp).toInt()
                    showAsDropDown(view, -xMargin, -yMargin - extraMargin)

                } else {
                    showAsDropDown(view, -xMargin, -yMargin)


                }



                // The popup's root view is updated after it is shown so the window behind it is
                // dimmed to 30%.
                val cover = contentView.rootView
                val wm =
                    contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val p = cover.layoutParams as WindowManager.LayoutParams
                p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                p.dimAmount = 0.3f
                wm.updateViewLayout(cover, p)
            }
        }
    }

    /**
     * Every mode resets the title to "my files"; EXTRACT also resets currentPath to the extract
     * root before listing it, so switching tabs always starts at the top.
     */
    fun applyMode(mode: OperationType) {
        binding.sortMode = mode
        viewModel.setMode(mode)
        updateEmptyText()
        when (mode) {
            OperationType.FAVORITE -> {
                viewModel.setFilterText(getString(R.string.my_files))
                binding.tvNameBucket.text = getString(R.string.my_files)
                viewModel.getFavorite(true)
            }
            OperationType.COMPRESS -> {
                viewModel.setFilterText(getString(R.string.my_files))
                binding.tvNameBucket.text = getString(R.string.my_files)
                viewModel.reloadFiles()
            }
            OperationType.EXTRACT -> {
                viewModel.setFilterText(getString(R.string.my_files))
                binding.tvNameBucket.text = getString(R.string.my_files)
                viewModel.currentPath = BindingAdapters.getRootPath(true)
                viewModel.listItemsInFolder(
                    viewModel.currentPath
                )
            }
        }
    }

    /**
     * The lowercased name is matched by suffix against each supported extension, so "A.TAR" is
     * compared as "a.tar" and case does not matter.
     */
    fun isArchive(file: FileModel): Boolean {
        for (i in SupportedExtensions.commonExtensions) {
            if (file.name.lowercase(Locale.US).endsWith(i)) {
                return true
            }
        }
        return false
    }

    fun openFolder(path: String, forward: Boolean) {
        val parent = File(path)
        val rootPath = BindingAdapters.getRootPath(true)
        // At the root the title is "my files"; deeper folders show their own name. forward is
        // passed through to the view model, and back navigation passes false.
        if (path == rootPath) {
            viewModel.setFilterText(getString(R.string.my_files))
        } else {
            viewModel.setFilterText(BindingAdapters.getFileName(parent))
        }
        binding.tvNameBucket.text = viewModel.filterText
        viewModel.listItemsInFolder(path, forward)
    }


    fun sortFiles(type: SortOrder) {
        // The order is stored on the binding and the repository even when the list is empty.
        // Descending orders reverse the ascending sort, e.g. sizes 3, 1, 2 become 1, 2, 3 for
        // SIZE_ASC and 3, 2, 1 for SIZE_DESC.
        binding.filter = type
        viewModel.repository.sortOrder = type
        val list = viewModel.files.value ?: listOf()
        if (list.isNotEmpty())
            viewModel.files.value = (
                when (type) {
                    SortOrder.AZ -> list.sortedWith(CollatorNameComparator(Collator.getInstance()))
                    SortOrder.ZA -> list.sortedWith(CollatorNameComparator(Collator.getInstance())).reversed()
                    SortOrder.SIZE_ASC -> list.sortedWith(SizeComparator())
                    SortOrder.SIZE_DESC -> list.sortedWith(SizeComparator()).reversed()
                    SortOrder.DATE_ASC -> list.sortedWith(DateComparator())
                    SortOrder.DATE_DESC -> list.sortedWith(DateComparator()).reversed()
                }.toMutableList()
            )
    }

    fun navigateBack() {
        // When the fragment was opened with "Loading", back goes to the home screen explicitly;
        // otherwise it pops the back stack.
        if (arguments?.getBoolean("Loading", false) == true)
            navigateTo(R.id.myFileFragment, R.id.action_myFileFragment_to_homeFragment)
        else
            navigateUp(R.id.myFileFragment)
    }


    fun updateEmptyText() {
        // The when covers all three modes, so the empty text always matches the active tab.
        binding.tvNoFile.text =
            getString(
                when (viewModel.mode) {
                    OperationType.COMPRESS -> R.string.text_empty_compressed
                    OperationType.EXTRACT -> R.string.text_empty_extracted
                    OperationType.FAVORITE -> R.string.text_empty_favorite
                }
            )
    }


    fun showDefaultToolbar() {
        // Undoes onSearchClicked: clears the query, restores the mode's empty text, shows the
        // selection and sort controls and the toolbar again, and hides the keyboard.
        binding.run {
            // Reset state
            searchInput.setText("")

            updateEmptyText()

            // Contents
            contentFrame.gone()
            selectionGroup.visible()
            sortGroup.visible()
            divider.gone()
            toolbarLayout.visible()

            // Hide keyboard
            hideKeyboard()
        }
    }


    fun showKeyboard() {
        binding.edtSearch.apply {
            // The field must have focus before showSoftInput, or the keyboard will not attach to
            // it.
            requestFocus()
            (requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).showSoftInput(
                binding.edtSearch,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }


    fun hideKeyboard() {
        binding.edtSearch.apply {
            // Hiding uses the search field's window token, so it works only while that view is
            // attached to a window.
            clearFocus()
            (componentContext?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).hideSoftInputFromWindow(
                binding.edtSearch.windowToken,
                0
            )
        }
    }

}
