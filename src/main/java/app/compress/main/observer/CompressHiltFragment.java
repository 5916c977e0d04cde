/*
 * Base fragment that connects the compress screen, with its fixed FragmentCompressBinding, to
 * Hilt. On attach it wraps the host context, builds the fragment component once, and injects the
 * concrete CompressFragment through it. Both onAttach overloads end in initializeComponentContext,
 * and the null wrapper check there lets injection run only once per instance. After attach,
 * getContext, the layout inflater and the view-model factory all work through the Hilt wrapper.
 */
package app.compress.main.observer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

import app.databinding.FragmentCompressBinding;
import com.shared.android.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseFragment;

public abstract class CompressHiltFragment extends BaseFragment<FragmentCompressBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, while the
        // synchronized block makes racing first calls share a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // sameContext becomes false only when a wrapper already exists and points to a different
        // activity, which is the case when the fragment is reattached to a new host.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        AppUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    // Wraps the context once and injects this fragment.
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // The super call bypasses this class's getContext, which would return null at this
            // point. Because super.onAttach has already run, the host context exists. The cast
            // fails unless the concrete subclass is CompressFragment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((CompressInjector) generatedComponent()).inject((CompressFragment) this);
        }
    }

    public Context getContext() {
        // Returns null until attach has created the wrapper. Observers such as the status observer
        // test contextWrapper for this reason.
        if (this.contextWrapper == null) {
            return null;
        }
        return this.contextWrapper;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the Hilt view-model factory when AppUtils supplies one, and otherwise the base
        // fragment's default.
        ViewModelProvider.Factory factory = AppUtils.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment, so they share its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
