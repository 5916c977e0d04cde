/*
 * Adds Dagger Hilt injection to a data-bound dialog fragment. On attach it wraps the host context
 * once, lazily builds the fragment component through FragmentComponentManager, and injects the
 * concrete RenameDialog through RenameDialogInjector. That wrapped context is what getContext
 * returns and what the layout inflater is built on, so lookups and inflated views go through the
 * component. View models come from the factory AppUtils finds for this fragment, or from the
 * default factory when it finds none.
 */
package ui.dialogs.rename.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.dialog.BaseDialogFragment;
import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;
import com.shared.android.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRenameDialogBase<BD extends ViewDataBinding> extends BaseDialogFragment<BD> implements GeneratedComponentManager {
    /**
     * Null until the first attach. Its being non-null also marks that injection has already run.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Once the manager is set, readers skip the lock, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach, so the check passes. A later attach must
        // come from the same activity that was wrapped, or checkState fails with the message.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    // Creates the component context on first attach and injects the dialog.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Calls super.getContext because this class's getContext returns the wrapper, which is
            // still null at this point.
            Context context = super.getContext();
            // Assigned before injecting, so both onAttach overloads can call this and injection
            // still happens only once.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((RenameDialogInjector) generatedComponent()).inject((RenameDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context so that views inflated by this fragment resolve through
        // the component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, not the host context.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = AppUtils.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
