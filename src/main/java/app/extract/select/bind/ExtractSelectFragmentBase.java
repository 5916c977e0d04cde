/*
 * Gives the extract-select fragment Hilt field injection by creating a FragmentComponentManager
 * lazily and injecting on the first attach. Both onAttach overloads call injectIfNeeded, and its
 * null check on componentContext makes injection run once per instance. getContext and
 * onGetLayoutInflater then hand the wrapped context to the fragment and its inflated views.
 */
package app.extract.select.bind;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import app.databinding.FragmentExtractSelectBinding;
import com.shared.android.util.AppUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseFragment;

/**
 * Hilt base that injects {@link ExtractSelectFragment} and wraps its context.
 */
public abstract class ExtractSelectFragmentBase extends BaseFragment<FragmentExtractSelectBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread; componentLock guards the one-time creation.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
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
        ContextWrapper wrapper = componentContext;
        // On a later attach, the existing wrapper must belong to the same activity as the new one;
        // the condition and message are passed to AppUtils.checkState.
        AppUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Calls super.getContext() because the overridden getContext returns componentContext,
            // which is still null at this point.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((ExtractSelectInjector) generatedComponent()).inject((ExtractSelectFragment) this);
        }
    }


    // Returns the wrapped component context
    @Override
    public Context getContext()
    {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        ViewModelProvider.Factory defaultFactory = AppUtils.getFragmentFactory(this);
        // A non-null factory from AppUtils.getFragmentFactory takes precedence; otherwise the
        // standard fragment factory is used.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
