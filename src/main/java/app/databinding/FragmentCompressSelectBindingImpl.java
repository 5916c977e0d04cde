/*
 * Binds the file-selection screen. Eight buttons and tabs get click handlers that call
 * CompressSelectActions methods, and the sort button shows the current SortOrder. Setters mark bit
 * 0x1 (sort order) or 0x2 (presenter) in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, attaches the handlers only on a full pass (0x4), and reapplies
 * the sort order when 0x1 or 0x4 is set. Clicks read mPresenter when they happen, so a null
 * presenter makes every click do nothing.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import ui.binding.BindingAdapters;
import view.listeners.IntClickListener;
import view.listeners.IndexClickListener;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;

public class FragmentCompressSelectBindingImpl extends FragmentCompressSelectBinding implements IntClickListener.IntClickCallback, IndexClickListener.IndexClickCallback {

    /**
     * Slots 9 to 17 are found by view id through this map; slots 0 to 8 are the views whose tags
     * the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_bucket, 9);
        sViewsWithIds.put(R.id.group_sort, 10);
        sViewsWithIds.put(R.id.group_action_bar, 11);
        sViewsWithIds.put(R.id.layout_search, 12);
        sViewsWithIds.put(R.id.edt_search, 13);
        sViewsWithIds.put(R.id.rv_select, 14);
        sViewsWithIds.put(R.id.v_search, 15);
        sViewsWithIds.put(R.id.tv_no_file, 16);
        sViewsWithIds.put(R.id.layout_root, 17);
    }

    // enquiry flags
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.ixmeren.mylibrary.widgets.RippleImageView btnSearchBack;
    /**
     * IndexClickListener with id 6, attached to tvSelectAll and handled by onIndexClick.
     */
    public final view.listeners.IndexClickListener mCallback;
    public final android.widget.FrameLayout internalTab;
    public final android.widget.FrameLayout sdCardTab;
    // listeners
    public final android.view.View.OnClickListener clickListener0;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener6;

    public FragmentCompressSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentCompressSelectBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Slots: 0 root constraint layout, 1 btnBack, 2 btnSort, 3 btnSearch, 4 btnSearchBack, 5
        // btnClear, 6 tvSelectAll, 7 internal tab, 8 SD-card tab; 9 to 17 are the id-mapped views
        // listed in sViewsWithIds.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[1]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[5]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[3]
                , (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[15]
                );
        this.btnBack.setTag(null);
        this.btnClear.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSort.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSearchBack = (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[4];
        this.btnSearchBack.setTag(null);
        this.internalTab = (android.widget.FrameLayout) bindings[7];
        this.internalTab.setTag(null);
        this.sdCardTab = (android.widget.FrameLayout) bindings[8];
        this.sdCardTab.setTag(null);
        this.tvSelectAll.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener0 = new IntClickListener(this, 7);
        clickListener1 = new IntClickListener(this, 5);
        clickListener2 = new IntClickListener(this, 3);
        clickListener3 = new IntClickListener(this, 1);
        clickListener4 = new IntClickListener(this, 8);
        this.mCallback = new IndexClickListener(this, 6);
        clickListener5 = new IntClickListener(this, 4);
        clickListener6 = new IntClickListener(this, 2);
        // Only the full-rebind bit at first, so the first pass attaches every handler and applies
        // the sort order.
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

    /**
     * BR.sortOrder goes to setFileItem and BR.listener to setPresenter; any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.sortOrder == variableId) {
            setFileItem((app.model.SortOrder) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((app.compress.select.observer.CompressSelectActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which no mask in executeBindings tests, so the rebind it requests updates no
     * view; the click callbacks pick up the new presenter on their own.
     */
    @Override
    public void setPresenter(app.compress.select.observer.CompressSelectActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Marks 0x1 so the next pass reapplies the sort order to btnSort; a null value is passed to
     * setSortOrder unchanged.
     */
    @Override
    public void setFileItem(app.model.SortOrder FileItem) {
        this.mFileItem = FileItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sortOrder);
        super.requestRebind();
    }

    /**
     * Example: after setFileItem alone the flags are 0x1. 0x1 & 0x4 is zero, so no handler is
     * touched, while 0x1 & 0x5 is non-zero, so btnSort is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.SortOrder fileItem = mFileItem;
        if ((dirtyFlags & 0x4L) != 0) {
                        ui.binding.BindingAdapters.setClickListener(this.btnBack, this.clickListener3);
                        ui.binding.BindingAdapters.setClickListener(this.btnClear, this.clickListener1);
                        ui.binding.BindingAdapters.setClickListener(this.btnSearch, this.clickListener2);
                        ui.binding.BindingAdapters.setClickListener(this.btnSort, this.clickListener6);
                        ui.binding.BindingAdapters.setClickListener(this.btnSearchBack, this.clickListener5);
                        ui.binding.BindingAdapters.setClickListener(this.internalTab, this.clickListener0);
                        ui.binding.BindingAdapters.setClickListener(this.sdCardTab, this.clickListener4);
                        ui.binding.BindingAdapters.setClickAction(this.tvSelectAll, this.mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                ui.binding.BindingAdapters.setSortOrder(this.btnSort, fileItem);
        }
    }

    /**
     * tvSelectAll's listener (id 6) is the only IndexClickListener, so sourceId goes unchecked and
     * every call forwards to onCompressClicked when a presenter is set.
     */
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        app.compress.select.observer.CompressSelectActions presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onCompressClicked();
        }
    }
    /**
     * Cases follow the listener ids from the constructor; id 6 and any unknown id match no case
     * and are ignored.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.compress.select.observer.CompressSelectActions presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onBack();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSortClicked();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSearch();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onCloseSearch();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClear();
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onInternalStorageSelected();
                }
                break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onSdCardSelected();
                }
                break;
            }
        }
    }

    /**
     * Resets pending bits to 0x4, which both masks in executeBindings include, so the handlers are
     * reattached and the sort order reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable field is tracked and
     * nothing reacts here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
