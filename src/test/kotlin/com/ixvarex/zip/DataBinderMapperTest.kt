/*
 * Checks that data binding returns the expected generated class for each bound layout of the app.
 * Each layout in the table is inflated through DataBindingUtil. The result is checked for its
 * class, for being the binding registered on its root view, and for running its expressions with
 * no variables set. activity_main is checked through its root tag alone. The file list's row
 * binding is checked through its own static inflate.
 */
package com.ixvarex.zip

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityMainBindingImpl
import app.databinding.DialogBrowseBindingImpl
import app.databinding.DialogDeleteBindingImpl
import app.databinding.DialogLoadingBindingImpl
import app.databinding.DialogPasswordBindingImpl
import app.databinding.DialogRenameBindingImpl
import app.databinding.DialogReplaceBindingImpl
import app.databinding.DialogResultBindingImpl
import app.databinding.DialogSortBindingImpl
import app.databinding.FragmentBrowseBindingImpl
import app.databinding.FragmentCompressBindingImpl
import app.databinding.FragmentCompressSelectBindingImpl
import app.databinding.FragmentExtractBindingImpl
import app.databinding.FragmentExtractSelectBindingImpl
import app.databinding.FragmentHomeBindingImpl
import app.databinding.FragmentLoadingBindingImpl
import app.databinding.FragmentMyFileBindingImpl
import app.databinding.ItemAddressBarBindingImpl
import app.databinding.ItemBrowseBindingImpl
import app.databinding.ItemMyFileBinding
import app.databinding.ItemMyFileBindingImpl
import app.databinding.ItemSelectCompressBindingImpl
import app.databinding.ItemSelectExtractBindingImpl
import app.databinding.ItemSortBindingImpl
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
    /**
     * Layouts are inflated against AppTheme so the theme attributes they reference resolve. The
     * getter builds a new wrapper on each access.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Maps each layout id to the Impl class inflation must produce. item_default's binding lives
     * in a different package from the rest.
     */
    private val bindings: Map<Int, Class<out ViewDataBinding>> = mapOf(
        R.layout.dialog_browse to DialogBrowseBindingImpl::class.java,
        R.layout.dialog_delete to DialogDeleteBindingImpl::class.java,
        R.layout.dialog_loading to DialogLoadingBindingImpl::class.java,
        R.layout.dialog_password to DialogPasswordBindingImpl::class.java,
        R.layout.dialog_rename to DialogRenameBindingImpl::class.java,
        R.layout.dialog_replace to DialogReplaceBindingImpl::class.java,
        R.layout.dialog_result to DialogResultBindingImpl::class.java,
        R.layout.dialog_sort to DialogSortBindingImpl::class.java,
        R.layout.fragment_browse to FragmentBrowseBindingImpl::class.java,
        R.layout.fragment_compress to FragmentCompressBindingImpl::class.java,
        R.layout.fragment_compress_select to FragmentCompressSelectBindingImpl::class.java,
        R.layout.fragment_extract to FragmentExtractBindingImpl::class.java,
        R.layout.fragment_extract_select to FragmentExtractSelectBindingImpl::class.java,
        R.layout.fragment_home to FragmentHomeBindingImpl::class.java,
        R.layout.fragment_loading to FragmentLoadingBindingImpl::class.java,
        R.layout.fragment_my_file to FragmentMyFileBindingImpl::class.java,
        R.layout.item_address_bar to ItemAddressBarBindingImpl::class.java,
        R.layout.item_browse to ItemBrowseBindingImpl::class.java,
        R.layout.item_my_file to ItemMyFileBindingImpl::class.java,
        R.layout.item_select_compress to ItemSelectCompressBindingImpl::class.java,
        R.layout.item_select_extract to ItemSelectExtractBindingImpl::class.java,
        R.layout.item_sort to ItemSortBindingImpl::class.java,
        R.layout.item_default to ui.binding.ItemDefaultBindingImpl::class.java
    )

    @Test
    fun everyBoundLayoutInflatesToItsBindingClass() {
        val inflater = LayoutInflater.from(context)
        for ((layout, type) in bindings) {
            // The resource entry name serves as the assertion message, so a failure names its
            // layout.
            val name = context.resources.getResourceEntryName(layout)
            // A null parent with attachToParent false returns a binding for the layout on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            assertEquals(name, type, binding.javaClass)
            // getBinding on the root must return the same instance, which shows the binding
            // registered itself on its root view.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Runs the binding expressions once with no variables set, so a layout whose
            // expressions cannot cope with unset variables fails here.
            binding.executePendingBindings()
        }
    }

    @Test
    fun activityMainIsBoundByItsRootTag() {
        // the real layout hosts the NavHostFragment, which needs an activity; the mapper only reads the root
        val root = CoordinatorLayout(context).apply { tag = "layout/activity_main_0" }
        // bind() chooses the binding class from the root's layout tag. It returns null for an
        // unknown tag, which the !! below turns into a failure.
        val binding = DataBindingUtil.bind<ViewDataBinding>(root)
        assertEquals(ActivityMainBindingImpl::class.java, binding!!.javaClass)
    }

    @Test
    fun myFilesAdapterInflatesItsRowBinding() {
        // The generated base class's own inflate must still yield the Impl class.
        val binding = ItemMyFileBinding.inflate(LayoutInflater.from(context), null, false)
        assertEquals(ItemMyFileBindingImpl::class.java, binding.javaClass)
    }
}
