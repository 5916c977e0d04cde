/*
 * Declares the result dialog binding, which only exposes the icon and content views passed in at
 * construction and has no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogResultBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView content;

    public DialogResultBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final AppCompatImageView icon, final TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.content = content;
    }
}
