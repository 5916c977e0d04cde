/*
 * A one-argument Kotlin function object that, when invoked, moves the captured activity's nav host
 * to the file screen and then dismisses the activity's snackbar if one is set. The View passed to
 * invoke is ignored. The activity given at construction supplies both the NavController and the
 * snackbar, so the same instance works from any view.
 */
package app.main;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.ixvarex.zip.MainActivity;
import com.ixvarex.zip.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToFileLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public NavigateToFileLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View receiver) {
        try {
            NavController navController = ActivityKt.findNavController(this.activity, R.id.my_nav_host_fragment);
            // Opens the file screen with the "Loading" argument set
            navController.navigate(R.id.myFileFragment, BundleKt.bundleOf(new Pair[]{new Pair<>("Loading", Boolean.TRUE)}));
        } catch (Exception e) {
            // Any exception from the controller lookup or from navigate is only printed, so the
            // snackbar step below still runs.
            e.printStackTrace();
        }

        // Read into a local so that the null check and dismiss act on the same reference.
        BaseTransientBottomBar<?> snackbar = this.activity.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
