package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import q.b.c.e;
import q.k.d;

import u.o.b.j;

public abstract class BaseActivity<BD extends ViewDataBinding> extends e {
    public abstract int getLayoutId();

    public BD binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a second launch into an existing task is closed right away
        if (isSingleTask() && !isTaskRoot()) {
            finish();
            return;
        }
        int id = getLayoutId();
        q.k.b component = d.a;
        setContentView(id);
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewDataBinding bound = d.b(null, (ViewGroup) content, 0, id);
        j.d(bound, "DataBindingUtil.setContentView(this,getLayoutId())");
        binding = (BD) bound;
        onBindingReady();
    }

    public boolean isSingleTask() {
        return false;
    }

    public void onBindingReady() {
    }
}
