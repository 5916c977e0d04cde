/*
 * Declares the my-files screen binding. It holds final references to the toolbar, search, list,
 * tab and selection views, plus five bound values. FragmentMyFileBindingImpl implements the
 * setters for those values: each stores the value, flags it dirty and requests a rebind. Plain
 * getters return the stored values. A second group of getters returns the same view fields under
 * layout-id style names, such as getRvMyFile for recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OperationType;
import app.model.SortOrder;
import app.myfile.MyFileActions;

import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixmeren.mylibrary.widgets.RippleImageView;
import com.ixmeren.mylibrary.widgets.RippleTextView;

public abstract class FragmentMyFileBinding extends ViewDataBinding {

  public final AppCompatEditText searchInput;

  public final Group selectionGroup;

  public final Group sortGroup;

  public final Group shareGroup;

  public final RippleImageView backButton;

  public final RippleImageView shareButton;

  public final RippleImageView deleteButton;

  public final RippleImageView sortButton;

  public final FrameLayout contentFrame;

  public final LinearLayout toolbarLayout;

  public final RecyclerView recyclerView;

  public final AlphaTextView cancelText;

  public final TextView nameBucketText;

  public final TextView noFileText;

  public final RippleTextView selectAllButton;

  public final AlphaTextView clearText;

  public final View divider;

  /**
   * Holds an OperationType; the subclass compares it with EXTRACT, COMPRESS and FAVORITE to decide
   * which tab is highlighted.
   */
  protected OperationType sortMode;

  /**
   * A SortOrder that the subclass passes to BindingAdapters.setSortOrder for sortButton.
   */
  protected SortOrder filter;

  /**
   * When it unboxes to true, the subclass shows selectAllButton; null or false hides it with GONE.
   */
  protected Boolean selectAll;

  /**
   * Chooses the ic_checked_all or ic_checked_empty drawable and the yellow or black_alpha_60 text
   * color for selectAllButton; null counts as false.
   */
  protected Boolean searchMode;

  /**
   * Receives every click the subclass routes; while it is null, clicks do nothing.
   */
  protected MyFileActions searchState;

  /**
   * Views arrive in the order the subclass casts them from the bindings array; container is not
   * kept in a field.
   */
  public FragmentMyFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
      AppCompatEditText searchInput, Group selectionGroup, Group sortGroup, Group shareGroup, RippleImageView backButton,
      RippleImageView shareButton, RippleImageView deleteButton, RippleImageView sortButton, FrameLayout contentFrame,
      LinearLayout toolbarLayout, RecyclerView recyclerView, AlphaTextView cancelText, TextView nameBucketText, TextView noFileText,
      RippleTextView selectAllButton, AlphaTextView clearText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.selectionGroup = selectionGroup;
    this.sortGroup = sortGroup;
    this.shareGroup = shareGroup;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.sortButton = sortButton;
    this.contentFrame = contentFrame;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
    this.nameBucketText = nameBucketText;
    this.noFileText = noFileText;
    this.selectAllButton = selectAllButton;
    this.clearText = clearText;
    this.divider = divider;
  }

  /**
   * These return the stored values as set, null included, with no unboxing.
   */
  public Boolean getSelectAll() {
    return selectAll;
  }

  public Boolean getSearchMode() {
    return searchMode;
  }

  public MyFileActions getSearchState() {
    return searchState;
  }

  public OperationType getSortMode() {
    return sortMode;
  }

  public SortOrder getFilter() {
    return filter;
  }

  public abstract void setSelectAll(Boolean selectAll);

  public abstract void setSearchMode(Boolean searchMode);

  public abstract void setSearchState(MyFileActions searchState);

  public abstract void setSortMode(OperationType sortMode);

  public abstract void setFilter(SortOrder filter);

  /**
   * Each returns one of the view fields above under a layout-id style name, for callers that use
   * those names.
   */
  public FrameLayout getLayoutSearch() { return contentFrame; }

  public RecyclerView getRvMyFile() { return recyclerView; }

  public AppCompatEditText getEdtSearch() { return searchInput; }

  public Group getGrpShare() { return shareGroup; }

  public TextView getTvNoFile() { return noFileText; }

  public View getVSearch() { return divider; }

  public Group getGroupActionBar() { return selectionGroup; }

  public Group getGroupSort() { return sortGroup; }

  public LinearLayout getLlTab() { return toolbarLayout; }

  public TextView getTvNameBucket() { return nameBucketText; }
}
