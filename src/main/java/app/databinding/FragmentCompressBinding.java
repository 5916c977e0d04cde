/*
 * Declares the binding contract for the compress screen. It holds final references to six views,
 * passed in by a subclass constructor, and four bound values: the archive type, the
 * password-switch state, the action callbacks and the title. The subclass implements the abstract
 * setters to store each value and schedule a rebind. The three getters return the same view
 * objects as the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ArchiveType;
import app.compress.main.observer.CompressActions;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public abstract class FragmentCompressBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText fileNameField;
    public final SwitchCompat passwordSwitch;
    public final AlphaTextView compressButton;
    public final AppCompatTextView fileStatusLabel;
    public final TextView pathLabel;
    /**
     * Assigning archiveType, checked, actionListener or title directly marks nothing dirty; only
     * the setters below, as implemented in the subclass, do that.
     */
    public ArchiveType archiveType;
    public Boolean checked;
    public CompressActions actionListener;
    public String title;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and each view argument is stored in its
     * matching field.
     */
    public FragmentCompressBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatEditText fileNameField, SwitchCompat passwordSwitch, AlphaTextView compressButton, AppCompatTextView fileStatusLabel, TextView pathLabel, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fileNameField = fileNameField;
        this.passwordSwitch = passwordSwitch;
        this.compressButton = compressButton;
        this.fileStatusLabel = fileStatusLabel;
        this.pathLabel = pathLabel;
    }

    /**
     * Nullable: in the subclass a null type matches no format, so every format label shows the off
     * radio icon.
     */
    public abstract void setArchiveType(@Nullable ArchiveType archiveType);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setActionListener(@Nullable CompressActions actionListener);

    public abstract void setTitle(@Nullable String title);

    public AppCompatEditText getEdtFileName() { return fileNameField; }

    public AppCompatTextView getTvFileStatus() { return fileStatusLabel; }

    public TextView getTvPath() { return pathLabel; }
}
