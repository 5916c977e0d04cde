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

    public static final SparseIntArray sIdViews = new SparseIntArray();

    static {
        sIdViews.put(R.id.action_bar, 5);
        sIdViews.put(com.ixvarex.zip.R.id.address_bar, 6);
        sIdViews.put(com.ixvarex.zip.R.id.rv_address_bar, 7);
        sIdViews.put(com.ixvarex.zip.R.id.rv_browse, 8);
        sIdViews.put(com.ixvarex.zip.R.id.tv_no_file, 9);
    }

    public final View.OnClickListener actionBarClickListener;
    public final ClickAction addressClickListener;
    public final ClickAction browseClickListener;
    public final View.OnClickListener emptyViewClickListener;
    public final ConstraintLayout rootLayout;
    public final RippleImageView sdCardIcon;
    public long dirtyFlags = -1L;

    public FragmentBrowseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sIdViews));
    }

    private FragmentBrowseBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (AlphaTextView) bindings[3], (TextView) bindings[9], (RippleTextView) bindings[2], (AlphaTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sdCardIcon = (RippleImageView) bindings[1];
        this.sdCardIcon.setTag(null);
        this.sortButton.setTag(null);
        this.ripple.setTag(null);
        this.filterButton.setTag(null);
        view.setTag(com.ixvarex.zip.R.id.dataBinding, this);

        this.browseClickListener = new IndexClickListener(this, 4);
        this.emptyViewClickListener = new IntClickListener(this, 2);
        this.addressClickListener = new IndexClickListener(this, 3);
        this.actionBarClickListener = new IntClickListener(this, 1);

        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int id, View view) {
        boolean fromViewModel = false;
        if (id == 1) {
            BrowseActions actions = this.viewMode;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.goBack();
            }
        } else if (id == 2) {
            BrowseActions actions = this.viewMode;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.refresh();
            }
        }
    }

    @Override
    public final void onIndexClick(int id, View view) {
        boolean fromViewModel = false;
        if (id == 3) {
            BrowseActions actions = this.viewMode;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.selectAll();
            }
        } else if (id == 4) {
            BrowseActions actions = this.viewMode;
            fromViewModel = (actions) != null;
            if (fromViewModel) {
                actions.openDirectory();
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

        StorageLocation sortOrder = this.sortOrder;
        boolean isSdCard = false;
        String storageLabelGetResourcesGetStringSdCard = null;

        long dirtyFlags1 = dirtyFlags & 0x9;
        if (dirtyFlags1 != 0L) {
            isSdCard = sortOrder == StorageLocation.SD_CARD;
            if (dirtyFlags1 != 0L) {
                dirtyFlags |= isSdCard ? 0x80L : 0x40L;
            }
            if (isSdCard) {
                storageLabelGetResourcesGetStringSdCard = ripple.getResources().getString(R.string.sd_card);
            } else {
                storageLabelGetResourcesGetStringSdCard = ripple.getResources().getString(R.string.internal_storage);
            }
        }

        Boolean showEmpty = this.showEmpty;
        boolean showEmpty2 = false;
        int textColorViewBlack = 0;

        long dirtyFlags2 = dirtyFlags & 0xCL;
        if (dirtyFlags2 != 0L) {
            if (dirtyFlags2 != 0L) {
                showEmpty2 = ViewDataBinding.safeUnbox(showEmpty);
                dirtyFlags |= showEmpty2 ? 0x20L : 0x10L;
            }
            textColorViewBlack = ViewDataBinding.getColorFromResource(ripple, showEmpty2 ? R.color.black_alpha_80 : R.color.silver_chalice);
        }
        if ((dirtyFlags & 0x8) != 0L) {
            BindingAdapters.setClickListener(sdCardIcon, actionBarClickListener);
            BindingAdapters.setClickAction(sortButton, addressClickListener);
            BindingAdapters.setClickListener(ripple, emptyViewClickListener);
            BindingAdapters.setClickAction(filterButton, browseClickListener);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(ripple, storageLabelGetResourcesGetStringSdCard);
        }
        if ((dirtyFlags & 0xC) != 0) {
            ripple.setTextColor(textColorViewBlack);
        }
    }

    @Override
    public void setSortOrder(@Nullable StorageLocation sortOrder) {
        this.sortOrder = sortOrder;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void setViewMode(@Nullable BrowseActions viewMode) {
        this.viewMode = viewMode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setSortOrder((StorageLocation) variable);
        } else if (BR.listener == variableId) {
            setViewMode((BrowseActions) variable);
        } else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
