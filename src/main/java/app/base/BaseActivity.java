/*
 * Base activity that inflates getLayoutId() through data binding, stores the result in binding and
 * then calls onBindingReady, so subclasses override that hook rather than onCreate to touch views.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<BD extends ViewDataBinding> extends AppCompatActivity {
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
        ViewDataBinding bound = DataBindingUtil.setContentView(this, id);
        Intrinsics.checkNotNullExpressionValue(bound, "DataBindingUtil.setContentView(this,getLayoutId())");
        binding = (BD) bound;
        onBindingReady();
    }

    public boolean isSingleTask() {
        return false;
    }

    public void onBindingReady() {
    }
}
