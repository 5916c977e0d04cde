/*
 * Abstract binding for a file-browser row that exposes its icon, name and item-count views along
 * with the file model and the actions object. The concrete binding supplies the views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.FileModel;
import app.browse.observer.BrowseActions;

public abstract class ItemBrowseBinding extends ViewDataBinding {
  public final AppCompatImageView imgIcon;

  public final TextView tvName;

  public final TextView tvCount;

  public FileModel mItem;

  public BrowseActions mViewModel;

  public ItemBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, TextView tvName, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvCount = tvCount;
  }
}
