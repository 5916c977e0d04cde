/*
 * Binds the file-conflict dialog: a title, four radio-style options and OK/Cancel buttons. Setters
 * store the value, set a dirty bit and request a rebind; executeBindings takes the bits once and
 * updates only the views whose inputs changed. The selected ConflictChoice decides which option
 * shows the on radio drawable, and every click is routed by a fixed index to one
 * DialogActionListener method looked up at click time. The four options use IntClickListener as
 * plain click listeners, while the two buttons use IndexClickListener as ClickActions.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ConflictChoice;
import ui.dialogs.callbacks.DialogActionListener;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;
import ui.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import lib.click.ClickAction;

public class DialogReplaceBindingImpl extends DialogReplaceBinding implements IndexClickListener.IndexClickCallback, IntClickListener.IntClickCallback  {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView yesText;
    public final TextView yesAllText;
    public final TextView noText;
    public final TextView noAllText;
    public final AlphaTextView okButton;
    public final AlphaTextView cancelButton;
    public final View.OnClickListener yesClick;
    public final View.OnClickListener yesAllClick;
    public final ClickAction okClick;
    public final View.OnClickListener noClick;
    public final View.OnClickListener noAllClick;
    public final ClickAction cancelClick;
    public long mDirtyFlags = -1L;

    public DialogReplaceBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // All eight views are found through the layout's binding tags; no view is mapped by id,
        // hence the null id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.yesText = (TextView) bindings[2];
        this.yesText.setTag(null);
        this.yesAllText = (TextView) bindings[3];
        this.yesAllText.setTag(null);
        this.noText = (TextView) bindings[4];
        this.noText.setTag(null);
        this.noAllText = (TextView) bindings[5];
        this.noAllText.setTag(null);
        this.okButton = (AlphaTextView) bindings[6];
        this.okButton.setTag(null);
        this.cancelButton = (AlphaTextView) bindings[7];
        this.cancelButton.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.yesClick = new IntClickListener(this, 1);
        this.yesAllClick = new IntClickListener(this, 2);
        this.okClick = new IndexClickListener(this, 5);
        this.noClick = new IntClickListener(this, 3);
        this.noAllClick = new IntClickListener(this, 4);
        this.cancelClick = new IndexClickListener(this, 6);
        synchronized (this) {
            // 0x8 is the full-pass bit, included in every mask tested in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(final int index, final View view) {
        switch(index) {
            case 1: {
                // The listener is read at click time, so a click before setListener is ignored and
                // a later setListener takes effect without a rebind.
                final DialogActionListener callbackCurrent = this.listener;
                if((callbackCurrent != null)) {
                    callbackCurrent.onYesSelected();
                }
                break;
            }
            case 2: {
                final DialogActionListener callbackCurrent2 = this.listener;
                if((callbackCurrent2 != null)) {
                    callbackCurrent2.onYesAllSelected();
                }
                break;
            }
            case 4: {
                final DialogActionListener callbackCurrent3 = this.listener;
                if((callbackCurrent3 != null)) {
                    callbackCurrent3.onNoAllSelected();
                }
                break;
            }
            case 3: {
                final DialogActionListener callbackCurrent4 = this.listener;
                if((callbackCurrent4 != null)) {
                    callbackCurrent4.onNoSelected();
                }
                break;
            }
        }
    }

    @Override
    public final void onIndexClick(final int index, final View view) {
        switch(index) {
            case 5: {
                final DialogActionListener callbackCurrent = this.listener;
                if((callbackCurrent != null)) {
                    callbackCurrent.onConfirm();
                }
                break;
            }
            case 6: {
                final DialogActionListener callbackCurrent2 = this.listener;
                if((callbackCurrent2 != null)) {
                    callbackCurrent2.onClose();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 title, 0x2 listener, 0x4 item, 0x8 first binding
        final String title = this.title;
        final ConflictChoice item = this.mItem;
        // Only yesDrawable gets an initial value; the other three are assigned on both branches
        // below before use.
        Drawable yesDrawable = null;
        Drawable yesAllDrawable;
        Drawable noDrawable;
        Drawable noAllDrawable;
        // Option drawables depend only on the item (0x4) or a full pass (0x8); a title or listener
        // change skips this block.
        if (((dirtyFlags & 0xcL) != 0L)) {
            // The comparisons use identity on enum constants, so a null item matches none and all
            // four options show the off drawable.
            final boolean isYesAll = item == ConflictChoice.YES_ALL;
            final boolean isYes = item == ConflictChoice.YES;
            final boolean isNo = item == ConflictChoice.NO;
            final boolean isNoAll = item == ConflictChoice.NO_ALL;
            if (((dirtyFlags & 0xcL) != 0)) {
                if (isYesAll) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (((dirtyFlags & 0xcL) != 0)) {
                if (isYes) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (((dirtyFlags & 0xcL) != 0)) {
                if (isNo) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (((dirtyFlags & 0xcL) != 0)) {
                if (isNoAll) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // For a non-null item exactly one option gets ic_radio_on. Example: item NO gives
            // noText the on drawable and the other three the off one.
            if (isYesAll) {
                // Each drawable is loaded with its own view's context, so theme attributes resolve
                // against that view.
                yesAllDrawable = AppCompatResources.getDrawable(this.yesAllText.getContext(), R.drawable.ic_radio_on);
            }
            else {
                yesAllDrawable = AppCompatResources.getDrawable(this.yesAllText.getContext(), R.drawable.ic_radio_off);
            }
            if (isYes) {
                yesDrawable = AppCompatResources.getDrawable(this.yesText.getContext(), R.drawable.ic_radio_on);
            }
            else {
                yesDrawable = AppCompatResources.getDrawable(this.yesText.getContext(), R.drawable.ic_radio_off);
            }
            if (isNo) {
                noDrawable = AppCompatResources.getDrawable(this.noText.getContext(), R.drawable.ic_radio_on);
            }
            else {
                noDrawable = AppCompatResources.getDrawable(this.noText.getContext(), R.drawable.ic_radio_off);
            }
            if (isNoAll) {
                noAllDrawable = AppCompatResources.getDrawable(this.noAllText.getContext(), R.drawable.ic_radio_on);
            }
            else {
                noAllDrawable = AppCompatResources.getDrawable(this.noAllText.getContext(), R.drawable.ic_radio_off);
            }
        } else {
            yesAllDrawable = null;
            noAllDrawable = null;
            noDrawable = null;
        }
        // The title text updates when the title changes (0x1) or on a full pass (0x8).
        if (((dirtyFlags & 0x9L) != 0)) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Click listeners are bound once; the listener objects are final and fetch the
        // DialogActionListener at click time, so later passes need not rebind them.
        if (((dirtyFlags & 0x8L) != 0)) {
            BindingAdapters.setClickListener(this.yesText, this.yesClick);
            BindingAdapters.setClickListener(this.yesAllText, this.yesAllClick);
            BindingAdapters.setClickListener(this.noText, this.noClick);
            BindingAdapters.setClickListener(this.noAllText, this.noAllClick);
            BindingAdapters.setClickAction(this.okButton, this.okClick);
            BindingAdapters.setClickAction(this.cancelButton, this.cancelClick);
        }
        // Sets every option's start drawable together, which keeps at most one on indicator shown.
        if (((dirtyFlags & 0xcL) != 0)) {
            BindingAdapters.setDrawableStart(this.yesText, yesDrawable);
            BindingAdapters.setDrawableStart(this.yesAllText, yesAllDrawable);
            BindingAdapters.setDrawableStart(this.noText, noDrawable);
            BindingAdapters.setDrawableStart(this.noAllText, noAllDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including one set after the last pass began, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        boolean variableSet = true;
        // The title is bound under the BR.item id and the choice under BR.zipOption; setTitle and
        // setItem notify those same ids.
        if (BR.item == variableId) {
            setTitle((String) variableValue);
        }
        else if (BR.zipOption == variableId) {
            setItem((ConflictChoice) variableValue);
        }
        else if (BR.listener == variableId) {
            setListener((DialogActionListener) variableValue);
        }
        else {
            // Unknown ids return false so the caller knows this layout ignored the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x1 makes the next pass rewrite only the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void setListener(DialogActionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 is not tested by executeBindings; the new listener is picked up by the click
            // callbacks directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public void setItem(ConflictChoice Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x4 refreshes all four option drawables on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.zipOption);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-pass bit, which all masks include, so every
            // view is rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks are always declined.
        return false;
    }
}
