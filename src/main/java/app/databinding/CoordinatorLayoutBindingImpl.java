package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import q.k.c;

import com.ixvarex.zip.R;

public class CoordinatorLayoutBindingImpl extends CoordinatorLayoutBinding {

  public long mDirtyFlags = -1L;

  public CoordinatorLayoutBindingImpl(c bindingComponent, View root) {
    super(bindingComponent, root, 0, (CoordinatorLayout) ViewDataBinding.k(bindingComponent, root, 1, null)[0]);
    ((CoordinatorLayout) coordinator).setTag(null);
    (root).setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

}
