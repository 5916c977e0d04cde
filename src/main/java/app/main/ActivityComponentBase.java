/*
 * Abstract activity-level component type that combines MainActivity configuration, Hilt's default
 * view-model factory entry point and the fragment component builder into one contract.
 */
package app.main;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityComponentImpl in AppComponent is the concrete class.
 */
public abstract class ActivityComponentBase implements
        ActivityConfigurer, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
