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
    public StorageLocation sortOrder;
    public BrowseActions viewMode;

    public final RecyclerView list;
    public final RecyclerView sortList;
    public final AlphaTextView sortButton;
    public final TextView emptyText;
    public final RippleTextView ripple;
    public final AlphaTextView filterButton;

    public FragmentBrowseBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final FrameLayout ripple,
        final LinearLayout list,
        final RecyclerView recyclerView,
        final RecyclerView sortList,
        final AlphaTextView sortButton,
        final TextView emptyText,
        final RippleTextView ripple2,
        final AlphaTextView filterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
        this.sortList = sortList;
        this.sortButton = sortButton;
        this.emptyText = emptyText;
        this.ripple = ripple2;
        this.filterButton = filterButton;
    }

    public Boolean getShowEmpty() {
        return showEmpty;
    }

    public StorageLocation getSortOrder() {
        return sortOrder;
    }

    public BrowseActions getViewMode() {
        return viewMode;
    }

    public abstract void setShowEmpty(final Boolean showEmpty);

    public abstract void setSortOrder(final StorageLocation sortOrder);

    public abstract void setViewMode(final BrowseActions viewMode);

    public RecyclerView getRvAddressBar() { return list; }

    public RecyclerView getRvBrowse() { return sortList; }

    public StorageLocation getOrder() { return sortOrder; }

    public void setOrder(final StorageLocation order) { setSortOrder(order); }

    public BrowseActions getClick() { return viewMode; }

    public void setClick(final BrowseActions click) { setViewMode(click); }
}
