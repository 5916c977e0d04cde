/*
 * Returns the hosting activity's ViewModelStore, so ViewModels stored in it live as long as that
 * activity.
 */
package com.ixvarex.zip.ui.extract.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
