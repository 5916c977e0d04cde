package app.myfile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

import q.r.c0;

import ui.fragment.BaseFragment;

/**
 * Hilt base that injects {@link MyFileFragment} and wraps its context.
 */
public abstract class MyFileFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements s.a.b.b {

    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile s.a.a.c.c.e componentManager;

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
        ContextWrapper componentContext = this.componentContext;
        r.d.a.d.a.l(
                componentContext == null || s.a.a.c.c.e.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context parent = super.g0();
            componentContext = new s.a.a.c.c.f(parent, this);
            ((MyFileInjector) G()).inject((MyFileFragment) this);
        }
    }


    // Returns the wrapped component context
    @Override
    public Context g0() {
        return componentContext;
    }

    @Override
    public LayoutInflater T0(Bundle savedInstanceState) {
        LayoutInflater inflater = o0();
        return LayoutInflater.from(new s.a.a.c.c.f(inflater, this));
    }

    @Override
    public void J0(Context context) {
        super.J0(context);
        injectIfNeeded();
    }

    @Override
    public c0.b h0() {
        c0.b fragmentValue = r.d.a.d.a.Q(this);
        if (fragmentValue != null) {
            return fragmentValue;
        }
        return super.h0();
    }
}
