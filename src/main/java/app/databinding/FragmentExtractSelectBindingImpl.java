/*
 * Binds the list-selection screen. Six views get click handlers whose numeric source ids route
 * back to the presenter, and the sort icon reflects the current sort order. The two setters record
 * their value, set a dirty bit and request a rebind. executeBindings reads and clears those bits
 * under a lock: it attaches handlers only on a full refresh, and updates the sort icon when the
 * order changes or on a full refresh. Clicks reach whichever presenter is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.BindingAdapters;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import lib.click.ClickAction;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import app.model.SortOrder;
import app.extract.select.bind.ExtractSelectActions;

public class FragmentExtractSelectBindingImpl extends FragmentExtractSelectBinding implements IndexClickListener.IndexClickCallback, IntClickListener.IntClickCallback {

    /**
     * Assigns indexes 7 to 14 of the bindings array to views looked up by id. Indexes 0 to 6 hold
     * the other views, so mapBindings is asked for 15 slots.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_name_bucket, 7);
        sViewIds.put(R.id.group_sort, 8);
        sViewIds.put(R.id.group_action_bar, 9);
        sViewIds.put(R.id.rv_select, 10);
        sViewIds.put(R.id.layout_search, 11);
        sViewIds.put(R.id.edt_search, 12);
        sViewIds.put(R.id.v_search, 13);
        sViewIds.put(R.id.tv_no_file, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.ixmeren.mylibrary.widgets.RippleImageView searchBackIcon;


    // values
    public long mDirtyFlags = -1L;
    
    public final ClickAction confirmClickListener;
    public final View.OnClickListener searchBackClickListener;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener backClickListener;


    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {

        // Handles the IntClickListener ids: 1 backIcon to onBackClicked, 2 sortIcon to
        // onSortClicked, 3 searchIcon to onSearchClicked, 4 searchBackIcon to onCloseSearch, 5
        // clearIcon to onClearSearch. A null presenter makes the click a no-op, and any other id
        // has no effect.
        boolean presenterJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExtractSelectActions presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ExtractSelectActions presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSortClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ExtractSelectActions presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSearchClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ExtractSelectActions presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onCloseSearch();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ExtractSelectActions presenter = this.presenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClearSearch();
                }
                break;
            }
        }
    }
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {

        // Reached from confirmButton, whose listener carries id 6. A null presenter drops the
        // click.
        boolean presenterJavaLangObjectNull = false;

        // only one listener of this kind exists, so the source id is not checked
        // localize variables for thread safety
        ExtractSelectActions presenter = this.presenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onExtractClicked();
        }
    }


    public FragmentExtractSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
    }
    private FragmentExtractSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to view: 0 is the root layout, 1 backIcon, 2 sortIcon, 3 searchIcon, 4
        // searchBackIcon, 5 clearIcon and 6 confirmButton. Indexes 7 to 14 come from the id map
        // above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[1]
            , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[5]
            , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[3]
            , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.sortIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBackIcon = (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[4];
        this.searchBackIcon.setTag(null);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched from
        // the root view alone.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.confirmClickListener = new IndexClickListener(this, 6);
        this.searchBackClickListener = new IntClickListener(this, 4);
        this.clearClickListener = new IntClickListener(this, 5);
        this.sortClickListener = new IntClickListener(this, 2);
        this.searchClickListener = new IntClickListener(this, 3);
        this.backClickListener = new IntClickListener(this, 1);
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.sortOrder maps to setSortOption and BR.listener to setPresenter. Other ids return
        // false, so the caller knows this layout has no such variable.
        if (BR.sortOrder == variableId) {
            setSortOption((SortOrder) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((ExtractSelectActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortOption(@Nullable SortOrder SortOption) {
        this.sortOption = SortOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sortOrder);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ExtractSelectActions Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2, because the click callbacks read
            // presenter at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock, so a bit set by a setter during the pass survives
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortOrder sortOption = this.sortOption;


        // Handlers are attached only on the full-refresh bit, that is, on the first pass and after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setClickListener(this.backIcon, backClickListener);
            BindingAdapters.setClickListener(this.clearIcon, clearClickListener);
            BindingAdapters.setClickListener(this.searchIcon, searchClickListener);
            BindingAdapters.setClickListener(this.sortIcon, sortClickListener);
            BindingAdapters.setClickListener(this.searchBackIcon, searchBackClickListener);
            BindingAdapters.setClickAction(this.confirmButton, confirmClickListener);
        }
        // 0x5 means a sort-order change or a full refresh. A null order is passed to setSortOrder
        // as is.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setSortOrder(this.sortIcon, sortOption);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings include 0x4, so this reruns every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }
}
