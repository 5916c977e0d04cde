/*
 * Binds the my-files screen. The constructor maps 29 slots, builds eleven IntClickListener
 * callbacks with this as callback and sets the rebind-all bit 0x20. Each setter stores its value,
 * ORs one dirty bit and requests a rebind. executeBindings snapshots the bits, then derives
 * select-all visibility from selectAll, the select-all icon and color from searchMode, tab
 * highlighting from sortMode and the sort button from filter. Each update runs only when its bit
 * or 0x20 is set. Clicks come back through onViewClick, which dispatches by number to the
 * MyFileActions held in searchState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import ui.binding.BindingAdapters;
import view.listeners.IntClickListener;
import androidx.databinding.ViewDataBinding;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

public class FragmentMyFileBindingImpl extends FragmentMyFileBinding implements IntClickListener.IntClickCallback {

    /**
     * Slots 18 to 28 for the listed ids, after the root in slot 0 and the views in slots 1 to 17
     * that the constructor retags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 18);
        sViewsWithIds.put(R.id.tv_name_bucket, 19);
        sViewsWithIds.put(R.id.group_sort, 20);
        sViewsWithIds.put(R.id.group_action_bar, 21);
        sViewsWithIds.put(R.id.layout_search, 22);
        sViewsWithIds.put(R.id.edt_search, 23);
        sViewsWithIds.put(R.id.ll_tab, 24);
        sViewsWithIds.put(R.id.rv_my_file, 25);
        sViewsWithIds.put(R.id.v_search, 26);
        sViewsWithIds.put(R.id.grp_share, 27);
        sViewsWithIds.put(R.id.tv_no_file, 28);
    }

    // enquiry flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each tab is a ripple frame holding a name text and a divider; sortMode decides which tab
     * gets the blue name and the visible divider.
     */
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout extractedTab;
    public final android.widget.TextView extractedName;
    public final android.view.View extractedDivider;
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout favoriteTab;
    public final android.widget.TextView favoriteName;
    public final android.view.View favoriteDivider;
    public final com.ixmeren.mylibrary.widgets.RippleImageView searchIcon;
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout compressedTab;
    public final android.widget.TextView compressedName;
    public final android.view.View compressedDivider;
    // listeners
    public final android.view.View.OnClickListener clickListener0;
    /**
     * The numbers in these field names do not follow the click ids; see the constructor for the id
     * each listener carries.
     */
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener9;
    public final android.view.View.OnClickListener clickListener10;

    public FragmentMyFileBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 29 is the slot count for indices 0 to 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentMyFileBindingImpl(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The order follows the base constructor's parameters: bindings[18] goes in as container,
        // bindings[23] becomes searchInput, bindings[1] backButton, and so on.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[27]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[1]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[6]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[4]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[28]
                , (com.ixmeren.mylibrary.widgets.RippleTextView) bindings[3]
                , (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[17]
                , (android.view.View) bindings[26]
                );
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.deleteButton.setTag(null);
        this.sortButton.setTag(null);
        // bindings[0] is the root ConstraintLayout, kept here because the base class holds no
        // field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 7 to 15 hold the three tabs as frame, name, divider: compressed 7 to 9, extracted
        // 10 to 12, favorite 13 to 15.
        this.extractedTab = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[10];
        this.extractedTab.setTag(null);
        this.extractedName = (android.widget.TextView) bindings[11];
        this.extractedName.setTag(null);
        this.extractedDivider = (android.view.View) bindings[12];
        this.extractedDivider.setTag(null);
        this.favoriteTab = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[13];
        this.favoriteTab.setTag(null);
        this.favoriteName = (android.widget.TextView) bindings[14];
        this.favoriteName.setTag(null);
        this.favoriteDivider = (android.view.View) bindings[15];
        this.favoriteDivider.setTag(null);
        // Slot 5 is the search icon, whose click carries id 5 to onSearchClicked.
        this.searchIcon = (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[5];
        this.searchIcon.setTag(null);
        this.compressedTab = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[7];
        this.compressedTab.setTag(null);
        this.compressedName = (android.widget.TextView) bindings[8];
        this.compressedName.setTag(null);
        this.compressedDivider = (android.view.View) bindings[9];
        this.compressedDivider.setTag(null);
        // Slots 16 and 17, cancelText and clearText, close and clear the search.
        this.cancelText.setTag(null);
        this.selectAllButton.setTag(null);
        this.clearText.setTag(null);
        // Lets the root view lead back to this binding through R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener0 = new IntClickListener(this, 6);
        // Ids map to actions in onViewClick: 1 back, 2 sort, 3 select all, 4 delete, 5 search, 6
        // share, 7 compress tab, 8 extract tab, 9 favorite tab, 10 close search, 11 clear search.
        clickListener1 = new IntClickListener(this, 2);
        clickListener2 = new IntClickListener(this, 10);
        clickListener3 = new IntClickListener(this, 7);
        clickListener4 = new IntClickListener(this, 3);
        clickListener5 = new IntClickListener(this, 8);
        clickListener6 = new IntClickListener(this, 4);
        clickListener7 = new IntClickListener(this, 11);
        clickListener8 = new IntClickListener(this, 5);
        clickListener9 = new IntClickListener(this, 1);
        clickListener10 = new IntClickListener(this, 9);
        // 0x20 is contained in every mask executeBindings tests (0x22, 0x24, 0x28, 0x30, 0x20), so
        // the first pass binds everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // BR.listener sets searchState and BR.sortOrder sets filter; unknown ids return false, and
        // a value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setSearchState((app.myfile.MyFileActions) variable);
        }
        else if (BR.selectAll == variableId) {
            setSelectAll((java.lang.Boolean) variable);
        }
        else if (BR.searchMode == variableId) {
            setSearchMode((java.lang.Boolean) variable);
        }
        else if (BR.sortOrder == variableId) {
            setFilter((app.model.SortOrder) variable);
        }
        else if (BR.sortMode == variableId) {
            setSortMode((app.model.OperationType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(java.lang.Boolean SelectAll) {
        this.selectAll = SelectAll;
        synchronized(this) {
            // Bit 0x2 drives only the visibility of selectAllButton.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectAll);
        // super.requestRebind is the same call the other setters reach, since this class does not
        // override it.
        super.requestRebind();
    }
    @Override
    public void setSearchMode(java.lang.Boolean SearchMode) {
        this.searchMode = SearchMode;
        synchronized(this) {
            // Bit 0x4 drives the icon and text color of selectAllButton.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchMode);
        super.requestRebind();
    }
    @Override
    public void setSearchState(app.myfile.MyFileActions SearchState) {
        this.searchState = SearchState;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings; the new actions object is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSortMode(app.model.OperationType SortMode) {
        this.sortMode = SortMode;
        synchronized(this) {
            // Bit 0x10 drives tab name colors and divider visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sortMode);
        super.requestRebind();
    }
    @Override
    public void setFilter(app.model.SortOrder Filter) {
        this.filter = Filter;
        synchronized(this) {
            // Bit 0x8 updates sortButton through setSortOrder.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sortOrder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets its bit
            // again and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a block is skipped; each value is written to a view only under
        // the same mask that computed it.
        boolean selectAll = false;
        boolean searchModeJavaLangBooleanFalse = false;
        int selectAllButtonVisibility = 0;
        android.graphics.drawable.Drawable selectAllButtonDrawable = null;
        int selectAllButtonTextColor = 0;
        boolean sortModeApp_model_OperationTypeExtract = false;
        boolean sortModeApp_model_OperationTypeCompress = false;
        boolean sortModeApp_model_OperationTypeFavorite = false;
        int extractedDividerVisibility = 0;
        int favoriteDividerVisibility = 0;
        int compressedDividerVisibility = 0;
        int extractedNameViewColorColor_royal_blueExtractedNameViewColorSilver_chalice = 0;
        int compressedNameViewColorColor_royal_blueCompressedNameViewColorSilver_chalice = 0;
        int favoriteNameViewColorColor_royal_blueFavoriteNameViewColorSilver_chalice = 0;
        // The fields are read once, so every block in this pass works from the same values.
        java.lang.Boolean selectAll_ = this.selectAll;
        java.lang.Boolean searchMode = this.searchMode;
        app.model.SortOrder filter = this.filter;
        app.model.OperationType sortMode = this.sortMode;

        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox maps null to false, so an unset selectAll hides the button.
            selectAll = androidx.databinding.ViewDataBinding.safeUnbox(selectAll_);
            if((dirtyFlags & 0x22L) != 0) {
                if(selectAll) {
                        // Bits from 0x40 upward are set only on the local copy and record which
                        // branch each derived value took.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // For example, setSelectAll(true) sets 0x2, this line yields VISIBLE, and the 0x22
            // block at the end applies it; false or null gives GONE.
            selectAllButtonVisibility = selectAll ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null searchMode also counts as false.
                searchModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(searchMode);
            if((dirtyFlags & 0x24L) != 0) {
                if(searchModeJavaLangBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // With searchMode true, the icon is ic_checked_all and the text is yellow; false or
            // null gives ic_checked_empty and black_alpha_60.
            selectAllButtonDrawable = AppCompatResources.getDrawable(this.selectAllButton.getContext(),
                    searchModeJavaLangBooleanFalse ? R.drawable.ic_checked_all : R.drawable.ic_checked_empty);
            if (searchModeJavaLangBooleanFalse) {
                // Colors are resolved at bind time through selectAllButton's context.
                selectAllButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.selectAllButton, R.color.yellow);
            }
            else {
                selectAllButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.selectAllButton, R.color.black_alpha_60);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // At most one comparison is true; a null sortMode makes all three false, so
                    // every name is silver_chalice and every divider GONE.
                    sortModeApp_model_OperationTypeExtract = (sortMode) == (app.model.OperationType.EXTRACT);
                    sortModeApp_model_OperationTypeCompress = (sortMode) == (app.model.OperationType.COMPRESS);
                    sortModeApp_model_OperationTypeFavorite = (sortMode) == (app.model.OperationType.FAVORITE);
            if((dirtyFlags & 0x30L) != 0) {
                if(sortModeApp_model_OperationTypeExtract) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(sortModeApp_model_OperationTypeCompress) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(sortModeApp_model_OperationTypeFavorite) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // For example, sortMode COMPRESS leaves the extract and favorite tabs
                // silver_chalice with hidden dividers, while the compressed name turns
                // color_royal_blue and its divider shows.
                extractedDividerVisibility = ((sortModeApp_model_OperationTypeExtract) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                extractedNameViewColorColor_royal_blueExtractedNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeExtract)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.extractedName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.extractedName, R.color.silver_chalice)));
                compressedDividerVisibility = ((sortModeApp_model_OperationTypeCompress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                compressedNameViewColorColor_royal_blueCompressedNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeCompress)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.compressedName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.compressedName, R.color.silver_chalice)));
                favoriteNameViewColorColor_royal_blueFavoriteNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeFavorite)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.favoriteName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.favoriteName, R.color.silver_chalice)));
                favoriteDividerVisibility = ((sortModeApp_model_OperationTypeFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on the first pass and after invalidateAll; searchState
        // changes need no rebinding, because onViewClick reads the field when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
                    ui.binding.BindingAdapters.setClickListener(this.backButton, clickListener9);
                    ui.binding.BindingAdapters.setClickListener(this.shareButton, clickListener0);
                    ui.binding.BindingAdapters.setClickListener(this.deleteButton, clickListener6);
                    ui.binding.BindingAdapters.setClickListener(this.sortButton, clickListener1);
                    ui.binding.BindingAdapters.setClickListener(this.extractedTab, clickListener5);
                    ui.binding.BindingAdapters.setClickListener(this.favoriteTab, clickListener10);
                    ui.binding.BindingAdapters.setClickListener(this.searchIcon, clickListener8);
                    ui.binding.BindingAdapters.setClickListener(this.compressedTab, clickListener3);
                    ui.binding.BindingAdapters.setClickListener(this.cancelText, clickListener2);
                    ui.binding.BindingAdapters.setClickListener(this.selectAllButton, clickListener4);
                    ui.binding.BindingAdapters.setClickListener(this.clearText, clickListener7);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Runs when filter changes or on a full rebind; a null filter is passed on as is.
                ui.binding.BindingAdapters.setSortOrder(this.sortButton, filter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Each tab's name color and divider follow the same comparison, so at most one tab
                // is highlighted at a time.
                this.extractedName.setTextColor(extractedNameViewColorColor_royal_blueExtractedNameViewColorSilver_chalice);
                this.extractedDivider.setVisibility((extractedDividerVisibility));
                this.favoriteName.setTextColor(favoriteNameViewColorColor_royal_blueFavoriteNameViewColorSilver_chalice);
                this.favoriteDivider.setVisibility((favoriteDividerVisibility));
                this.compressedName.setTextColor(compressedNameViewColorColor_royal_blueCompressedNameViewColorSilver_chalice);
                this.compressedDivider.setVisibility((compressedDividerVisibility));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // drawable shown at the end of the text
                this.selectAllButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, selectAllButtonDrawable, null);
                // Icon and color are applied together because both come from searchMode under mask
                // 0x24.
                this.selectAllButton.setTextColor(selectAllButtonTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // Applied last; depends only on selectAll.
                this.selectAllButton.setVisibility((selectAllButtonVisibility));
        }
    }

    /**
     * Receives the ids given to the IntClickListener instances in the constructor.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchState
        app.myfile.MyFileActions searchState = this.searchState;
        // app.model.OperationType.COMPRESS
        app.model.OperationType appModelOperationTypeCOMPRESS = app.model.OperationType.COMPRESS;
        // searchState != null
        boolean searchStateJavaLangObjectNull = false;
        // app.model.OperationType.EXTRACT
        app.model.OperationType appModelOperationTypeEXTRACT = app.model.OperationType.EXTRACT;
        // app.model.OperationType.FAVORITE
        app.model.OperationType appModelOperationTypeFAVORITE = app.model.OperationType.FAVORITE;



        // Each case checks searchState for null and does nothing while it is unset; ids outside 1
        // to 11 match no case and have no effect.
        switch(sourceId) {
            case 1: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onBack();
                }
                break;
            }
            case 2: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onSortClicked();
                }
                break;
            }
            case 3: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    // Id 3 comes from selectAllButton, whose visibility follows selectAll.
                    searchState.onSelectAllClicked();
                }
                break;
            }
            case 4: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onDeleteClicked();
                }
                break;
            }
            case 5: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onSearchClicked();
                }
                break;
            }
            case 6: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onShareClicked();
                }
                break;
            }
            case 7: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    // Ids 7, 8 and 9 pass COMPRESS, EXTRACT and FAVORITE, the same constants
                    // executeBindings compares sortMode with to highlight a tab.
                    searchState.onTabSelected(appModelOperationTypeCOMPRESS);
                }
                break;
            }
            case 8: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onTabSelected(appModelOperationTypeEXTRACT);
                }
                break;
            }
            case 9: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onTabSelected(appModelOperationTypeFAVORITE);
                }
                break;
            }
            case 10: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    // Id 10 comes from cancelText; clearText's id 11 calls onClearSearch instead.
                    searchState.onCloseSearch();
                }
                break;
            }
            case 11: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onClearSearch();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x20 already covers every block.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change.
        return false;
    }
}
