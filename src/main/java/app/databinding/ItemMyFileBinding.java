/*
 * Abstract binding for a My Files row that holds the file model, its actions handler and the
 * select-mode flag. inflate builds the row from the item_my_file layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.R;

import app.model.FileModel;
import app.myfile.MyFileActions;

public abstract class ItemMyFileBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public MyFileActions folder;
    public FileModel item;
    /**
     * Boxed, so it can be null; the concrete binding treats null as select mode off.
     */
    public Boolean selected;

    public ItemMyFileBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot is passed through, so true adds the inflated row to root.
     */
    public static ItemMyFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_file, root, attachToRoot);
    }
}
