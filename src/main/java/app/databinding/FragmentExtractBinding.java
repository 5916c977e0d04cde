/*
 * Declares the view references and the four bindable values (conflict action, checked flag, title
 * text and action listener) for the extract screen. The subclass implements the setters: each
 * stores its value, marks it dirty and schedules a rebind that pushes the value into these views.
 * The getters only read back the stored fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.extract.main.hilt.ExtractActionListener;
import app.model.ConflictAction;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public abstract class FragmentExtractBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText fileNameField;
    public final AppCompatTextView fileStatusLabel;
    public final AlphaTextView extractButton;
    public final TextView pathLabel;

    /**
     * These public fields should be changed through the setters. A direct write stores the value
     * but sets no dirty bit in the subclass, so no rebind follows and the views keep showing the
     * old state.
     */
    public ConflictAction zipOption;

    public Boolean checked;

    public String title;

    public ExtractActionListener zipOptionListener;

    /**
     * Keeps the views in the order the subclass passes them. Two of the parameters are TextView
     * and two are AppCompat text views, so a swapped argument would still compile and bind the
     * wrong view.
     */
    public FragmentExtractBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatEditText fileNameField, AlphaTextView extractButton, AppCompatTextView fileStatusLabel, TextView pathLabel, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fileNameField = fileNameField;
        this.extractButton = extractButton;
        this.fileStatusLabel = fileStatusLabel;
        this.pathLabel = pathLabel;
    }


    public ConflictAction getZipOption() {
        return zipOption;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getTitle() {
        return title;
    }

    public ExtractActionListener getZipOptionListener() {
        return zipOptionListener;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind. Null is accepted.
     */
    public abstract void setChecked(@Nullable Boolean checked);


    public abstract void setZipOptionListener(@Nullable ExtractActionListener zipOptionListener);

    public abstract void setZipOption(@Nullable ConflictAction zipOption);


    public abstract void setTitle(@Nullable String title);

    /**
     * These alias accessors return the same view objects as the public fields above.
     */
    public AppCompatEditText getEdtFileName() { return fileNameField; }

    public AppCompatTextView getTvFileStatus() { return fileStatusLabel; }

    public TextView getTvPath() { return pathLabel; }
}
