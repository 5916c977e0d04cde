/*
 * Kotlin Function0 that supplies the host activity's ViewModelStore, so view models created
 * through it live as long as the activity, not the fragment. invoke calls requireActivity and
 * throws when the fragment is detached.
 */
package com.ixvarex.zip.ui.loading;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    public ViewModelStore invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
