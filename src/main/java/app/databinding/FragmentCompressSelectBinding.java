/*
 * Declares the binding contract for the file-selection screen. Fourteen views, passed in by a
 * subclass constructor, are kept in final fields together with two bound values: the presenter
 * that receives the screen's actions and the current sort order. The getters return those two
 * values. The abstract setters are left to the subclass, which stores each value and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCompressSelectBinding extends ViewDataBinding {

    // variables
    public app.compress.select.observer.CompressSelectActions mPresenter;
    /**
     * Holds the current SortOrder; the subclass exposes it under BR.sortOrder and applies it to
     * btnSort.
     */
    public app.model.SortOrder mFileItem;

    public final androidx.appcompat.widget.AppCompatEditText edtSearch;
    public final androidx.constraintlayout.widget.Group groupActionBar;
    public final androidx.constraintlayout.widget.Group groupSort;
    public final com.ixmeren.mylibrary.widgets.RippleImageView btnBack;
    public final com.ixmeren.mylibrary.widgets.RippleImageView btnClear;
    public final com.ixmeren.mylibrary.widgets.RippleImageView btnSearch;
    public final com.ixmeren.mylibrary.widgets.RippleImageView btnSort;
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.FrameLayout layoutSearch;
    public final androidx.recyclerview.widget.RecyclerView rvSelect;
    public final com.ixmeren.mylibrary.widgets.AlphaTextView tvSelectAll;
    public final android.widget.TextView tvNameBucket;
    public final android.widget.TextView tvNoFile;
    public final android.view.View vSearch;

    /**
     * Each view argument is stored in the field of the same name, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public FragmentCompressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText edtSearch
        , androidx.constraintlayout.widget.Group groupActionBar
        , androidx.constraintlayout.widget.Group groupSort
        , com.ixmeren.mylibrary.widgets.RippleImageView btnBack
        , com.ixmeren.mylibrary.widgets.RippleImageView btnClear
        , com.ixmeren.mylibrary.widgets.RippleImageView btnSearch
        , com.ixmeren.mylibrary.widgets.RippleImageView btnSort
        , android.widget.LinearLayout layoutRoot
        , android.widget.FrameLayout layoutSearch
        , androidx.recyclerview.widget.RecyclerView rvSelect
        , com.ixmeren.mylibrary.widgets.AlphaTextView tvSelectAll
        , android.widget.TextView tvNameBucket
        , android.widget.TextView tvNoFile
        , android.view.View vSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.groupActionBar = groupActionBar;
        this.groupSort = groupSort;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.btnSort = btnSort;
        this.layoutRoot = layoutRoot;
        this.layoutSearch = layoutSearch;
        this.rvSelect = rvSelect;
        this.tvSelectAll = tvSelectAll;
        this.tvNameBucket = tvNameBucket;
        this.tvNoFile = tvNoFile;
        this.vSearch = vSearch;
    }

    public app.compress.select.observer.CompressSelectActions getPresenter() {
        return mPresenter;
    }

    /**
     * Returns whatever setFileItem last stored, or null if it has never been called.
     */
    public app.model.SortOrder getFileItem() {
        return mFileItem;
    }

    /**
     * Use these setters instead of assigning mPresenter or mFileItem, because only the subclass
     * setters mark the binding dirty and request a rebind.
     */
    public abstract void setPresenter(app.compress.select.observer.CompressSelectActions Presenter);

    public abstract void setFileItem(app.model.SortOrder FileItem);

}
