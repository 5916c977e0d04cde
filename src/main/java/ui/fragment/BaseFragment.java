/*
 * Base fragment that inflates a data-binding layout and wires screen-wide behaviour around it.
 * After the view is created the status bar is coloured on API levels below 30, then a back
 * callback tied to the view lifecycle routes back presses to onBackPressedHook, and onCreatedHook,
 * onStartHook, loadPreferences and onDestroyHook run from the matching lifecycle steps. Navigation
 * helpers act only when the caller's destination id is still current, and destroying any such
 * fragment cancels the toast shared through ToastHolder.
 */
package ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import util.ToastHolder;

@SuppressWarnings({"WeakerAccess", "ConstantConditions", "unused"})
public abstract class BaseFragment<BD extends ViewDataBinding> extends Fragment {
    public abstract int getLayoutId();

    public BD binding;

    public abstract boolean isLightStatusBar();

    public void onBackPressedHook() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The callback is always enabled and is removed when the view is destroyed; while it
        // exists every back press goes only to onBackPressedHook, so with the empty default hook
        // back does nothing.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new FragmentBackCallback(this, true));
        onCreatedHook();
    }

    public void onCreatedHook() {}

    public abstract int getStatusBarColor();

    public int getTitleId() {
        return -1;
    }

    public boolean isFullScreen() {
        return false;
    }

    public void onPreInject() {}

    public void loadPreferences() {}

    public final void navigateTo(int currentDestinationId, int actionId) {
        navigateTo(currentDestinationId, actionId, null);
    }

    // navigates only while the given destination is the current one
    public final void navigateTo(int currentDestinationId, int actionId, Bundle args) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        // Drops repeated calls, such as a double tap: if the first call already moved from
        // destination A to B, a second navigateTo(A, action) returns instead of asking B for an
        // action it may not have, which NavController would reject with an exception.
        if (currentDestination == null || currentDestination.getId() != currentDestinationId) return;
        if (args == null) {
            navController.navigate(actionId, null);
        } else {
            navController.navigate(actionId, args);
        }
    }

    // leaves the given destination while it is the current one
    public final void popBackStack(int currentDestinationId) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        // The same current-destination guard keeps a repeated call from popping a second entry.
        if (currentDestination == null || currentDestination.getId() != currentDestinationId) return;
        navController.popBackStack();
    }

    // Navigates up from the given destination; with a single destination on the back stack
    // the task is restarted at the enclosing graph and the activity finished
    public final void navigateUp(int currentDestinationId) {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination currentDestination = controller.getCurrentDestination();
        if (currentDestination == null || currentDestination.getId() != currentDestinationId) return;
        controller.navigateUp();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding bind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…utId(), container, false)");

        binding = (BD) bind;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartHook();
    }

    public void onStartHook() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadPreferences runs on every resume, not only the first, so returning to the screen
        // reloads them.
        loadPreferences();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy; since the toast is shared, this also hides a toast
        // shown by another screen, and clearing the field makes the next showToast build a new
        // one.
        if (ToastHolder.currentToast!=null) ToastHolder.currentToast.cancel();
        ToastHolder.currentToast=null;
        onDestroyHook();
        super.onDestroy();
    }

    public void onDestroyHook() {}

    // Throws UninitializedPropertyAccessException if read before onCreateView has assigned
    // binding.
    public final BD getBinding() {
        BD bd = binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return bd;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both values are read on every API level even though only older ones use them.
        final int desiredStatusBarColor = getStatusBarColor();
        boolean statusBarStyleIsLight = isLightStatusBar();
        if (Build.VERSION.SDK_INT < 30) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // Clearing translucency and enabling system bar backgrounds is what lets
                    // setStatusBarColor take effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    View decorView = window.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    int flags = decorView.getSystemUiVisibility();
                    // Only the light-status-bar bit changes; every other visibility flag read from
                    // the decor view is kept.
                    if (statusBarStyleIsLight) flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    else flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView = window.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    decorView.setSystemUiVisibility(flags);
                    window.setStatusBarColor(desiredStatusBarColor);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
