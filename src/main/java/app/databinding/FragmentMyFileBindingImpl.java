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
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout bucketLayout;
    public final android.widget.TextView bucketName;
    public final android.view.View bucketDivider;
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout shareLayout;
    public final android.widget.TextView sortName;
    public final android.view.View sortDivider;
    public final com.ixmeren.mylibrary.widgets.RippleImageView searchIcon;
    public final com.ixmeren.mylibrary.widgets.RippleFrameLayout favoriteLayout;
    public final android.widget.TextView compressName;
    public final android.view.View compressDivider;
    // listeners
    public final android.view.View.OnClickListener clickListener0;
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentMyFileBindingImpl(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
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
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.sortButton.setTag(null);
        this.filterButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bucketLayout = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[10];
        this.bucketLayout.setTag(null);
        this.bucketName = (android.widget.TextView) bindings[11];
        this.bucketName.setTag(null);
        this.bucketDivider = (android.view.View) bindings[12];
        this.bucketDivider.setTag(null);
        this.shareLayout = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[13];
        this.shareLayout.setTag(null);
        this.sortName = (android.widget.TextView) bindings[14];
        this.sortName.setTag(null);
        this.sortDivider = (android.view.View) bindings[15];
        this.sortDivider.setTag(null);
        this.searchIcon = (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[5];
        this.searchIcon.setTag(null);
        this.favoriteLayout = (com.ixmeren.mylibrary.widgets.RippleFrameLayout) bindings[7];
        this.favoriteLayout.setTag(null);
        this.compressName = (android.widget.TextView) bindings[8];
        this.compressName.setTag(null);
        this.compressDivider = (android.view.View) bindings[9];
        this.compressDivider.setTag(null);
        this.selectAllText.setTag(null);
        this.deleteButton.setTag(null);
        this.cancelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener0 = new IntClickListener(this, 6);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectAll);
        super.requestRebind();
    }
    @Override
    public void setSearchMode(java.lang.Boolean SearchMode) {
        this.searchMode = SearchMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchMode);
        super.requestRebind();
    }
    @Override
    public void setSearchState(app.myfile.MyFileActions SearchState) {
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSortMode(app.model.OperationType SortMode) {
        this.sortMode = SortMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sortMode);
        super.requestRebind();
    }
    @Override
    public void setFilter(app.model.SortOrder Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sortOrder);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectAll = false;
        boolean searchModeJavaLangBooleanFalse = false;
        int deleteButtonVisibility = 0;
        android.graphics.drawable.Drawable deleteButtonDrawable = null;
        int deleteButtonTextColor = 0;
        boolean sortModeApp_model_OperationTypeExtract = false;
        boolean sortModeApp_model_OperationTypeCompress = false;
        boolean sortModeApp_model_OperationTypeFavorite = false;
        int bucketDividerVisibility = 0;
        int sortDividerVisibility = 0;
        int compressDividerVisibility = 0;
        int bucketNameViewColorColor_royal_blueBucketNameViewColorSilver_chalice = 0;
        int compressNameViewColorColor_royal_blueCompressNameViewColorSilver_chalice = 0;
        int sortNameViewColorColor_royal_blueSortNameViewColorSilver_chalice = 0;
        java.lang.Boolean selectAll_ = this.selectAll;
        java.lang.Boolean searchMode = this.searchMode;
        app.model.SortOrder filter = this.filter;
        app.model.OperationType sortMode = this.sortMode;

        if ((dirtyFlags & 0x22L) != 0) {
            selectAll = androidx.databinding.ViewDataBinding.safeUnbox(selectAll_);
            if((dirtyFlags & 0x22L) != 0) {
                if(selectAll) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            deleteButtonVisibility = selectAll ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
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
            deleteButtonDrawable = AppCompatResources.getDrawable(this.deleteButton.getContext(),
                    searchModeJavaLangBooleanFalse ? R.drawable.ic_checked_all : R.drawable.ic_checked_empty);
            if (searchModeJavaLangBooleanFalse) {
                deleteButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.deleteButton, R.color.yellow);
            }
            else {
                deleteButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.deleteButton, R.color.black_alpha_60);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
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

                bucketDividerVisibility = ((sortModeApp_model_OperationTypeExtract) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                bucketNameViewColorColor_royal_blueBucketNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeExtract)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.bucketName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.bucketName, R.color.silver_chalice)));
                compressDividerVisibility = ((sortModeApp_model_OperationTypeCompress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                compressNameViewColorColor_royal_blueCompressNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeCompress)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.compressName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.compressName, R.color.silver_chalice)));
                sortNameViewColorColor_royal_blueSortNameViewColorSilver_chalice = ((sortModeApp_model_OperationTypeFavorite)
                        ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.sortName, R.color.color_royal_blue))
                        : (androidx.databinding.ViewDataBinding.getColorFromResource(this.sortName, R.color.silver_chalice)));
                sortDividerVisibility = ((sortModeApp_model_OperationTypeFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x20L) != 0) {
                    ui.binding.BindingAdapters.setClickListener(this.clearButton, clickListener9);
                    ui.binding.BindingAdapters.setClickListener(this.backButton, clickListener0);
                    ui.binding.BindingAdapters.setClickListener(this.sortButton, clickListener6);
                    ui.binding.BindingAdapters.setClickListener(this.filterButton, clickListener1);
                    ui.binding.BindingAdapters.setClickListener(this.bucketLayout, clickListener5);
                    ui.binding.BindingAdapters.setClickListener(this.shareLayout, clickListener10);
                    ui.binding.BindingAdapters.setClickListener(this.searchIcon, clickListener8);
                    ui.binding.BindingAdapters.setClickListener(this.favoriteLayout, clickListener3);
                    ui.binding.BindingAdapters.setClickListener(this.selectAllText, clickListener2);
                    ui.binding.BindingAdapters.setClickListener(this.deleteButton, clickListener4);
                    ui.binding.BindingAdapters.setClickListener(this.cancelText, clickListener7);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                ui.binding.BindingAdapters.setSortOrder(this.filterButton, filter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.bucketName.setTextColor(bucketNameViewColorColor_royal_blueBucketNameViewColorSilver_chalice);
                this.bucketDivider.setVisibility((bucketDividerVisibility));
                this.sortName.setTextColor(sortNameViewColorColor_royal_blueSortNameViewColorSilver_chalice);
                this.sortDivider.setVisibility((sortDividerVisibility));
                this.compressName.setTextColor(compressNameViewColorColor_royal_blueCompressNameViewColorSilver_chalice);
                this.compressDivider.setVisibility((compressDividerVisibility));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // drawable shown at the end of the text
                this.deleteButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, deleteButtonDrawable, null);
                this.deleteButton.setTextColor(deleteButtonTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.deleteButton.setVisibility((deleteButtonVisibility));
        }
    }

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

                    searchState.onSelectAll();
                }
                break;
            }
            case 3: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onRename();
                }
                break;
            }
            case 4: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onCopy();
                }
                break;
            }
            case 5: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onMove();
                }
                break;
            }
            case 6: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onRefresh();
                }
                break;
            }
            case 7: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onSortChanged(appModelOperationTypeCOMPRESS);
                }
                break;
            }
            case 8: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onSortChanged(appModelOperationTypeEXTRACT);
                }
                break;
            }
            case 9: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onSortChanged(appModelOperationTypeFAVORITE);
                }
                break;
            }
            case 10: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onShare();
                }
                break;
            }
            case 11: {
                // searchState != null
                searchStateJavaLangObjectNull = (searchState) != (null);
                if (searchStateJavaLangObjectNull) {

                    searchState.onDelete();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
