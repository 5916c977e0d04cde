package com.ixvarex.zip

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ArchiveItemBinding
import app.databinding.ConflictItemBinding
import app.databinding.CoordinatorLayoutBindingImpl
import app.databinding.DeleteBindingImpl
import app.databinding.ExtractItemBinding
import app.databinding.FolderItemBindingImpl
import app.databinding.HomeItemBindingImpl
import app.databinding.ImageItemBinding
import app.databinding.ItemBindingImpl
import app.databinding.ItemDataBinding
import app.databinding.ItemDataBindingImpl
import app.databinding.MyFilesBindingImpl
import app.databinding.NameBindingImpl
import app.databinding.OverwriteChoicesBinding
import app.databinding.PasswordBindingImpl
import app.databinding.ProgressBarBindingImpl
import app.databinding.ProgressBindingImpl
import app.databinding.ResultBinding
import app.databinding.SearchBinding2
import app.databinding.SearchBindingImpl
import app.databinding.SortDialogBinding
import app.databinding.SortItemBinding
import app.databinding.StorageBindingImpl
import app.databinding.StorageLocationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private val bindings: Map<Int, Class<out ViewDataBinding>> = mapOf(
        R.layout.dialog_browse to StorageBindingImpl::class.java,
        R.layout.dialog_delete to DeleteBindingImpl::class.java,
        R.layout.dialog_loading to ProgressBarBindingImpl::class.java,
        R.layout.dialog_password to PasswordBindingImpl::class.java,
        R.layout.dialog_rename to NameBindingImpl::class.java,
        R.layout.dialog_replace to OverwriteChoicesBinding::class.java,
        R.layout.dialog_result to ResultBinding::class.java,
        R.layout.dialog_sort to SortDialogBinding::class.java,
        R.layout.fragment_browse to StorageLocationBinding::class.java,
        R.layout.fragment_compress to ArchiveItemBinding::class.java,
        R.layout.fragment_compress_select to SearchBindingImpl::class.java,
        R.layout.fragment_extract to ConflictItemBinding::class.java,
        R.layout.fragment_extract_select to SearchBinding2::class.java,
        R.layout.fragment_home to HomeItemBindingImpl::class.java,
        R.layout.fragment_loading to ProgressBindingImpl::class.java,
        R.layout.fragment_my_file to MyFilesBindingImpl::class.java,
        R.layout.item_address_bar to ItemBindingImpl::class.java,
        R.layout.item_browse to FolderItemBindingImpl::class.java,
        R.layout.item_my_file to ItemDataBindingImpl::class.java,
        R.layout.item_select_compress to ImageItemBinding::class.java,
        R.layout.item_select_extract to ExtractItemBinding::class.java,
        R.layout.item_sort to SortItemBinding::class.java,
        R.layout.item_default to ui.binding.ItemBindingImpl::class.java
    )

    @Test
    fun everyBoundLayoutInflatesToItsBindingClass() {
        val inflater = LayoutInflater.from(context)
        for ((layout, type) in bindings) {
            val name = context.resources.getResourceEntryName(layout)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            assertEquals(name, type, binding.javaClass)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            binding.executePendingBindings()
        }
    }

    @Test
    fun activityMainIsBoundByItsRootTag() {
        // the real layout hosts the NavHostFragment, which needs an activity; the mapper only reads the root
        val root = CoordinatorLayout(context).apply { tag = "layout/activity_main_0" }
        val binding = DataBindingUtil.bind<ViewDataBinding>(root)
        assertEquals(CoordinatorLayoutBindingImpl::class.java, binding!!.javaClass)
    }

    @Test
    fun myFilesAdapterInflatesItsRowBinding() {
        val binding = ItemDataBinding.inflate(LayoutInflater.from(context), null, false)
        assertEquals(ItemDataBindingImpl::class.java, binding.javaClass)
    }
}
