/*
 * Declares the browse screen binding, holding the views that code outside the layout works with
 * plus three bound values, the empty flag, storage location and actions, written through abstract
 * setters. Alias accessors read and write the same state under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StorageLocation;
import app.browse.observer.BrowseActions;
import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixmeren.mylibrary.widgets.RippleTextView;

public abstract class FragmentBrowseBinding extends ViewDataBinding {
    public Boolean showEmpty;
    public StorageLocation storageType;
    public BrowseActions actions;

    public final RecyclerView addressBarList;
    public final RecyclerView browseList;
    public final AlphaTextView selectButton;
    public final TextView emptyText;
    public final RippleTextView storageLabel;
    public final AlphaTextView cancelButton;

    public FragmentBrowseBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final FrameLayout actionBar,
        final LinearLayout addressBar,
        final RecyclerView addressBarList,
        final RecyclerView browseList,
        final AlphaTextView selectButton,
        final TextView emptyText,
        final RippleTextView storageLabel,
        final AlphaTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBarList = addressBarList;
        this.browseList = browseList;
        this.selectButton = selectButton;
        this.emptyText = emptyText;
        this.storageLabel = storageLabel;
        this.cancelButton = cancelButton;
    }

    /**
     * Getters return the stored value, which may be null until the matching setter runs.
     */
    public Boolean getShowEmpty() {
        return showEmpty;
    }

    public StorageLocation getStorageType() {
        return storageType;
    }

    public BrowseActions getActions() {
        return actions;
    }

    public abstract void setShowEmpty(final Boolean showEmpty);

    public abstract void setStorageType(final StorageLocation storageType);

    public abstract void setActions(final BrowseActions actions);

    /**
     * getRvAddressBar and getRvBrowse return the same list views as the addressBarList and
     * browseList fields.
     */
    public RecyclerView getRvAddressBar() { return addressBarList; }

    public RecyclerView getRvBrowse() { return browseList; }

    /**
     * getOrder and getStorageType return the same field.
     */
    public StorageLocation getOrder() { return storageType; }

    /**
     * Delegates to setStorageType, so the implementation marks the storage label dirty and
     * requests a rebind just as a direct call would.
     */
    public void setOrder(final StorageLocation order) { setStorageType(order); }

    public BrowseActions getClick() { return actions; }

    /**
     * Delegates to setActions; the click handlers read the new actions on the next click.
     */
    public void setClick(final BrowseActions click) { setActions(click); }
}
