/*
 * Runs a folder browser that lets the user walk a storage tree, then either return the current
 * folder to the previous screen or leave without a result. Startup reads the "TypeBrowse" and
 * "TypeZip" arguments, starts the view model loading, and hands the view model's three LiveData
 * streams to observer classes. Each navigation action passes a new path to
 * viewModel.getAddressFromPath and sets binding.showEmpty, which is true only at a storage root.
 * Results go back through the previous back stack entry's saved state handle under "PathBrowse",
 * with "Browse" always cleared.
 */
package com.ixvarex.zip.ui.browse

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.observer.BrowseActions
import app.browse.observer.BrowseEmptyObserver
import app.browse.observer.BrowseHiltFragment
import app.browse.observer.BrowseListObserver
import app.browse.observer.BrowseLoadingObserver
import app.databinding.FragmentBrowseBinding
import app.model.FileModel
import app.model.StorageLocation
import app.ui.dialogs.LoadingDialog
import com.ixvarex.zip.R
import com.ixvarex.zip.viewmodels.BrowseViewModel
import app.utils.isStorageRoot
import ui.adapter.ItemAdapter
import app.model.BrowseModel
import java.io.File

class BrowseFragment : BrowseHiltFragment<FragmentBrowseBinding>(), BrowseActions, ItemAdapter.ItemListener {

    lateinit var loadingDialog: LoadingDialog

    private val viewModelLazy: Lazy<BrowseViewModel> = viewModels()

    val viewModel get() = viewModelLazy.value

    @JvmField
    val addressBarAdapterLazy = lazy {
        ItemAdapter<BrowseModel>(
            layoutInflater,
            R.layout.item_address_bar
        ).apply {
            listener = this@BrowseFragment
        }
    }

    @JvmField
    val browseAdapterLazy = lazy {
        ItemAdapter<FileModel>(
            layoutInflater,
            R.layout.item_browse
        ).apply {
            listener = this@BrowseFragment
        }
    }

    companion object {
        @JvmStatic
        fun scrollAddressBarTo(fragment: BrowseFragment, pos: Int) {
            // The cast requires the address bar RecyclerView to use a LinearLayoutManager, and an
            // offset of 0 puts the item at the list's start edge.
            val layoutManager =
                fragment.binding.rvAddressBar.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_browse

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onBackPressedHook() {
        // At a storage root, back leaves the browser with no result. Otherwise it drops the last
        // path segment.
        if (requireContext().isStorageRoot(viewModel.currentPath)) {
            navigateToRootBrowse()
        } else {
            val newPath = viewModel.currentPath.let {
                // For example, "/storage/a/b" becomes "/storage/a".
                it.substring(0, it.lastIndexOf("/"))
            }
            viewModel.getAddressFromPath(newPath)
            binding.showEmpty = requireContext().isStorageRoot(newPath)
        }
    }

    override fun openItem(item: FileModel) {
        // Files are ignored; only directories are entered.
        if (File(item.path).isFile)
            return

        viewModel.getAddressFromPath(item.path)
        binding.showEmpty = false
    }

    override fun onCreatedHook() {
        binding.rvAddressBar.adapter = addressBarAdapterLazy.value
        binding.rvBrowse.adapter = browseAdapterLazy.value
        loadingDialog = LoadingDialog()

        // With no arguments, type is null and falls to the else branch. A value of 1 selects
        // internal storage, 2 selects the SD card, and anything else selects MY_FILE with
        // showEmpty false.
        val type = arguments?.getInt("TypeBrowse", 0)
        val storageType = when (type) {
            1 -> {
                binding.showEmpty = true
                StorageLocation.INTERNAL
            }
            2 -> {
                binding.showEmpty = true
                StorageLocation.SD_CARD
            }
            else -> {
                binding.showEmpty = false
                StorageLocation.MY_FILE
            }
        }
        viewModel.storageType = storageType
        binding.order = storageType
        binding.click = this

        // Defaults to true when the argument or the whole bundle is missing.
        val firstLoadByBottomSheet = arguments?.getBoolean("TypeZip", true) ?: true
        viewModel.firstLoad = firstLoadByBottomSheet

        viewModel.load(storageType)

        viewModel.fileList.observe(
            viewLifecycleOwner,
            BrowseListObserver(this)
        )

        viewModel.contentList.observe(
            viewLifecycleOwner,
            BrowseEmptyObserver(this)
        )

        viewModel.loading.observe(
            viewLifecycleOwner,
            BrowseLoadingObserver(this)
        )
    }

    override fun showStorageRoot() {
        // An empty path stands for the storage root list.
        viewModel.getAddressFromPath("")
        binding.showEmpty = true
    }

    override fun openPathSegment(name: String) {
        val currentPath = viewModel.currentPath
        // The trailing "/" lets the last segment match too. For example, with currentPath
        // "/storage/a/b" and name "a", indexOf gives 8, so index is 9, and substring(0, 10) gives
        // "/storage/a". A repeated name matches its first occurrence.
        val index = "$currentPath/".indexOf("/$name/") + 1
        val length = name.length

        val newPath = currentPath.substring(0, index + length)

        viewModel.getAddressFromPath(newPath)
    }

    // Leaves the browser without handing a path back to the previous screen.
    fun navigateToRootBrowse() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set<String>("PathBrowse", null)
        findNavController().previousBackStackEntry?.savedStateHandle?.set<Any>("Browse", null)
        popBackStack(R.id.browseFragment)
    }

    // Hands the current path back to the previous screen and leaves the browser.
    override fun selectCurrentFolder() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set<Any>("Browse", null)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("PathBrowse", viewModel.currentPath)
        popBackStack(R.id.browseFragment)
    }

    override fun goUp() {
        // The up control shares the back logic, including leaving the browser at a storage root.
        onBackPressedHook()
    }

    override fun cancelBrowse() {
        navigateToRootBrowse()
    }

}
