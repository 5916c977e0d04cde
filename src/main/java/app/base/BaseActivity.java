package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<BD extends ViewDataBinding> extends AppCompatActivity {
    public abstract int getLayoutId();

    public abstract boolean usesDataBinding();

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
        if (!usesDataBinding()) {
            setContentView(id);
        } else {
            BD bound = DataBindingUtil.setContentView(this, id);
            Intrinsics.checkNotNullExpressionValue(bound, "DataBindingUtil.setContentView(this,getLayoutId())");
            binding = bound;
        }
        initialize();
    }

    public boolean isSingleTask() {
        return false;
    }

    public void initialize() {
    }
}
