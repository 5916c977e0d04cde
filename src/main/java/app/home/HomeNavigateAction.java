/*
 * Zero-argument Kotlin function that calls navigateTo from the home destination with the stored
 * destination id and arguments. It then posts a HomeNavigateRunnable to the main looper, which
 * makes the identical call 300 ms later.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Navigates from the home screen and repeats the navigation 300 ms later.
 */
public final class HomeNavigateAction extends Lambda<Unit> implements Function0<Unit> {
    public final Bundle args;
    public final HomeFragment fragment;
    public final int destinationId;

    public HomeNavigateAction(HomeFragment homeFragment, int destinationId, Bundle args) {
        // Lambda's constructor argument is the function's arity, which is 0 here to match
        // Function0.
        super(0);
        fragment = homeFragment;
        this.destinationId = destinationId;
        this.args = args;
    }

    @Override
    public Unit invoke() {
        fragment.navigateTo(R.id.homeFragment, destinationId, args);
        new Handler(Looper.getMainLooper()).postDelayed(new HomeNavigateRunnable(this), 300L);
        return Unit.INSTANCE;
    }

}
