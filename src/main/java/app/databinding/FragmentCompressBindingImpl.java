/*
 * Binds the compress screen's views to four variables and routes their clicks to a CompressActions
 * callback. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose mask includes a set bit; bit 0x10 marks a full pass that also attaches the click
 * listeners. Clicks come back through onViewClick or onIndexClick with the id given to each
 * listener. Both read actionListener at click time, so a null listener makes a click do nothing.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.BindingAdapters;
import lib.click.ClickAction;
import app.utils.ViewsKt;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;
import com.ixmeren.mylibrary.widgets.RippleImageView;
import app.model.ArchiveType;
import app.compress.main.observer.CompressActions;
import app.widget.CheckedChangeListener;
import app.widget.TextClickLambda;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;

/**
 * Implements both callback interfaces so every listener built in the constructor calls back into
 * this object with its own numeric id.
 */
public class FragmentCompressBindingImpl extends FragmentCompressBinding implements IntClickListener.IntClickCallback, IndexClickListener.IndexClickCallback {

    /**
     * Maps the title and file-status view ids to binding slots 14 and 15, so mapBindings can find
     * those two views by id.
     */
    public static final SparseIntArray sIdViews = new SparseIntArray();

    static {
        sIdViews.put(R.id.tv_title, 14);
        sIdViews.put(R.id.tv_file_status, 15);
    }

    public final RippleImageView backIcon;
    public final TextView sevenZipLabel;
    public final TextView bz2Label;
    public final AlphaTextView changeFolderButton;
    public final TextView zipLabel;
    public final TextView zipxLabel;
    public final TextView tarLabel;
    public final TextView rarLabel;
    public final TextView gzLabel;
    /**
     * These listeners are created once in the constructor and attached to views only during a full
     * rebind.
     */
    public final View.OnClickListener bz2ClickListener;
    public final View.OnClickListener tarClickListener;
    public final View.OnClickListener zipClickListener;
    public final ClickAction changeFolderListener;
    public final ClickAction compressClickListener;
    public final View.OnClickListener rarClickListener;
    public final View.OnClickListener gzClickListener;
    public final View.OnClickListener sevenZipClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener zipxClickListener;
    /**
     * Bits: 0x1 actionListener, 0x2 archiveType, 0x4 title, 0x8 checked, 0x10 full rebind. Every
     * read and write is guarded by synchronized(this), and the constructor replaces the -1 start
     * value with 0x10.
     */
    public long dirtyFlags = -1L;

