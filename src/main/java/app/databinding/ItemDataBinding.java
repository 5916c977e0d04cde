package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.FileModel;
import app.myfile.MyFileActions;

public abstract class ItemDataBinding extends ViewDataBinding {
    public static final int NONE;
    public MyFileActions folder;
    public FileModel item;
    public Boolean selected;

    static {
        NONE = 0;
    }

    public ItemDataBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
