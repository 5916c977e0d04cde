/*
 * Base fragment that connects a data-bound browse screen to Hilt. On attach it wraps the host
 * context, builds a per-fragment component on first use and injects the concrete browse fragment
 * through it. Both onAttach overloads route to initializeComponentContext, whose null check on the
 * wrapper limits injection to once per instance. Afterwards getContext and onGetLayoutInflater
 * hand out the wrapped context, and view models use the Hilt factory when one is found.
 */
package app.browse.observer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixvarex.zip.ui.browse.BrowseFragment;
import com.shared.android.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseFragment;

public abstract class BrowseHiltFragment<BD extends ViewDataBinding> extends BaseFragment<BD> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field. The unlocked check skips the monitor after
        // the first call, and the locked check stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper around the old
        // one. In that case the state check is given false along with the message below.
        AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    // Wraps the context once and injects this fragment.
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext returns null until the
            // wrapper exists. Both onAttach overloads call super.onAttach first, so the host
            // context is already set here. The cast below requires the concrete subclass to be
            // BrowseFragment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((BrowseInjector) generatedComponent()).inject((BrowseFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context wrapped for this fragment rather
        // than the plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public Context getContext() {
        // Returns null before attach, so anything that needs a context must wait until onAttach
        // has run.
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = AppUtils.getFragmentFactory(this);
        // Falls back to the default factory when AppUtils finds none for this fragment.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
