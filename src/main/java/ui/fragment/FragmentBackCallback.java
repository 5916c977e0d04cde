package ui.fragment;

@SuppressWarnings("WeakerAccess")
public final class FragmentBackCallback extends q.a.b {

    public final BaseFragment fragment;

    public FragmentBackCallback(BaseFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.onBackPressedHook();
    }
}
