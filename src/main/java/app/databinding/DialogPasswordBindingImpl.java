/*
 * Binds the password dialog: mShowPassword colors the next button, mMaxLength caps the password
 * field through an InputFilter.LengthFilter, and three click handlers forward to PasswordCallback.
 * Bits 0x1, 0x2 and 0x4 mark those three variables changed, and 0x8 marks a full rebind.
 * executeBindings copies and clears the bits under the lock and updates only the views whose masks
 * match. onViewClick serves the password row, and onIndexClick serves the two buttons.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import ui.binding.BindingAdapters;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lib.click.ClickAction;
import view.listeners.IndexClickListener;
import view.listeners.IntClickListener;
import app.ui.dialogs.password.PasswordCallback;

import com.ixvarex.zip.BR;
import com.ixvarex.zip.R;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

public class DialogPasswordBindingImpl extends DialogPasswordBinding implements IndexClickListener.IndexClickCallback, IntClickListener.IntClickCallback  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions go to slots 5 to 13; slots 0 to 4 are the
        // root, edit field, password row, cancel button and next button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_pass_1, 6);
        sViewsWithIds.put(R.id.tv_pass_2, 7);
        sViewsWithIds.put(R.id.tv_pass_3, 8);
        sViewsWithIds.put(R.id.tv_pass_4, 9);
        sViewsWithIds.put(R.id.tv_pass_5, 10);
        sViewsWithIds.put(R.id.tv_pass_6, 11);
        sViewsWithIds.put(R.id.tv_error, 12);
        sViewsWithIds.put(R.id.cb_show_password, 13);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout layoutRoot;
    public final AlphaTextView btnCancel;
    public final View.OnClickListener callbackOne;
    public final ClickAction callbackTwo;
    public final ClickAction callbackThree;

    public DialogPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots in total, matching the highest index 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[13]
            , (AppCompatEditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AlphaTextView) bindings[4]
            );
        this.edtPassword.setTag(null);
        this.layoutPassword.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnCancel = (AlphaTextView) bindings[3];
        this.btnCancel.setTag(null);
        this.btnNext.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 2 is cancel and 3 is next in onIndexClick; callbackOne's number is ignored because
        // onViewClick serves only one view.
        this.callbackTwo = new IndexClickListener(this, 2);
        this.callbackThree = new IndexClickListener(this, 3);
        this.callbackOne = new IntClickListener(this, 1);
        synchronized(this) {
                // Only the full-rebind bit is set, so the first pass colors the button, installs
                // the length filter and attaches all clicks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The show-password value is registered under the valid id, and other unknown ids return
        // false.
        if (BR.valid == variableId) {
            setShowPassword((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((PasswordCallback) variable);
        }
        else if (BR.maxLength == variableId) {
            setMaxLength((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPassword(Boolean ShowPassword) {
        this.mShowPassword = ShowPassword;
        // The value is stored before the bit is set, so a pass that sees 0x1 also sees the new
        // value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.valid);
        requestRebind();
    }
    @Override
    public void setListener(PasswordCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }
    @Override
    public void setMaxLength(Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxLength);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showPassword = this.mShowPassword;
        Integer maxLength = this.mMaxLength;
        // 0x9 means the value changed or a full rebind is pending.
        long showPasswordDirty = dirtyFlags & 0x9L;
        int btnNextColor;

        if (showPasswordDirty != 0L) {
            // Null unboxes to false. Example: setShowPassword(true) sets 0x1, this mask is nonzero
            // and btnNext gets the royal blue color; false or null gives the faded silver one.
            boolean showPasswordValue = ViewDataBinding.safeUnbox(showPassword);
            if (showPasswordDirty != 0L) {
                dirtyFlags |= showPasswordValue ? 0x20L : 0x10L;
            }
            btnNextColor = ViewDataBinding.getColorFromResource(this.btnNext, showPasswordValue ? R.color.color_royal_blue : R.color.silver_chalice_alpha_30);
        }
        else {
            // This value is never applied, because the setTextColor below runs under the same 0x9
            // mask that skips this branch.
            btnNextColor = 0;
        }
        // 0xc covers a new max length (0x4) and a full rebind (0x8).
        long maxLengthDirty = dirtyFlags & 0xcL;
        int maxLengthValue;
        if (maxLengthDirty != 0L && maxLength != null) {
            maxLengthValue = maxLength;
        }
        else {
            // A null max length gives 0, so a full rebind before setMaxLength installs
            // LengthFilter(0).
            maxLengthValue = 0;
        }
        // Example with maxLength 6: filters [LengthFilter(4)] become [LengthFilter(6)], and []
        // becomes [LengthFilter(6)], while other filters keep their positions. setFilters runs
        // even when the limit already matched.
        if (maxLengthDirty != 0L) {
            AppCompatEditText edtPassword = this.edtPassword;
            InputFilter[] filters = edtPassword.getFilters();
            if (filters != null) {
                // Update the first LengthFilter, or append one when none exists
                boolean found = false;
                for (int index = 0; index < filters.length; index++) {
                    InputFilter filter = filters[index];
                    if (filter instanceof InputFilter.LengthFilter) {
                        // An equal limit leaves the existing filter in place.
                        if (((InputFilter.LengthFilter) filter).getMax() != maxLengthValue) {
                            filters[index] = new InputFilter.LengthFilter(maxLengthValue);
                        }
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    int newLength = filters.length + 1;
                    InputFilter[] extended = new InputFilter[newLength];
                    System.arraycopy(filters, 0, extended, 0, filters.length);
                    extended[newLength - 1] = new InputFilter.LengthFilter(maxLengthValue);
                    filters = extended;
                }
            }
            else {
                filters = new InputFilter[]{new InputFilter.LengthFilter(maxLengthValue)};
            }
            edtPassword.setFilters(filters);
        }
        // Click handlers are attached only on a full rebind; a new listener takes effect because
        // each handler reads mListener when clicked.
        if ((dirtyFlags & 0x8L) != 0L) {
                BindingAdapters.setClickListener(this.layoutPassword, this.callbackOne);
                BindingAdapters.setClickAction(this.btnCancel, this.callbackTwo);
                BindingAdapters.setClickAction(this.btnNext, this.callbackThree);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
                this.btnNext.setTextColor(btnNextColor);
        }
    }

    @Override
    public final void onViewClick(int refId, View view) {
        // Every click routed here, whatever its number, calls onPasswordFieldClicked when a
        // listener is set.
        PasswordCallback listener = this.mListener;
        if (listener != null) {
            listener.onPasswordFieldClicked();
        }
    }

    @Override
    public final void onIndexClick(int refId, View view) {
        // Unknown numbers and a null listener are ignored.
        switch (refId) {
            case 2: {
                PasswordCallback listener = this.mListener;
                if (listener != null) {
                    listener.onCancelled();
                }
                break;
            }
            case 3: {
                PasswordCallback listener = this.mListener;
                if (listener != null) {
                    listener.onSaveClicked();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, and each block in executeBindings includes 0x8 in
            // its mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change asks for a rebind.
        return false;
    }
}
