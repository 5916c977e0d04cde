package com.ixvarex.zip.ui.myfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val kind: Int, private val source: Any) :
    () -> ViewModelStore {

    // kind 0 reads the activity's store, kind 1 the store of the owner produced by source
    override fun invoke(): ViewModelStore {
        return when (kind) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            0 -> (source as Fragment).requireActivity().viewModelStore
            // The cast throws ClassCastException unless source is a lambda whose result is a
            // ViewModelStoreOwner.
            1 -> ((source as () -> Any?).invoke() as ViewModelStoreOwner).viewModelStore
            else -> throw NullPointerException()
        }
    }
}
