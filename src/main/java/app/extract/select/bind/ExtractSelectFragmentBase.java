package app.extract.select.bind;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import q.r.c0;

import ui.fragment.BaseFragment;

/**
 * Hilt base that injects {@link ExtractSelectFragment} and wraps its context.
 */
public abstract class ExtractSelectFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements s.a.b.b {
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
        ContextWrapper wrapper = componentContext;
        r.d.a.d.a.l(
                wrapper == null || s.a.a.c.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.g0();
            componentContext = new s.a.a.c.c.f(context, this);
            ((FragmentInjector) G()).inject((ExtractSelectFragment) this);
        }
    }


    // Returns the wrapped component context
    @Override
    public Context g0()
    {
        return componentContext;
    }

    @Override
    public LayoutInflater T0(Bundle savedInstanceState) {
        LayoutInflater localInflater = o0();
        return LayoutInflater.from(new s.a.a.c.c.f(localInflater, this));
    }

    @Override
    public void J0(Context context){
        super.J0(context);
        injectIfNeeded();
    }

    @Override
    public c0.b h0(){
        c0.b defaultFactory = r.d.a.d.a.Q(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.h0();
    }
}
