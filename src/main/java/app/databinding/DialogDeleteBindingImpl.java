/*
 * Binds the delete-confirmation dialog: the label shows singular or plural wording from mMultiple,
 * and two buttons forward to a SimpleListener. Bit 0x1 marks mMultiple changed, 0x2 the listener
 * and 0x4 a full rebind. executeBindings sets the label text for 0x1 or 0x4 and attaches the click
 * actions only for 0x4. Clicks arrive in onIndexClick with the number each IndexClickListener was
 * built with.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.listeners.SimpleListener;
import view.listeners.IndexClickListener;
import lib.click.ClickAction;
import androidx.databinding.DataBindingComponent;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public class DialogDeleteBindingImpl extends DialogDeleteBinding implements IndexClickListener.IndexClickCallback {

  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final AlphaTextView mboundView2;

  public final AlphaTextView mboundView3;

  public final ClickAction mCallback1;

  public final ClickAction mCallback2;

  public DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views are mapped: slot 1 is label, and slots 0, 2 and 3 are the root and the two
    // buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.label.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AlphaTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AlphaTextView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // 1 is the cancel button (mboundView2) and 2 is the delete button (mboundView3).
    this.mCallback1 = new IndexClickListener(this, 1);
    this.mCallback2 = new IndexClickListener(this, 2);
    synchronized(this) {
      // Only the full-rebind bit is set, so the first pass writes the label and attaches both
      // buttons.
      mDirtyFlags = 0x4L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean multiple = mMultiple;
    java.lang.String labelResourcesGetStringLabelResourcesGetStringDeleteMultipleLabelResourcesGetStringDeleteSingle = null;
    boolean multipleComClassImplementationBoolean = false;

    if ((dirtyFlags & 0x5L) != 0) {



            // A null mMultiple unboxes to false and shows the single-item text. setMultiple(true)
            // sets bit 0x1, and the next pass switches the label to the multiple-item text.
            multipleComClassImplementationBoolean = ViewDataBinding.safeUnbox(multiple);
        if((dirtyFlags & 0x5L) != 0) {
            if(multipleComClassImplementationBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read (multipleComClassImplementationBoolean) ? (@string/delete_multiple) : (@string/delete_single)
        labelResourcesGetStringLabelResourcesGetStringDeleteMultipleLabelResourcesGetStringDeleteSingle = ((multipleComClassImplementationBoolean) ? (((android.content.res.Resources)(this.label.getResources())).getString(R.string.delete_multiple)) : (((android.content.res.Resources)(this.label.getResources())).getString(R.string.delete_single)));
    }
    if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.label, labelResourcesGetStringLabelResourcesGetStringDeleteMultipleLabelResourcesGetStringDeleteSingle);
    }
    // The buttons are reattached only on a full rebind; a new listener takes effect because it is
    // read at click time.
    if ((dirtyFlags & 0x4L) != 0) {



        BindingAdapters.setClickAction(this.mboundView2, this.mCallback1);
        BindingAdapters.setClickAction(this.mboundView3, this.mCallback2);
    }
  }

  @Override
  public final void onIndexClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {


        SimpleListener listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        // Without a listener the click does nothing.
        if (listenerNotNull) {





            listener.onCancel();
        }
        break;
      }
      case 2: {


        SimpleListener listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {





            listener.onDelete();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.multiple == variableId) {
      setMultiple((Boolean) variable);
    }
    else if (BR.listener == variableId) {
      setListener((SimpleListener) variable);
    }
    else {
      // Ids other than multiple and listener return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMultiple(Boolean multiple) {
    this.mMultiple = multiple;
    synchronized(this) {
      // The value is stored before the bit is set, so a pass that sees the bit also sees the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.multiple);
    requestRebind();
  }

  @Override
  public void setListener(SimpleListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites pending bits with 0x4, which every block in executeBindings also checks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so nothing triggers a rebind from here.
    return false;
  }
}
