package app.home;

import com.ixvarex.zip.R;

import ui.fragment.BaseFragment;

/**
 * Repeats the navigation of a {@link HomeNavigateAction}.
 */
public final class HomeNavigateRunnable implements Runnable {
    public final HomeNavigateAction navigateTask;

    public HomeNavigateRunnable(HomeNavigateAction homeNavigateAction) {
        navigateTask = homeNavigateAction;
    }

    @Override
    public final void run() {
        HomeNavigateAction action = navigateTask;
        BaseFragment fragment = action.fragment;
        fragment.navigateTo(R.id.homeFragment, action.destinationId, action.args);
    }
}
