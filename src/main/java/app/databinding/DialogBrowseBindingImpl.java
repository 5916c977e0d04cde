/*
 * Binds the storage-choice dialog: three icons show which StorageLocation is current, and four
 * clickable views forward to a DialogCallback. Dirty bits record what changed: 0x1 the storage
 * type, 0x2 the listener and 0x4 a full rebind. Setters set their bit and request a rebind, and
 * executeBindings takes and clears the bits under the lock. It redraws the icons for 0x1 or 0x4
 * and attaches click listeners only for 0x4. Each IntClickListener is built with a number that
 * onViewClick switches on.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import ui.binding.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.StorageLocation;
import app.ui.dialogs.callbacks.DialogCallback;
import view.listeners.IntClickListener;
import androidx.databinding.DataBindingComponent;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.RippleLinearLayout;

public class DialogBrowseBindingImpl extends DialogBrowseBinding implements IntClickListener.IntClickCallback {

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public final RippleLinearLayout mboundView1;

  public final AppCompatImageView mboundView2;

  public final RippleLinearLayout mboundView3;

  public final AppCompatImageView mboundView4;

  public final AppCompatImageView mboundView6;

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback2;


  public DialogBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven views are mapped; slot 5 is storageRoot, and the rest become the mboundView fields
    // with the same index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private DialogBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RippleLinearLayout) bindings[5]);
    this.storageRoot.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RippleLinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RippleLinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The numbers match the onViewClick cases: 1 is the root and closes, 2 is my files, 3 is
    // internal storage and 4 is the SD card.
    this.mCallback3 = new IntClickListener(this, 3);
    this.mCallback1 = new IntClickListener(this, 1);
    this.mCallback4 = new IntClickListener(this, 4);
    this.mCallback2 = new IntClickListener(this, 2);
    synchronized(this) {
      // Starting with only the full-rebind bit makes the first executeBindings draw the icons and
      // attach every click listener.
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
    // Copying and resetting in one locked step means a setter running meanwhile sets a fresh bit
    // and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StorageLocation storageType = mStorageType;

    boolean internal = false;
    boolean sdCard = false;
    boolean myFile = false;

    Drawable internalDrawableImageView = null;
    Drawable sdCardDrawableImageView = null;
    Drawable myFileDrawableImageView = null;

    // Runs when the storage type changed or on a full rebind. A null type matches none of the
    // three values, so every icon takes its plain drawable.
    if ((dirtyFlags & 0x5L) != 0) {



            internal = (storageType) == (StorageLocation.INTERNAL);
            sdCard = (storageType) == (StorageLocation.SD_CARD);
            myFile = (storageType) == (StorageLocation.MY_FILE);
        if((dirtyFlags & 0x5L) != 0) {
            if(internal) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(sdCard) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(myFile) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


          // Example: setStorageType(SD_CARD) sets bit 0x1, so this pass gives mboundView6 the
          // selected SD card icon and the other two icons their plain drawables, while the
          // listener block below is skipped.
          internalDrawableImageView = AppCompatResources.getDrawable((this.mboundView4.getContext()), ((internal) ? (R.drawable.ic_internal_strorage_selected) : (R.drawable.ic_internal_storage)));


          sdCardDrawableImageView = AppCompatResources.getDrawable((this.mboundView6.getContext()), ((sdCard) ? (R.drawable.ic_sd_card_selected) : (R.drawable.ic_sd_card)));


          myFileDrawableImageView = AppCompatResources.getDrawable((this.mboundView2.getContext()), ((myFile) ? (R.drawable.ic_my_file_selected) : (R.drawable.ic_my_file)));
    }
    // Only a full rebind reattaches listeners; a new DialogCallback needs no rebinding because
    // each click reads mListener when it happens.
    if ((dirtyFlags & 0x4L) != 0) {



        BindingAdapters.setClickListener(this.storageRoot, this.mCallback4);
        // The root frame uses a plain click listener, while the three rows go through
        // BindingAdapters.
        this.mboundView0.setOnClickListener(this.mCallback1);
        BindingAdapters.setClickListener(this.mboundView1, this.mCallback2);
        BindingAdapters.setClickListener(this.mboundView3, this.mCallback3);
    }
    if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView2.setImageDrawable(myFileDrawableImageView);
                this.mboundView4.setImageDrawable(internalDrawableImageView);
                this.mboundView6.setImageDrawable(sdCardDrawableImageView);
    }
  }

  @Override
  public final void onViewClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {

        DialogCallback listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        // With no listener set, the click is dropped.
        if (listenerNotNull) {




            listener.onCloseClicked();
        }
        break;
      }
      case 2: {

        DialogCallback listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {




            listener.onMyFilesSelected();
        }
        break;
      }
      case 3: {

        DialogCallback listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {




            listener.onInternalStorageSelected();
        }
        break;
      }
      case 4: {

        DialogCallback listener = this.mListener;

        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {




            listener.onSdCardSelected();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setStorageType((StorageLocation) variable);
    }
    else if (BR.listener == variableId) {
      setListener((DialogCallback) variable);
    }
    else {
      // Unknown variable ids return false, so the caller knows nothing was stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStorageType(StorageLocation storageType) {
    // The value is stored first and bit 0x1 is set after it, so the next executeBindings redraws
    // the icons with the new value.
    this.mStorageType = storageType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }

  @Override
  public void setListener(DialogCallback listener) {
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
      // Replaces the pending bits instead of adding to them; 0x4 alone still covers everything
      // because each block also checks it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }
}
