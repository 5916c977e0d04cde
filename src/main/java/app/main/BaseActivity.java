/*
 * Activity base that lazily creates its Hilt activity component and lets that component configure
 * MainActivity before the parent onCreate runs. It routes default view-model creation through
 * Hilt's activity factory and calls an overridable initialize hook once data binding is ready.
 */
package app.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixvarex.zip.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity<BD extends ViewDataBinding> extends app.base.BaseActivity<BD>
    implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {

        // Double-checked creation under componentLock; the volatile field lets other threads see
        // the finished manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the parent's factory so view models listed in the component map are built by Hilt,
        // and others fall back to the parent.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        ((ActivityConfigurer) generatedComponent()).configure((MainActivity) this);

        // Placed after configure so activityHelper is already set when the parent onCreate runs;
        // the cast to MainActivity throws ClassCastException for any other subclass.
        super.onCreate(savedInstanceState);
    }

    public abstract boolean usesDataBinding();

    public void initialize() {
    }

    @Override
    public void onBindingReady() {

        // initialize is empty here, so subclasses override it for setup that needs the binding.
        initialize();
    }

}
