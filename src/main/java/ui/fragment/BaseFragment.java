package ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import q.k.d;
import q.u.i;
import q.u.k;
import q.u.l;

import u.o.b.j;

import util.ToastHolder;

@SuppressWarnings({"WeakerAccess", "ConstantConditions", "unused"})
public abstract class BaseFragment<BD extends ViewDataBinding> extends Fragment {
    public abstract int getLayoutId();

    public BD binding;

    public abstract boolean isLightStatusBar();

    // always navigates without arguments
    public static void navigateToWithDefaults(BaseFragment baseFragment, int destId, int actionId, Bundle args,
                                              int dummy, Object noUseAtAll) {
        int mask = dummy & 4;
        baseFragment.navigateTo(destId, actionId, null);
    }

    public void onBackPressedHook() {}

    @Override
    public void G0(Bundle savedInstanceState) {
        F = true;
        final ComponentActivity activity = m1();
        j.d(activity, "requireActivity()");
        activity.j.a(z0(), new FragmentBackCallback(this, true));
        onCreatedHook();
    }

    public void onCreatedHook() {}

    public abstract int getStatusBarColor();

    // navigates only while the given destination is the current one
    public final void navigateTo(int currentAction, int nextActionId, Bundle args) {
        int actionIdAsDestId = nextActionId;
        j.f(this, "$this$findNavController");
        NavController navController = NavHostFragment.z1(this);
        j.b(navController, "NavHostFragment.findNavController(this)");
        k currentDestination = navController.d();
        if (currentDestination == null || currentDestination.g != currentAction) return;
        if (args == null) {
            j.f(this, "$this$findNavController");
            NavController navController1 = NavHostFragment.z1(this);
            j.b(navController1, "NavHostFragment.findNavController(this)");
            navController1.g(actionIdAsDestId, null);
        } else {
            j.f(this, "$this$findNavController");
            NavController navController1 = NavHostFragment.z1(this);
            j.b(navController1, "NavHostFragment.findNavController(this)");
            navController1.g(actionIdAsDestId, args);
        }
    }

    // Navigates up from the given destination; with a single destination on the back stack
    // the task is restarted at the enclosing graph and the activity finished
    public final void navigateToDeepLinkRoot(int currentAction) {
        j.f(this, "$this$findNavController");
        NavController controller = NavHostFragment.z1(this);
        j.b(controller, "NavHostFragment.findNavController(this)");
        k currentDestination = controller.d();
        if (currentDestination == null || currentDestination.g != currentAction) return;
        j.f(this, "$this$findNavController");
        NavController controller1 = NavHostFragment.z1(this);
        j.b(controller1, "NavHostFragment.findNavController(this)");
        if (controller1.e() == 1) {
            k node = controller1.d();
            int nodeId;
            l parent;
            do {
                nodeId = node.g;
                parent = node.f;
                node = parent;
                if (node == null) return;
            } while (parent.n == nodeId);
            Bundle args = new Bundle();
            Activity activity = controller1.b;
            if (activity != null) {
                final Intent intent = activity.getIntent();
                if (intent != null && intent.getData() != null) {
                    args.putParcelable("android-support-nav:controller:deepLinkIntent", controller1.b.getIntent());
                    k.a deepLinkMatch = controller1.d.k(new q.u.j(controller1.b.getIntent()));
                    if (deepLinkMatch != null) {
                        args.putAll(deepLinkMatch.e.g(deepLinkMatch.f));
                    }
                }
            }
            i builder = new i(controller1.a);
            l graph = controller1.d;
            if (graph == null) {
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");
            }
            builder.c = graph;
            builder.d = node.g;
            builder.c();
            builder.e = args;
            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
            builder.b().i();
            Activity activityToFinish = controller1.b;
            if (activityToFinish != null) {
                activityToFinish.finish();
            }
            return;
        }
        controller1.i();
    }


    @Override
    public View P0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        ViewDataBinding bind = d.c(inflater, getLayoutId(), container, false);
        j.d(bind, "DataBindingUtil.inflate(…utId(), container, false)");

        binding = (BD) bind;
        if (binding == null) {
            j.j("binding");
            throw null;
        }
        return binding.c;
    }

    @Override
    public void R0() {
        F = true;
        onStartHook();
    }

    public void onStartHook() {
    }

    @Override
    public void Y0() {
        if (ToastHolder.currentToast!=null) ToastHolder.currentToast.cancel();
        ToastHolder.currentToast=null;
        onDestroyHook();
        F = true;
    }

    public void onDestroyHook() {}

    public final BD getBinding() {
        BD bd = binding;
        if (bd == null) {
            j.j("binding");
            throw null;
        }
        return (BD) bd;

    }

    @Override
    public void g1(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        final int desiredStatusBarColor = getStatusBarColor();
        boolean statusBarStyleIsLight = isLightStatusBar();
        if (Build.VERSION.SDK_INT < 30) {
            Activity activity = d0();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(Integer.MIN_VALUE);
                    View decorView = window.getDecorView();
                    j.d(decorView, "decorView");
                    int flags = decorView.getSystemUiVisibility();
                    if (statusBarStyleIsLight) flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    else flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView = window.getDecorView();
                    j.d(decorView, "decorView");
                    decorView.setSystemUiVisibility(flags);
                    window.setStatusBarColor(desiredStatusBarColor);
                }
            }
        }
    }

    @Override
    public void M0(Bundle outState) {
        super.M0(outState);
    }

}
