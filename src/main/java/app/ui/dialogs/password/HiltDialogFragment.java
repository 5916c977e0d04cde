/*
 * A base dialog fragment that wires Hilt injection by hand: it lazily builds a
 * FragmentComponentManager, wraps the host context once on attach and injects through
 * PasswordDialogInjector. getContext and the layout inflater both hand out Hilt-wrapped contexts,
 * so callers and inflated views see the component. Injection casts the fragment to PasswordDialog,
 * so only that subclass can be injected.
 */
package app.ui.dialogs.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixvarex.zip.ui.dialogs.password.PasswordDialog;

import com.shared.android.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.dialog.BaseDialogFragment;

public abstract class HiltDialogFragment<BD extends ViewDataBinding> extends BaseDialogFragment<BD> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field and componentLock means only one manager
        // is created even if threads race here.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from AppUtils.getFragmentFactory when it returns one, and otherwise the
        // base class default.
        ViewModelProvider.Factory defaultViewModelProviderFactory = AppUtils.getFragmentFactory(this);
        return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again while a wrapper already exists is allowed only when the wrapper belongs
        // to the same activity.
        AppUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until injectComponent has run during attach.
        return this.contextWrapper;
    }

    public final void injectComponent() {
        // The null check makes injection run once, even though both onAttach overloads call this
        // method.
        if (this.contextWrapper == null) {
            // super.getContext is needed here because this class's getContext returns the wrapper
            // itself, which is still null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((PasswordDialogInjector) generatedComponent()).inject((PasswordDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater means views inflated for this dialog get the Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
