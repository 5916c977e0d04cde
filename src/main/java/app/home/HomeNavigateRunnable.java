/*
 * Reads destinationId and args from the shared HomeNavigateAction when it runs; because those
 * fields are final, both navigateTo calls use the same values.
 */
package app.home;

import com.ixvarex.zip.R;

/**
 * Repeats the navigation of a {@link HomeNavigateAction}.
 */
public final class HomeNavigateRunnable implements Runnable {
    public final HomeNavigateAction action;

    public HomeNavigateRunnable(HomeNavigateAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.fragment.navigateTo(R.id.homeFragment, action.destinationId, action.args);
    }
}
