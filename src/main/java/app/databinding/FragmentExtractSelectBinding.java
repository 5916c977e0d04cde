/*
 * Declares the view references and two bindable values, a sort order and an actions presenter, for
 * a screen with a searchable, sortable list and a confirm button. The subclass implements the
 * setters and routes clicks to the presenter. The view fields are filled once from the
 * constructor, and the get-prefixed accessors return those same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixmeren.mylibrary.widgets.RippleImageView;
import app.model.SortOrder;
import app.extract.select.bind.ExtractSelectActions;

public abstract class FragmentExtractSelectBinding extends ViewDataBinding {

    public final AppCompatEditText searchEdit;
    public final Group actionBarGroup;
    public final Group sortGroup;
    public final RippleImageView backIcon;
    public final RippleImageView clearIcon;
    public final RippleImageView searchIcon;
    public final RippleImageView sortIcon;
    public final FrameLayout searchLayout;
    public final RecyclerView selectList;
    public final AlphaTextView confirmButton;
    public final TextView emptyLabel;
    public final View searchOverlay;
    // variables
    public SortOrder sortOption;
    public ExtractSelectActions presenter;

    /**
     * Takes each view in the order the subclass supplies them. Several parameters share a type
     * (four RippleImageViews, two Groups, two TextViews), so a swapped argument would still
     * compile and bind the wrong view.
     */
    public FragmentExtractSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText searchEdit
        , Group actionBarGroup
        , Group sortGroup
        , RippleImageView backIcon
        , RippleImageView clearIcon
        , RippleImageView searchIcon
        , RippleImageView sortIcon
        , FrameLayout searchLayout
        , RecyclerView selectList
        , AlphaTextView confirmButton
        , TextView nameBucketLabel
        , TextView emptyLabel
        , View searchOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.actionBarGroup = actionBarGroup;
        this.sortGroup = sortGroup;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.sortIcon = sortIcon;
        this.searchLayout = searchLayout;
        this.selectList = selectList;
        this.confirmButton = confirmButton;
        this.emptyLabel = emptyLabel;
        this.searchOverlay = searchOverlay;
    }
    public SortOrder getSortOption() {
        return sortOption;
    }

    public ExtractSelectActions getPresenter() {
        return presenter;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. Null is accepted for
     * both.
     */
    public abstract void setSortOption(@Nullable SortOrder SortOption);
    public abstract void setPresenter(@Nullable ExtractSelectActions Presenter);

    /**
     * These alias accessors return the same view objects held in the public fields.
     */
    public TextView getTvNoFile() { return emptyLabel; }

    public FrameLayout getLayoutSearch() { return searchLayout; }

    public Group getGroupActionBar() { return actionBarGroup; }

    public Group getGroupSort() { return sortGroup; }

    public View getVSearch() { return searchOverlay; }

    public AppCompatEditText getEdtSearch() { return searchEdit; }

    public RecyclerView getRvSelect() { return selectList; }

    public AlphaTextView getTvExtract() { return confirmButton; }
}
