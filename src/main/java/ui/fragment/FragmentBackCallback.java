/*
 * Back-press callback that forwards each press to the fragment's onBackPressedHook; BaseFragment
 * registers one per view lifecycle, enabled from the start.
 */
package ui.fragment;

import androidx.activity.OnBackPressedCallback;

@SuppressWarnings("WeakerAccess")
public final class FragmentBackCallback extends OnBackPressedCallback {

    public final BaseFragment fragment;

    public FragmentBackCallback(BaseFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.onBackPressedHook();
    }
}
