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

  public final Group searchGroup;

  public final RippleImageView clearButton;

  public final RippleImageView backButton;

  public final RippleImageView sortButton;

  public final RippleImageView filterButton;

  public final FrameLayout contentFrame;

  public final LinearLayout toolbarLayout;

  public final RecyclerView recyclerView;

  public final AlphaTextView selectAllText;

  public final TextView countText;

  public final TextView titleText;

  public final RippleTextView deleteButton;

  public final AlphaTextView cancelText;

  public final View divider;

  protected OperationType sortMode;

  protected SortOrder filter;

  protected Boolean selectAll;

  protected Boolean searchMode;

  protected MyFileActions searchState;

  public FragmentMyFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
      AppCompatEditText input, Group selectMode, Group sortMode, Group searchMode, RippleImageView clear,
      RippleImageView back, RippleImageView sort, RippleImageView filter, FrameLayout content,
      LinearLayout nav, RecyclerView list, AlphaTextView selectAll, TextView count, TextView title,
      RippleTextView delete, AlphaTextView cancel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = input;
    this.selectionGroup = selectMode;
    this.sortGroup = sortMode;
    this.searchGroup = searchMode;
    this.clearButton = clear;
    this.backButton = back;
    this.sortButton = sort;
    this.filterButton = filter;
    this.contentFrame = content;
    this.toolbarLayout = nav;
    this.recyclerView = list;
    this.selectAllText = selectAll;
    this.countText = count;
    this.titleText = title;
    this.deleteButton = delete;
    this.cancelText = cancel;
    this.divider = divider;
  }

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

  public FrameLayout getLayoutSearch() { return contentFrame; }

  public RecyclerView getRvMyFile() { return recyclerView; }

  public AppCompatEditText getEdtSearch() { return searchInput; }

  public Group getGrpShare() { return searchGroup; }

  public TextView getTvNoFile() { return titleText; }

  public View getVSearch() { return divider; }

  public Group getGroupActionBar() { return selectionGroup; }

  public Group getGroupSort() { return sortGroup; }

  public LinearLayout getLlTab() { return toolbarLayout; }

  public TextView getTvNameBucket() { return countText; }
}
