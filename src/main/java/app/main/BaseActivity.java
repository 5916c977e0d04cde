package app.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.MainActivity;

import q.r.c0;

public abstract class BaseActivity<BD extends ViewDataBinding> extends r.e.a.a.a<BD>
    implements s.a.b.b {

    public volatile s.a.a.c.c.a componentHolder;
    public final Object componentLock = new Object();

    @Override
    public final Object G() {

        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new s.a.a.c.c.a(this);
                }
            }
        }
        return componentHolder.G();
    }

    @Override
    public c0.b j() {

        c0.b factory = r.d.a.d.a.M(r.d.a.d.a.E(this, s.a.a.c.b.a.class).a());
        return factory != null ? factory : super.j();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        ((ActivityConfigurer) G()).configure((MainActivity) this);

        super.onCreate(savedInstanceState);
    }

}
