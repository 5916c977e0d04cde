/*
 * Abstract binding for the loading dialog layout; it declares no variables and takes the
 * ProgressBar as a constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {

    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
