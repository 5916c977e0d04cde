/*
 * Shows a list of files that the user picks one of for extraction, with sorting, a search mode and
 * a step on to the extract screen. On creation the fragment maps a stored sort index to a
 * SortOrder and applies it to the fragment-scoped ExtractViewModel. It then attaches the lazily
 * built adapter and observes the model's loading, sortedItems and selectedItems plus the activity
 * model's sortLiveData. Each row tap goes through onItemCheckClick, which keeps at most one item
 * selected and publishes it as selectedItems. Back handling closes search first, then either
 * leaves or clears the selection.
 */
package com.ixvarex.zip.ui.extract.select

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FragmentExtractSelectBinding
import app.extract.select.bind.ExtractSelectActionIconObserver
import app.extract.select.bind.ExtractSelectActions
import app.extract.select.bind.ExtractSelectFragmentBase
import app.extract.select.bind.ExtractSelectItemObserver
import app.extract.select.bind.ExtractSelectListObserver
import app.extract.select.bind.ExtractSelectLoadingObserver
import app.extract.select.bind.SearchActionListener
import app.extract.select.bind.NoTouchListener
import app.extract.select.bind.SearchTextWatcher
import app.model.FileModel
import app.model.SortOrder
import app.ui.dialogs.LoadingDialog
import app.utils.gone
import app.utils.invisible
import app.utils.isHidden
import app.utils.isShowing
import app.utils.show
import billing.subscription.SelectItemCallback
import com.ixvarex.zip.App
import com.ixvarex.zip.R
import com.ixvarex.zip.viewmodels.ActivityViewModel
import com.ixvarex.zip.viewmodels.ExtractViewModel
import ui.adapter.ItemAdapter
import util.ToastHolder

class ExtractSelectFragment: ExtractSelectFragmentBase(), ExtractSelectActions, ItemAdapter.ItemListener, SelectItemCallback {

    /**
     * Static accessor that hands the fragment's binding to callers that hold only the fragment.
     */
    companion object {
        @JvmStatic
        fun bindingOf(fragment: ExtractSelectFragment): FragmentExtractSelectBinding = fragment.binding
    }

    private lateinit var sortPreferences: SharedPreferences
    /**
     * Exposed as a plain field; it stays null until onCreatedHook creates the dialog.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Scoped to this fragment, while the ActivityViewModel below is shared with the hosting
     * activity.
     */
    private val extractModelLazy: Lazy<ExtractViewModel> = viewModels()

    val extractViewModel: ExtractViewModel
    get() = extractModelLazy.value

    private val activityModelLazy: Lazy<ActivityViewModel> = activityViewModels()

    /**
     * Built on first access so layoutInflater is only read once the fragment has a view; the
     * listener routes row clicks back into onItemClick and onItemCheckClick.
     */
    private val adapterLazy: Lazy<ItemAdapter<FileModel>> =
        lazy { ItemAdapter<FileModel>(layoutInflater, R.layout.item_select_extract).apply { listener = this@ExtractSelectFragment } }

