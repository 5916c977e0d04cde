package app.compress.main.observer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

import q.r.c0;

import ui.fragment.BaseFragment;

public abstract class CompressHiltFragment<BD extends ViewDataBinding> extends BaseFragment<BD> implements s.a.b.b {
    public volatile s.a.a.c.c.e componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    @Override
    public final Object G() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new s.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.G();
    }

    public void I0(Activity activity) {
        boolean sameContext = true;
        this.F = true;
        ContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null && s.a.a.c.c.e.b(wrapper) != activity) {
            sameContext = false;
        }
        r.d.a.d.a.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    public void J0(Context context) {
        super.J0(context);
        initializeComponentContext();
    }

    // Wraps the context once and injects this fragment.
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new s.a.a.c.c.f(super.g0(), this);
            ((CompressInjector) G()).inject((CompressFragment) this);
        }
    }

    public Context g0() {
        if (this.contextWrapper == null) {
            return null;
        }
        return this.contextWrapper;
    }

    public c0.b h0() {
        c0.b factory = r.d.a.d.a.Q(this);
        return factory != null ? factory : super.h0();
    }

    public LayoutInflater T0(Bundle savedInstanceState) {
        LayoutInflater inflater = o0();
        return LayoutInflater.from(new s.a.a.c.c.f(inflater, this));
    }
}
