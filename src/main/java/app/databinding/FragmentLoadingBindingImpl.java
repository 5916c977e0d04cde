/*
 * Binds the loading layout. Each setter stores its value, ORs one dirty bit and requests a rebind.
 * executeBindings then updates the bar and percent text from percent, and the operation and result
 * texts from compressed. It attaches the close and background click callbacks only on a full
 * rebind. Both clicks arrive here and call cancel or dismiss on the LoadingControls held at that
 * moment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.loading.LoadingControls;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import lib.click.ClickAction;
import androidx.databinding.DataBindingComponent;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public class FragmentLoadingBindingImpl extends FragmentLoadingBinding implements IntClickListener.IntClickCallback, IndexClickListener.IndexClickCallback {

  /**
   * Slots 7 and 8, for the result icon and progress layout, which the constructor does not retag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_result, 7);
    sViewsWithIds.put(R.id.ll_progress, 8);
  }

  /**
   * Bits: 0x1 percent, 0x2 compressed, 0x4 task listener, 0x8 rebind all; bits 0x10 to 0x80 are
   * set only on the local copy in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public final TextView mboundView4;

  public final View.OnClickListener mCallback2;

  public final ClickAction mCallback1;

  public FragmentLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[7], (LinearLayout) bindings[8], (ProgressBar) bindings[6], (AlphaTextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
    this.closeIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.progressBar.setTag(null);
    this.backgroundButton.setTag(null);
    this.percentText.setTag(null);
    this.resultText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // closeIcon gets an IntClickListener and backgroundButton an IndexClickListener, both with
    // this as callback; the handlers below ignore sourceId.
    this.mCallback2 = new IntClickListener(this, 1);
    this.mCallback1 = new IndexClickListener(this, 2);
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      // Snapshot and clear under the lock, so a setter called mid-pass sets its bit again and
      // requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Integer percent = mPercent;
    Boolean compressed = mCompressed;
    java.lang.String progressBarResourcesCallPercentTaskPercentConstprogressBarGetterGetResourcesPercentageInt0 = null;
    int progressBarPercentage = 0;
    java.lang.String progressOperation = null;
    java.lang.String resultTextResourcesGetStringResultTextResourcesGetStringCompressedResultTextResourcesGetStringExtracted = null;

    // Mask 0x9 means percent changed or everything is rebound; for example, setPercent(42) sets
    // 0x1, and this block formats R.string.percent_task with 42 and sets the bar to 42.
    if ((dirtyFlags & 0x9L) != 0) {



            progressBarResourcesCallPercentTaskPercentConstprogressBarGetterGetResourcesPercentageInt0 = this.percentText.getResources().getString(R.string.percent_task, percent);

            // A null percent puts the bar at 0, while the text is still formatted with the null
            // value.
            progressBarPercentage = (percent) != (null) ? percent : 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {



            // safeUnbox turns a null Boolean into false, so an unset compressed shows the
            // extracting and extracted strings.
            boolean compressedComClassImplementationBoolean = ViewDataBinding.safeUnbox(compressed);
        if((dirtyFlags & 0xaL) != 0) {
            if(compressedComClassImplementationBoolean) {
                    // Bits 0x20/0x10 and 0x80/0x40 record on the local copy which branch each of
                    // the two texts takes.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(compressedComClassImplementationBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


        // read (compressed... ? @string/compressing : @string/extracting)
        progressOperation = ((compressedComClassImplementationBoolean) ? (this.mboundView4.getResources().getString(R.string.compressing)) : (this.mboundView4.getResources().getString(R.string.extracting)));
        // read (compressed... ? @string/compressed : @string/extracted)
        resultTextResourcesGetStringResultTextResourcesGetStringCompressedResultTextResourcesGetStringExtracted = ((compressedComClassImplementationBoolean) ? (this.resultText.getResources().getString(R.string.compressed)) : (this.resultText.getResources().getString(R.string.extracted)));
    }
    // Listeners are attached only on the first pass and after invalidateAll; setTaskListener's bit
    // 0x4 is in no mask, because the handlers read mTaskListener when clicked.
    if ((dirtyFlags & 0x8L) != 0) {



        BindingAdapters.setClickListener(this.closeIcon, this.mCallback2);
        BindingAdapters.setClickAction(this.backgroundButton, this.mCallback1);
    }
    // Values are written after all are computed, so a pass with only 0x4 set touches no view.
    if ((dirtyFlags & 0xaL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, progressOperation);
                TextViewBindingAdapter.setText(this.resultText, resultTextResourcesGetStringResultTextResourcesGetStringCompressedResultTextResourcesGetStringExtracted);
    }
    if ((dirtyFlags & 0x9L) != 0) {

                this.progressBar.setProgress(progressBarPercentage);
                TextViewBindingAdapter.setText(this.percentText, progressBarResourcesCallPercentTaskPercentConstprogressBarGetterGetResourcesPercentageInt0);
    }
  }

  @Override
  public final void onViewClick(int sourceId, View view) {

    // Read once into a local and null-checked; the close click calls cancel.
    LoadingControls taskListener = this.mTaskListener;

    boolean taskListenerNotNull = (taskListener) != (null);
    if (taskListenerNotNull) {





        taskListener.cancel();
    }
  }
  @Override
  public final void onIndexClick(int sourceId, View view) {

    // The background button click calls dismiss under the same null check.
    LoadingControls taskListener = this.mTaskListener;

    boolean taskListenerNotNull = (taskListener) != (null);
    if (taskListenerNotNull) {





        taskListener.dismiss();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type throws ClassCastException at its cast.
    if (BR.percent == variableId) {
      setPercent((Integer) variable);
    }
    else if (BR.compressed == variableId) {
      setCompressed((Boolean) variable);
    }
    else if (BR.listener == variableId) {
      setTaskListener((LoadingControls) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPercent(Integer percent) {
    this.mPercent = percent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.percent);
    requestRebind();
  }

  @Override
  public void setCompressed(Boolean compressed) {
    this.mCompressed = compressed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.compressed);
    requestRebind();
  }

  @Override
  public void setTaskListener(LoadingControls taskListener) {
    this.mTaskListener = taskListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, since 0x8 matches every mask in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }
}
