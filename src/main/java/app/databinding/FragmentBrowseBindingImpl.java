/*
 * Binds the browse screen: the storage label's text and color, and click handling for the back
 * icon, storage label, select and cancel buttons. Each setter stores its value, sets a dirty bit
 * and requests a rebind, and executeBindings takes the pending bits once and rewrites only what
 * depends on them. Bits are 0x1 storage location, 0x2 actions, 0x4 showEmpty and 0x8 full pass.
 * Clicks are routed by index to BrowseActions, read at click time, so changing actions needs no
 * view update.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import lib.click.ClickAction;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.observer.BrowseActions;
import app.model.StorageLocation;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixmeren.mylibrary.widgets.RippleImageView;
import com.ixmeren.mylibrary.widgets.RippleTextView;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding implements IndexClickListener.IndexClickCallback, IntClickListener.IntClickCallback {

    /**
     * Views with ids go into slots 5 to 9; slots 0 to 4 are the tagged root, back icon, storage
     * label, select and cancel views.
     */
    public static final SparseIntArray sIdViews = new SparseIntArray();

    static {
        sIdViews.put(R.id.action_bar, 5);
        sIdViews.put(com.ixvarex.zip.R.id.address_bar, 6);
        sIdViews.put(com.ixvarex.zip.R.id.rv_address_bar, 7);
        sIdViews.put(com.ixvarex.zip.R.id.rv_browse, 8);
        sIdViews.put(com.ixvarex.zip.R.id.tv_no_file, 9);
    }

    public final View.OnClickListener backClickListener;
    public final ClickAction selectClickListener;
    public final ClickAction cancelClickListener;
    public final View.OnClickListener storageClickListener;
    public final ConstraintLayout rootLayout;
    public final RippleImageView backIcon;
    public long dirtyFlags = -1L;

    public FragmentBrowseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sIdViews));
    }

    private FragmentBrowseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order maps into the base constructor: 3 is select, 9 the empty text, 2 the storage
        // label and 4 cancel.
        super(bindingComponent, view, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (AlphaTextView) bindings[3], (TextView) bindings[9], (RippleTextView) bindings[2], (AlphaTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (RippleImageView) bindings[1];
        this.backIcon.setTag(null);
        this.selectButton.setTag(null);
        this.storageLabel.setTag(null);
        this.cancelButton.setTag(null);
        // Lets the binding be retrieved from the root view.
        view.setTag(com.ixvarex.zip.R.id.dataBinding, this);

        // Indices 1 and 2 are handled in onViewClick, 3 and 4 in onIndexClick.
        this.cancelClickListener = new IndexClickListener(this, 4);
        this.storageClickListener = new IntClickListener(this, 2);
        this.selectClickListener = new IndexClickListener(this, 3);
        this.backClickListener = new IntClickListener(this, 1);

        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int id, View view) {
        boolean fromViewModel = false;
        // Index 1 is the back icon's listener and calls showStorageRoot; index 2 is the storage
        // label's and calls goUp.
        if (id == 1) {
            BrowseActions actions = this.actions;
            // A null actions object makes the click do nothing.
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.showStorageRoot();
            }
        } else if (id == 2) {
            BrowseActions actions = this.actions;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.goUp();
            }
        }
    }

    @Override
    public final void onIndexClick(int id, View view) {
        boolean fromViewModel = false;
        // Index 3 is the select button, index 4 the cancel button.
        if (id == 3) {
            BrowseActions actions = this.actions;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.selectCurrentFolder();
            }
        } else if (id == 4) {
            BrowseActions actions = this.actions;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.cancelBrowse();
            }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Localize the dirty flags for thread safety
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StorageLocation storageType = this.storageType;
        boolean isSdCard = false;
        String storageLabelGetResourcesGetStringSdCard = null;

        // The label text is recomputed when the storage location changes (0x1) or on a full pass
        // (0x8).
        long storageTypeDirty = dirtyFlags & 0x9;
        if (storageTypeDirty != 0L) {
            // A null location is not SD_CARD, so it shows the internal storage string.
            isSdCard = storageType == StorageLocation.SD_CARD;
            if (storageTypeDirty != 0L) {
                dirtyFlags |= isSdCard ? 0x80L : 0x40L;
            }
            if (isSdCard) {
                storageLabelGetResourcesGetStringSdCard = storageLabel.getResources().getString(R.string.sd_card);
            } else {
                storageLabelGetResourcesGetStringSdCard = storageLabel.getResources().getString(R.string.internal_storage);
            }
        }

        Boolean showEmpty = this.showEmpty;
        boolean showEmptyValue = false;
        int textColorViewBlack = 0;

        // The label color depends on showEmpty (0x4) or a full pass (0x8).
        long showEmptyDirty = dirtyFlags & 0xCL;
        if (showEmptyDirty != 0L) {
            if (showEmptyDirty != 0L) {
                // safeUnbox maps null to false. Example: setShowEmpty(true) sets only 0x4, so this
                // block runs and picks black_alpha_80 while the 0x9 text block is skipped.
                showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
                dirtyFlags |= showEmptyValue ? 0x20L : 0x10L;
            }
            textColorViewBlack = ViewDataBinding.getColorFromResource(storageLabel, showEmptyValue ? R.color.black_alpha_80 : R.color.silver_chalice);
        }
        // Click listeners are attached only on the full pass; they are final and read actions at
        // click time.
        if ((dirtyFlags & 0x8) != 0L) {
            BindingAdapters.setClickListener(backIcon, backClickListener);
            BindingAdapters.setClickAction(selectButton, selectClickListener);
            BindingAdapters.setClickListener(storageLabel, storageClickListener);
            BindingAdapters.setClickAction(cancelButton, cancelClickListener);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(storageLabel, storageLabelGetResourcesGetStringSdCard);
        }
        // Applied under the same mask as the computation, so the default 0 color is never written.
        if ((dirtyFlags & 0xC) != 0) {
            storageLabel.setTextColor(textColorViewBlack);
        }
    }

    @Override
    public void setStorageType(@Nullable StorageLocation storageType) {
        this.storageType = storageType;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // The storage location is published under BR.item, matching the id setVariable routes to
        // setStorageType.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void setActions(@Nullable BrowseActions actions) {
        this.actions = actions;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings; the new actions are read when a click
            // happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including one set after the last pass took the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setStorageType((StorageLocation) variable);
        } else if (BR.listener == variableId) {
            setActions((BrowseActions) variable);
        } else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showEmpty);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-pass bit, which both value masks include, so
            // text, color and click listeners are all rewritten.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