    override fun getLayoutId(): Int {
        return R.layout.fragment_extract_select
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onStartHook() {
    }

    /**
     * Enters search mode. The action bar and sort groups use invisible, so they keep their space,
     * and the empty-state label switches to no_result before the keyboard opens.
     */
    fun showNoResult() {
        binding.tvNoFile.text = getString(R.string.no_result)
        binding.layoutSearch.show()
        binding.groupActionBar.invisible()
        binding.groupSort.invisible()
        binding.vSearch.show()
        showKeyboard()
    }

    fun showKeyboard() {
        binding.edtSearch.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        binding.edtSearch.clearFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    @Suppress("DEPRECATION")
    override fun onCreatedHook() {
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding.setPresenter(this)

        sortPreferences = App.getPreferencesProvider().get(requireContext(), "SortFileName")
        // With no stored value the default 2 gives DATE_DESC; 0 and any other unknown index fall
        // to AZ, so a stored 4 becomes SIZE_DESC.
        val sort = when (sortPreferences.getInt("KeySort", 2)) {
            1 -> SortOrder.ZA
            2 -> SortOrder.DATE_DESC
            3 -> SortOrder.DATE_ASC
            4 -> SortOrder.SIZE_DESC
            5 -> SortOrder.SIZE_ASC
            else -> SortOrder.AZ
        }
        // The same order goes to the binding so the shown sort option matches what the model
        // applies.
        extractViewModel.applySort(sort, false)
        binding.setSortOption(sort)

        loadingDialog = LoadingDialog()

        val listView = binding.rvSelect
        listView.adapter = adapter

        extractViewModel.loading.observe(viewLifecycleOwner, ExtractSelectLoadingObserver(this))
        extractViewModel.sortedItems.observe(viewLifecycleOwner, ExtractSelectListObserver(this))
        extractViewModel.selectedItems.observe(viewLifecycleOwner, ExtractSelectActionIconObserver(this))
        activityModelLazy.value.sortLiveData.observe(viewLifecycleOwner, ExtractSelectItemObserver(this))

        binding.edtSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.searchEdit.setOnEditorActionListener(SearchActionListener.INSTANCE)

        // On first entry the model has no list, so both LiveData are reset to empty and loadData
        // fetches files. Otherwise the existing values are reassigned so the observers registered
        // above receive them again for this new view.
        extractViewModel.run {
            val items = sortedItems.value
            if (items.isNullOrEmpty()) {
                this.sortedItems.value = emptyList()
                this.selectedItems.value = arrayListOf()
                loadData()
            } else {
                val files = sortedItems.value ?: emptyList()
                val selected = selectedItems.value ?: arrayListOf()
                this.sortedItems.value = files
                this.selectedItems.value = selected
            }
        }

        binding.searchOverlay.setOnTouchListener(NoTouchListener.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
        // Waits 300 ms after resume, then reopens the keyboard only if the search layout is still
        // showing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.layoutSearch.isShowing()) showKeyboard()
        }, 300)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Search is checked first, so back always closes search before anything else. When tvExtract
     * is hidden, the selection is emptied and the fragment navigates up; otherwise it stays,
     * deselects every adapter item and redraws the whole list.
     */
    override fun onBackPressedHook() {
        if (binding.layoutSearch.isShowing()) onCloseSearch()
        else if (binding.tvExtract.isHidden()) {
            extractViewModel.selectedItems.value = arrayListOf()
            navigateUp(R.id.extractSelectFragment)
        } else {
            adapter.items?.forEach { it.isSelected = false }
            extractViewModel.selectedItems.value = arrayListOf()
            adapter.notifyDataSetChanged()
        }
    }

    val adapter: ItemAdapter<FileModel>
        get() = adapterLazy.value

    /**
     * Copies the selection into a mutable list and passes it under the "Extract" key;
     * restoreSearch records whether the search layout was open when leaving.
     */
    override fun onExtractClicked() {
        val files = extractViewModel.selectedItems.value?.toMutableList() ?: mutableListOf()
        if (files.size > 0) {
            extractViewModel.restoreSearch = binding.searchLayout.isShowing()
            navigateTo(R.id.extractSelectFragment, R.id.action_extractSelectFragment_to_extractFragment, bundleOf("Extract" to files))
        } else {
            val message = getString(R.string.error_no_item_selected)
            val context = requireContext()
            // From API 30 a new toast is made each time. Below that, a held toast that still has a
            // view is reused through setText, and otherwise a new one is created; either way it is
            // stored in ToastHolder before showing.
            ToastHolder.currentToast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Toast.makeText(context, message, Toast.LENGTH_SHORT) else {
                if (ToastHolder.currentToast != null && ToastHolder.currentToast!!.view != null) {
                    ToastHolder.currentToast!!.setText(message)
                    ToastHolder.currentToast
                } else Toast.makeText(context, message, Toast.LENGTH_SHORT)
            }
            ToastHolder.currentToast?.show()
        }
    }

    override fun onSortClicked() {
        navigateTo(R.id.extractSelectFragment, R.id.sortDialog)
    }

    /**
     * Leaves search mode: it clears the query, restores the no_file label and the action bar and
     * sort groups, hides the keyboard and asks the model to reload files.
     */
    override fun onCloseSearch() {
        binding.edtSearch.setText("")
        binding.tvNoFile.text = getString(R.string.no_file)
        binding.layoutSearch.gone()
        binding.groupActionBar.show()
        binding.groupSort.show()
        binding.vSearch.gone()
        hideKeyboard()
        extractViewModel.reloadFiles()
    }

    override fun onBackClicked() {
        onBackPressedHook()
    }

    override fun onSearchClicked() {
        showNoResult()
    }

    /**
     * Unlike onCloseSearch this only empties the query and hides the empty label, staying in
     * search mode.
     */
    override fun onClearSearch() {
        binding.edtSearch.setText("")
        binding.tvNoFile.gone()
        binding.vSearch.show()
    }

    override fun onDestroyHook() {
        hideKeyboard()
    }

    /**
     * Enforces single selection by path. The loop records oldPos for the tapped item and newPos
     * for the last other item found selected, and clears every other item. For A, B, C with B
     * selected, tapping C gives newPos 1 and oldPos 2, clears B, and selects C. Tapping C again
     * deselects it and leaves selectedItems empty.
     */
    override fun onItemCheckClick(fileModel: FileModel) {
        var oldPos = -1
        var newPos = -1
        if (adapter.items != null) {
            for (localFileModel in adapter.items!!) {
                if (fileModel.path == localFileModel.path) {
                    oldPos = adapter.items!!.indexOf(localFileModel)
                    continue
                }
                if (localFileModel.isSelected) newPos = adapter.items!!.indexOf(localFileModel)
                localFileModel.isSelected = false
            }
        }
        fileModel.isSelected = !fileModel.isSelected
        val files = arrayListOf<FileModel>()
        if (fileModel.isSelected) files.add(fileModel)
        // sortedItems is updated by path as well, so the model's list carries the same selection
        // as the adapter's.
        extractViewModel.sortedItems.value?.forEach { it.isSelected = fileModel.path == it.path && fileModel.isSelected }
        extractViewModel.selectedItems.value = files
        // Only the previously selected row and the tapped row are redrawn, not the whole list.
        adapter.notifyItemChanged(newPos)
        adapter.notifyItemChanged(oldPos)
    }

    /**
     * A row click acts the same as tapping its check box.
     */
    override fun onItemClick(fileModel: FileModel) {
        onItemCheckClick(fileModel)
    }
}
