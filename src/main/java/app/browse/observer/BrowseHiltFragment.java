package app.browse.observer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.ui.browse.BrowseFragment;

import q.r.c0;

import ui.fragment.BaseFragment;

public abstract class BrowseHiltFragment<BD extends ViewDataBinding> extends BaseFragment<BD> implements s.a.b.b {
    public volatile s.a.a.c.c.e componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public final Object G() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new s.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.G();
    }

    @Override
    public void I0(Activity activity) {
        F = true;
        ContextWrapper wrapper = contextWrapper;
        r.d.a.d.a.l(wrapper == null || s.a.a.c.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    // Wraps the context once and injects this fragment.
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new s.a.a.c.c.f(super.g0(), this);
            ((BrowseInjector) G()).inject((BrowseFragment) this);
        }
    }

    @Override
    public LayoutInflater T0(Bundle savedInstanceState) {
        LayoutInflater getLayoutInflater = o0();
        return LayoutInflater.from(new s.a.a.c.c.f(getLayoutInflater, this));
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        initializeComponentContext();
    }

    @Override
    public Context g0() {
        if (contextWrapper == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public c0.b h0() {
        c0.b factory = r.d.a.d.a.Q(this);
        return factory != null ? factory : super.h0();
    }
}
