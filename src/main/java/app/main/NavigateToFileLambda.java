package app.main;

import android.view.View;

import androidx.navigation.NavController;

import com.ixvarex.zip.MainActivity;
import com.ixvarex.zip.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class NavigateToFileLambda extends u.o.b.k implements u.o.a.l<View, u.j> {
    public NavigateToFileLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final u.j d(View receiver) {
        try {
            NavController navController = q.h.b.e.x(this.activity, R.id.my_nav_host_fragment);
            // Opens the file screen with the "Loading" argument set
            navController.g(R.id.myFileFragment, q.h.b.e.d(new u.e[]{new u.e<>("Loading", Boolean.TRUE)}));
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseTransientBottomBar<?> baseTransientBottomBar = this.activity.snackbar;
        if (baseTransientBottomBar != null) {
            baseTransientBottomBar.b(3);
        }
        return u.j.a;
    }

    public final MainActivity activity;
}
