/*
 * Binds the home layout. The constructor places the views into slots, creates three numbered click
 * callbacks and sets dirty bit 0x2, so the first executeBindings loads the background image and
 * attaches the callbacks. The same happens after invalidateAll. Every click arrives in
 * onIndexClick, which reads mPresenter at that moment and calls the matching HomeActions method.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import ui.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.HomeActions;
import view.listeners.IndexClickListener;
import app.widget.LayoutClickLambda;
import com.shared.android.util.AppUtils;
import lib.click.ClickAction;
import androidx.databinding.DataBindingComponent;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaFrameLayout;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements IndexClickListener.IndexClickCallback {

  /**
   * Gives mapBindings slots 5, 6 and 7 for these ids, after slots 0 to 4 used by the views the
   * constructor retags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCrown, 5);
    sViewsWithIds.put(R.id.center_guild_line, 6);
    sViewsWithIds.put(R.id.tv_description, 7);
  }

  /**
   * Bit 0x1 means the presenter changed and 0x2 means rebind everything; the initial -1 is
   * replaced with 0x2 by the constructor.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatImageView mboundView1;

  public final AlphaFrameLayout mboundView4;

  public final ClickAction mCallback1;

  public final ClickAction mCallback2;

  public final ClickAction mCallback3;

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the slot count for indices 0 to 7 read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Guideline) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (AlphaTextView) bindings[2], (TextView) bindings[7], (AlphaTextView) bindings[3]);
    this.container.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (AlphaFrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.myFilesButton.setTag(null);
    this.extractButton.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so the root leads back to it.
    root.setTag(R.id.dataBinding, this);
    // The numbers match the cases in onIndexClick: 1 for myFilesButton, 2 for extractButton, 3 for
    // the frame in slot 4.
    this.mCallback2 = new IndexClickListener(this, 2);
    this.mCallback1 = new IndexClickListener(this, 1);
    this.mCallback3 = new IndexClickListener(this, 3);
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during binding sets its bit again
      // and asks for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }


    if ((dirtyFlags & 0x2L) != 0) {

        // the last argument of both helpers is the default-parameter mask
        AppUtils.loadImage(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_home), 0, 0, 6);
        // The frame's clicks go through LayoutClickLambda to mCallback3, which ends in
        // onCompressClicked.
        AppUtils.setOnClick(this.mboundView4, 0L, new LayoutClickLambda(this.mboundView4, this.mCallback3), 1);
        BindingAdapters.setClickAction(this.myFilesButton, this.mCallback1);
        BindingAdapters.setClickAction(this.extractButton, this.mCallback2);
    }
  }

  @Override
  public final void onIndexClick(int sourceId, View view) {
    // Ids other than 1, 2 or 3 do nothing, and each case skips the call while mPresenter is null,
    // for example before setPresenter runs.
    switch(sourceId) {
      case 1: {
        HomeActions presenter = this.mPresenter;
        boolean presenterNull = (presenter) != (null);
        if (presenterNull) {
          presenter.onMyFilesClicked();
        }
        break;
      }
      case 2: {
        HomeActions presenter = this.mPresenter;
        boolean presenterNull = (presenter) != (null);
        if (presenterNull) {
          presenter.onExtractClicked();
        }
        break;
      }
      case 3: {
        HomeActions presenter = this.mPresenter;
        boolean presenterNull = (presenter) != (null);
        if (presenterNull) {
          presenter.onCompressClicked();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.listener is accepted; other ids return false, and a value that is not a HomeActions
    // throws ClassCastException.
    if (BR.listener == variableId) {
      setPresenter((HomeActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(HomeActions presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // executeBindings acts only on 0x2, so this pass changes no view; the new presenter is used
      // from the next click on.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change is reported.
    return false;
  }
}