    public FragmentCompressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots, which covers the highest index, 15, used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sIdViews));
    }

    private FragmentCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 back icon, 2 path label, 3 change-folder button, 4 file-name field, 5
        // to 11 the zip, zipx, tar, rar, gz, 7z and bz2 labels, 12 password switch, 13 compress
        // button, 14 title view, 15 file-status label.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[4], (SwitchCompat) bindings[12], (AlphaTextView) bindings[13], (AppCompatTextView) bindings[15], (TextView) bindings[2], (TextView) bindings[14]);
        // Each mapped view has its tag cleared once its reference is held.
        this.rootLayout.setTag(null);
        this.fileNameField.setTag(null);
        this.backIcon = (RippleImageView) bindings[1];
        this.backIcon.setTag(null);
        this.sevenZipLabel = (TextView) bindings[10];
        this.sevenZipLabel.setTag(null);
        this.bz2Label = (TextView) bindings[11];
        this.bz2Label.setTag(null);
        this.changeFolderButton = (AlphaTextView) bindings[3];
        this.changeFolderButton.setTag(null);
        this.zipLabel = (TextView) bindings[5];
        this.zipLabel.setTag(null);
        this.zipxLabel = (TextView) bindings[6];
        this.zipxLabel.setTag(null);
        this.tarLabel = (TextView) bindings[7];
        this.tarLabel.setTag(null);

        this.rarLabel = (TextView) bindings[8];
        this.rarLabel.setTag(null);
        this.gzLabel = (TextView) bindings[9];
        this.gzLabel.setTag(null);
        this.passwordSwitch.setTag(null);
        this.compressButton.setTag(null);
        this.pathLabel.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // the root view.
        root.setTag(R.id.dataBinding, this);

        // IntClickListener ids 1 and 3 to 9 are handled in onViewClick, and IndexClickListener ids
        // 2 and 10 in onIndexClick. Changing an id here means changing the matching case.
        this.gzClickListener = new IntClickListener(this, 7);
        this.zipClickListener = new IntClickListener(this, 3);
        this.compressClickListener = new IndexClickListener(this, 10);
        this.sevenZipClickListener = new IntClickListener(this, 8);
        this.zipxClickListener = new IntClickListener(this, 4);
        this.tarClickListener = new IntClickListener(this, 5);
        this.backClickListener = new IntClickListener(this, 1);
        this.bz2ClickListener = new IntClickListener(this, 9);
        this.rarClickListener = new IntClickListener(this, 6);
        this.changeFolderListener = new IndexClickListener(this, 2);

        // Starts with only the full-rebind bit, so the first executeBindings sets every view and
        // attaches every click listener.
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Dispatches by listener id: 1 back, 3 zip, 4 zipx, 5 tar, 6 rar, 7 gz, 8 7z, 9 bz2. Because
     * the listener is read on each click, setActionListener takes effect without a rebind. Ids 2,
     * 10 and any other value fall to default and do nothing here.
     */
    @Override
    public final void onViewClick(int id, View view) {
        boolean fromViewModel = false;

        switch (id) {
            case 1:
                CompressActions actions = this.actionListener;
                fromViewModel = (actions) != null;
                if (fromViewModel) {
                    actions.onBackClicked();
                }
                break;
            case 3:
                CompressActions actions2 = this.actionListener;
                fromViewModel = (actions2) != null;
                if (fromViewModel) {
                    actions2.onZipSelected();
                }
                break;
            case 4:
                CompressActions actions4 = this.actionListener;
                fromViewModel = (actions4) != null;
                if (fromViewModel) {
                    actions4.onZipxSelected();
                }
                break;
            case 5:
                CompressActions actions5 = this.actionListener;
                fromViewModel = (actions5) != null;
                if (fromViewModel) {
                    actions5.onTarSelected();
                }
                break;
            case 6:
                CompressActions actions6 = this.actionListener;
                fromViewModel = (actions6) != null;
                if (fromViewModel) {
                    actions6.onRarSelected();
                }
                break;
            case 7:
                CompressActions actions7 = this.actionListener;
                fromViewModel = (actions7) != null;
                if (fromViewModel) {
                    actions7.onGzSelected();
                }
                break;
            case 8:
                CompressActions actions8 = this.actionListener;
                fromViewModel = (actions8) != null;
                if (fromViewModel) {
                    actions8.onSevenZipSelected();
                }
                break;
            case 9:
                CompressActions actions9 = this.actionListener;
                fromViewModel = (actions9) != null;
                if (fromViewModel) {
                    actions9.onBz2Selected();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Handles the two IndexClickListener ids: 2 from the change-folder button and 10 from
     * compressClickListener, which executeBindings hands to the compress button inside a
     * TextClickLambda.
     */
    @Override
    public final void onIndexClick(int id, View view) {
        boolean fromViewModel = false;
        switch (id) {
            case 2:
                CompressActions actions2 = this.actionListener;
                fromViewModel = (actions2) != null;
                if (fromViewModel) {
                    actions2.onChangeFolderClicked();
                }
                break;
            case 10:
                CompressActions actions = this.actionListener;
                fromViewModel = (actions) != null;
                if (fromViewModel) {
                    actions.onCompressClicked();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Snapshots the dirty bits and the four variables, then recomputes only what the masks select:
     * 0x12 radio drawables, 0x18 file-name tint, 0x11 switch listener, 0x14 path text, 0x10 click
     * listeners.
     */
    @Override
    public void executeBindings() {
        long flags = 0L;
        // Reading and clearing happen together under the lock, so a setter running during this
        // pass sets its bit for the next pass and it is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once, so every view in this pass sees the same values even if a
        // setter runs meanwhile.
        final CompressActions actionListener = this.actionListener;
        final ArchiveType archiveType = this.archiveType;
        final String title = this.title;
        final Boolean checked = this.checked;

        Drawable zipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable gzLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable tarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable sevenZipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable zipxLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable bz2LabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        Drawable rarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = null;
        int drawableColor = 0;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeZIP = false;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeGZ = false;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeTAR = false;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeBZ2 = false;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeZIPX = false;
        boolean archiveTypeEqualsArchiveTypeArchiveTypeRAR = false;
        boolean archiveTypeEqualsArchiveTypeArchiveType7Z = false;

        // Non-zero when archiveType changed (0x2) or on a full rebind (0x10).
        long archiveTypeDirty = flags & 0x12L;


        // Example: after setArchiveType(ArchiveType.TAR) only 0x2 is set, so only the TAR
        // comparison is true. tarLabel gets ic_radio_on and the other six labels get ic_radio_off.
        // A null archiveType equals no constant and turns all seven off.
        if (archiveTypeDirty != 0L) {
            // read archiveType == ArchiveType.ZIP
            archiveTypeEqualsArchiveTypeArchiveTypeZIP = (archiveType == ArchiveType.ZIP);
            // read archiveType == ArchiveType.GZ
            archiveTypeEqualsArchiveTypeArchiveTypeGZ = (archiveType == ArchiveType.GZ);
            // read archiveType == ArchiveType.TAR
            archiveTypeEqualsArchiveTypeArchiveTypeTAR = (archiveType == ArchiveType.TAR);
            // read archiveType == ArchiveType.BZ2
            archiveTypeEqualsArchiveTypeArchiveTypeBZ2 = (archiveType == ArchiveType.BZ2);
            // read archiveType == ArchiveType.ZIPX
            archiveTypeEqualsArchiveTypeArchiveTypeZIPX = (archiveType == ArchiveType.ZIPX);
            // read archiveType == ArchiveType.RAR
            archiveTypeEqualsArchiveTypeArchiveTypeRAR = (archiveType == ArchiveType.RAR);
            // read archiveType == ArchiveType._7Z
            archiveTypeEqualsArchiveTypeArchiveType7Z = (archiveType == ArchiveType._7Z);
            // Records each comparison's outcome as a pair of bits in the local flags copy, for ZIP
            // 0x400 when matched and 0x200 otherwise; the dirtyFlags field is not touched.
            if (archiveTypeDirty != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeZIP ? 0x400L : 0x200L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeGZ ? 0x4000L : 0x2000L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeTAR ? 0x100000L : 0x80000L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeBZ2 ? 0x40L : 0x20L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeZIPX ? 0x10000L : 0x8000L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveTypeRAR ? 0x1000L : 0x800L;
            }
            if ((flags & 0x12L) != 0L) {
                flags |= archiveTypeEqualsArchiveTypeArchiveType7Z ? 0x100L : 0x80L;
            }

            // Each label's drawable is loaded through its own context with AppCompatResources,
            // which also resolves vector drawables on older API levels.
            zipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeZIP ? AppCompatResources.getDrawable(this.zipLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.zipLabel.getContext(), R.drawable.ic_radio_off);
            gzLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeGZ ? AppCompatResources.getDrawable(this.gzLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.gzLabel.getContext(), R.drawable.ic_radio_off);
            tarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeTAR ? AppCompatResources.getDrawable(this.tarLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.tarLabel.getContext(), R.drawable.ic_radio_off);
            sevenZipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveType7Z ? AppCompatResources.getDrawable(this.sevenZipLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.sevenZipLabel.getContext(), R.drawable.ic_radio_off);
            zipxLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeZIPX ? AppCompatResources.getDrawable(this.zipxLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.zipxLabel.getContext(), R.drawable.ic_radio_off);
            bz2LabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeBZ2 ? AppCompatResources.getDrawable(this.bz2Label.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.bz2Label.getContext(), R.drawable.ic_radio_off);
            rarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff = archiveTypeEqualsArchiveTypeArchiveTypeRAR ? AppCompatResources.getDrawable(this.rarLabel.getContext(), R.drawable.ic_radio_on) : AppCompatResources.getDrawable(this.rarLabel.getContext(), R.drawable.ic_radio_off);
        }
        boolean checkedValue = false;

        // Non-zero when checked changed (0x8) or on a full rebind.
        long checkedDirty = flags & 0x18L;
        if (checkedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value tints the field with
            // alto and true tints it with azure_radiance.
            checkedValue = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0L) {
                flags |= checkedValue ? 0x40000L : 0x20000L;
            }
            drawableColor = checkedValue ?  ViewDataBinding.getColorFromResource(this.fileNameField, R.color.azure_radiance) :  ViewDataBinding.getColorFromResource(this.fileNameField, R.color.alto);
        }

        // Uses the same 0x18 mask as the block that fills drawableColor, so the tint is never
        // applied from its default 0.
        if ((0x18L & flags) != 0) {
            // setBackgroundTintList is available on View only from API 21, so older builds keep
            // the field's default background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.fileNameField.setBackgroundTintList(ColorStateList.valueOf(drawableColor));
            }
        }
        // Only a full rebind attaches click handlers. Since the handlers read actionListener when
        // clicked, a new listener needs no reattachment.
        if ((flags & 0x10L) != 0) {
            BindingAdapters.setClickListener(this.backIcon, this.backClickListener);
            BindingAdapters.setClickListener(this.sevenZipLabel, this.sevenZipClickListener);
            BindingAdapters.setClickListener(this.bz2Label, this.bz2ClickListener);
            // changeFolderListener is a ClickAction, so it goes through setClickAction instead of
            // setClickListener.
            BindingAdapters.setClickAction(this.changeFolderButton, this.changeFolderListener);
            BindingAdapters.setClickListener(this.zipLabel, this.zipClickListener);
            BindingAdapters.setClickListener(this.zipxLabel, this.zipxClickListener);
            BindingAdapters.setClickListener(this.tarLabel, this.tarClickListener);
            BindingAdapters.setClickListener(this.rarLabel, this.rarClickListener);
            BindingAdapters.setClickListener(this.gzLabel, this.gzClickListener);
            // debounced click with a 200 ms window
            ViewsKt.setOnSingleClickListener(this.compressButton, 200L, new TextClickLambda(this.compressButton, this.compressClickListener));
        }
        // The 0x12 mask matches the one that computed these drawables, so each one is fresh for
        // this pass.
        if ((flags&0x12L) != 0) {
            BindingAdapters.setDrawableStart(this.sevenZipLabel, sevenZipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.bz2Label, bz2LabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.zipLabel, zipLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.zipxLabel, zipxLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.tarLabel, tarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.rarLabel, rarLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
            BindingAdapters.setDrawableStart(this.gzLabel, gzLabelGetRootViewContextGetDrawableIcRadioOnIcRadioOff);
        }

        // The switch listener captures the actionListener value from this pass. Unlike the click
        // handlers, it is therefore rebuilt whenever actionListener changes (0x1) or on a full
        // rebind.
        if ((flags & 0x11L) != 0) {
            this.passwordSwitch.setOnCheckedChangeListener(new CheckedChangeListener(actionListener));
        }
        // The title variable is shown in pathLabel (slot 2), and a null title is passed to setText
        // as is.
        if ((flags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.pathLabel, title);
        }

    }


    /**
     * Any set bit, the full-rebind bit included, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Routes a value by its BR id to the typed setter; a value of the wrong type fails the cast
     * with ClassCastException. Returns false for ids this layout does not declare and leaves every
     * field unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // actionListener is exposed under the BR.listener id.
        if (BR.listener == variableId) {
            setActionListener((CompressActions) variable);
        } else if (BR.archiveType == variableId) {
            setArchiveType((ArchiveType) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, so the next pass recomputes only the seven radio drawables, then notifies
     * BR.archiveType observers and schedules a rebind.
     */
    @Override
    public void setArchiveType(@Nullable ArchiveType archiveType) {
        this.archiveType = archiveType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.archiveType);
        requestRebind();
    }

    /**
     * Marks 0x8; only the file-name field's tint depends on it.
     */
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        requestRebind();
    }

    /**
     * Marks 0x1, which rebuilds only the password-switch listener; the click handlers already use
     * the new value on their next click.
     */
    @Override
    public void setActionListener(@Nullable CompressActions actionListener) {
        this.actionListener = actionListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    /**
     * Marks 0x4; only pathLabel's text depends on it.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    /**
     * Replaces any pending bits with 0x10, which every mask in executeBindings includes, so all
     * views are refreshed and the click listeners reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable field exists and every
     * change notification is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
