/*
 * Binds the extract screen's state to its views. Four setters record the title, conflict action,
 * checked flag and listener; each sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears those bits under a lock and refreshes only the views tied to
 * the changed values: the four conflict-action radio icons, the file-name field's tint and the
 * path text. Click handlers are attached only on the full-refresh bit. Every click is routed by a
 * numeric source id to onViewClick or onIndexClick, which forward it to the current listener if
 * one is set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.shared.android.util.AppUtils;
import lib.click.ClickAction;
import app.widget.TextClickLambda;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import app.model.ConflictAction;
import ui.extract.main.hilt.ExtractActionListener;

public class FragmentExtractBindingImpl extends FragmentExtractBinding implements IndexClickListener.IndexClickCallback, IntClickListener.IntClickCallback {

    /**
     * Maps the two layout ids to their slots in the bindings array: tv_title goes to index 10 and
     * tv_file_status to index 11, after the views at indexes 0 to 9.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_title, 10);
        sViewIds.put(R.id.tv_file_status, 11);
    }
    // views
    @NonNull
    public final com.ixmeren.mylibrary.widgets.RippleImageView backIcon;
    @NonNull
    public final com.ixmeren.mylibrary.widgets.AlphaTextView changeFolderButton;


    // values
    public long mDirtyFlags = -1L;
    
    /**
     * Click handlers are built once in the constructor. Each carries the source id that the
     * callback methods below switch on.
     */
    public final ClickAction extractClickListener;
    public final View.OnClickListener skipClickListener;
    public final View.OnClickListener askBeforeClickListener;
    public final View.OnClickListener renameClickListener;
    public final View.OnClickListener overwriteClickListener;
    public final ClickAction changeFolderListener;
    @NonNull
    public final android.widget.TextView askBeforeLabel;
    @NonNull
    public final android.widget.TextView overwriteLabel;
    @NonNull
    public final android.widget.TextView skipLabel;
    @NonNull
    public final android.widget.TextView renameLabel;
    public final View.OnClickListener backClickListener;



    public FragmentExtractBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, one more than the highest index used, which is 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private FragmentExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout.setTag(null);
        this.fileNameField.setTag(null);
        this.backIcon = (com.ixmeren.mylibrary.widgets.RippleImageView) bindings[1];
        this.backIcon.setTag(null);
        this.changeFolderButton = (com.ixmeren.mylibrary.widgets.AlphaTextView) bindings[3];
        this.changeFolderButton.setTag(null);
        this.askBeforeLabel = (android.widget.TextView) bindings[5];
        this.askBeforeLabel.setTag(null);
        this.overwriteLabel = (android.widget.TextView) bindings[6];
        this.overwriteLabel.setTag(null);
        this.skipLabel = (android.widget.TextView) bindings[7];
        this.skipLabel.setTag(null);
        this.renameLabel = (android.widget.TextView) bindings[8];
        this.renameLabel.setTag(null);
        this.extractButton.setTag(null);
        this.pathLabel.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched later
        // from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.extractClickListener = new IndexClickListener(this, 7);
        this.skipClickListener = new IntClickListener(this, 5);
        this.askBeforeClickListener = new IntClickListener(this, 3);
        this.renameClickListener = new IntClickListener(this, 6);
        this.overwriteClickListener = new IntClickListener(this, 4);
        this.changeFolderListener = new IndexClickListener(this, 2);
        this.backClickListener = new IntClickListener(this, 1);
        // Setting 0x10 marks every view for the first pass, and requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still due, including the full-refresh bit set at
        // construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, with BR.listener going to
        // setZipOptionListener. Returns false for ids this layout does not declare. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setZipOptionListener((ExtractActionListener) variable);
        }
        else if (BR.zipOption == variableId) {
            setZipOption((ConflictAction) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A change made during a pass therefore survives for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.title are notified before the rebind. The rebind itself updates only
        // pathLabel, through the 0x11 mask.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setZipOptionListener(@Nullable ExtractActionListener ZipOptionListener) {
        this.zipOptionListener = ZipOptionListener;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2. The click handlers read
            // zipOptionListener when a click arrives, so a new listener takes effect without any
            // view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setZipOption(@Nullable ConflictAction ZipOption) {
        this.zipOption = ZipOption;
        synchronized(this) {
            // Bit 0x4 drives the four radio icons through the 0x14 mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.zipOption);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Bit 0x8 drives the file-name field's tint through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, then reads each field once into a local.
        // The whole pass then works from that single read, even if a setter runs meanwhile.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        ConflictAction zipOption = this.zipOption;
        java.lang.Boolean checked = this.checked;
        boolean checkedValue = false;
        int checkedIntColorAltoColorAzureRadiance = 0;
        boolean zipOptionSKIP = false;
        Drawable skipDrawable = null;
        Drawable askBeforeDrawable = null;
        Drawable renameDrawable = null;
        Drawable overwriteDrawable = null;
        boolean zipOptionASK_BEFORE = false;
        boolean zipOptionOverwrite = false;
        boolean zipOptionRENAME = false;

        // 0x14 means a conflict-action change or a full refresh. Each option is compared by
        // identity, so at most one of the four flags can be true. For example, zipOption RENAME
        // turns on only the rename icon, and null leaves all four icons off.
        if ((dirtyFlags & 0x14L) != 0) {



                // read zipOption.SKIP
                zipOptionSKIP = (zipOption) == (ConflictAction.SKIP);
                // read zipOption.ASK_BEFORE
                zipOptionASK_BEFORE = (zipOption) == (ConflictAction.ASK_BEFORE);
                // read zipOption.RENAME
                zipOptionRENAME = (zipOption) == (ConflictAction.RENAME);
                // read zipOption.OVERWRITE
                zipOptionOverwrite = (zipOption) == (ConflictAction.OVERWRITE);
            if((dirtyFlags & 0x14L) != 0) {
                if(zipOptionSKIP) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(zipOptionASK_BEFORE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(zipOptionRENAME) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(zipOptionOverwrite) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // Each label's drawable is loaded with that label's own context: ic_radio_on for the
            // matching option and ic_radio_off otherwise.
            if (zipOptionSKIP) {
                    skipDrawable = AppCompatResources.getDrawable(skipLabel.getContext(), R.drawable.ic_radio_on);
                } else {
                    skipDrawable = AppCompatResources.getDrawable(skipLabel.getContext(), R.drawable.ic_radio_off);
                }
            if (zipOptionASK_BEFORE) {
                    askBeforeDrawable = AppCompatResources.getDrawable(askBeforeLabel.getContext(), R.drawable.ic_radio_on);
                } else {
                    askBeforeDrawable = AppCompatResources.getDrawable(askBeforeLabel.getContext(), R.drawable.ic_radio_off);
                }
            if (zipOptionRENAME) {
                    renameDrawable = AppCompatResources.getDrawable(renameLabel.getContext(), R.drawable.ic_radio_on);
                } else {
                    renameDrawable = AppCompatResources.getDrawable(renameLabel.getContext(), R.drawable.ic_radio_off);
                }
            if (zipOptionOverwrite) {
                    overwriteDrawable = AppCompatResources.getDrawable(overwriteLabel.getContext(), R.drawable.ic_radio_on);
                } else {
                    overwriteDrawable = AppCompatResources.getDrawable(overwriteLabel.getContext(), R.drawable.ic_radio_off);
                }
        }
        // 0x18 means a checked change or a full refresh. safeUnbox turns a null Boolean into
        // false, so null and false both give the alto colour and only true gives azure_radiance.
        if ((dirtyFlags & 0x18L) != 0) {



                // read checked
                checkedValue = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x18L) != 0) {
                if(checkedValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // checked ? @color/azure_radiance : @color/alto
            checkedIntColorAltoColorAzureRadiance = (checkedValue) ? (getColorFromResource(this.fileNameField, R.color.azure_radiance)) : (getColorFromResource(this.fileNameField, R.color.alto));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Background tint lists exist only from API 21, so on older builds the field is not
            // tinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.fileNameField.setBackgroundTintList(ColorStateList.valueOf(checkedIntColorAltoColorAzureRadiance));
            }
        }
        // Handlers are attached only on the full-refresh bit, which means the first pass and any
        // pass after invalidateAll. They never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setClickListener(this.backIcon, backClickListener);
            BindingAdapters.setClickAction(this.changeFolderButton, changeFolderListener);
            BindingAdapters.setClickListener(this.askBeforeLabel, askBeforeClickListener);
            BindingAdapters.setClickListener(this.overwriteLabel, overwriteClickListener);
            BindingAdapters.setClickListener(this.skipLabel, skipClickListener);
            BindingAdapters.setClickListener(this.renameLabel, renameClickListener);
            // Unlike the other views, the extract button does not take its handler directly: it
            // gets a debounced click with argument 200 that wraps the extract handler in a
            // TextClickLambda.
            AppUtils.debounceClick(this.extractButton, 200L, new TextClickLambda(this.extractButton, this.extractClickListener));
        }
        // Uses the same mask as the block that computed the drawables, so they are never applied
        // while still null from their defaults.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setDrawableStart(this.askBeforeLabel, askBeforeDrawable);
            BindingAdapters.setDrawableStart(this.overwriteLabel, overwriteDrawable);
            BindingAdapters.setDrawableStart(this.skipLabel, skipDrawable);
            BindingAdapters.setDrawableStart(this.renameLabel, renameDrawable);
        }
        // 0x11 means a title change or a full refresh. The title string is shown in pathLabel.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.pathLabel, title);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {

        // Handles the IntClickListener ids: 1 back to onClose, 3 ask-before, 4 overwrite, 5 skip
        // and 6 rename. Each case reads the listener once into a local and does nothing when it is
        // null, so a click before setZipOptionListener is dropped. Any other id falls through the
        // switch with no effect.
        boolean zipOptionListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {



                    zipOptionListener.onClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {



                    zipOptionListener.onAskBeforeSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {



                    zipOptionListener.onOverwriteSelected();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {



                    zipOptionListener.onSkipSelected();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {



                    zipOptionListener.onRenameSelected();
                }
                break;
            }
        }
    }
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {

        // Handles the IndexClickListener ids: 2 from changeFolderButton calls onChooseLocation,
        // and 7 from the extract button calls onExtractClicked. A null listener drops the click.
        boolean zipOptionListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {


                    zipOptionListener.onChooseLocation();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ExtractActionListener zipOptionListener = this.zipOptionListener;
                // zipOptionListener != null
                zipOptionListenerJavaLangObjectNull = (zipOptionListener) != (null);
                if (zipOptionListenerJavaLangObjectNull) {


                    zipOptionListener.onExtractClicked();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to exactly 0x10 reruns every branch, because each mask tested in
            // executeBindings includes that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so there are no observed fields
        // whose changes could trigger a rebind.
        return false;
    }
}
