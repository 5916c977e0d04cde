/*
 * Supplies the hosting activity's default ViewModel factory, so ViewModels created through it use
 * activity scope.
 */
package com.ixvarex.zip.ui.extract.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
