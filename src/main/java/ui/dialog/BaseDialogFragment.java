/*
 * Base dialog fragment whose content is the data-binding layout from getLayoutId, shown on a
 * transparent, untitled window. The dialog is built first with a back-key override, then
 * onCreateView inflates the binding and styles that dialog's window, and once the activity exists
 * cancelability comes from shouldCancel before onDialogReady runs. getBinding throws until
 * onCreateView has stored the binding.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("WeakerAccess")
public abstract class BaseDialogFragment<BD extends ViewDataBinding> extends DialogFragment
{

    public BD binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDialogBackPressed();
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean shouldCancel = shouldCancel();
        // Applied after the view exists and before onDialogReady, so the hook sees the final
        // cancelable setting.
        setCancelable(shouldCancel);
        onDialogReady();
    }

    public boolean shouldCancel() {
        return true;
    }

    public void onStartHook() {}

    @Override
    public void onStart() {
        super.onStart();
        onStartHook();
    }

    public void onDialogReady() {}

    public void onDialogBackPressed() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding bind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…utId(), container, false)");

        binding = (BD) bind;
        if (getDialog() != null) {
            Intrinsics.checkNotNull(getDialog());
            Intrinsics.checkNotNullExpressionValue(getDialog(), "dialog!!");
            if (getDialog().getWindow() != null) {
                Dialog currentDialog = getDialog();
                Intrinsics.checkNotNull(currentDialog);
                Intrinsics.checkNotNullExpressionValue(currentDialog, "dialog!!");
                Window window = currentDialog.getWindow();
                if (window != null) {
                    // A transparent background lets the layout's own shape and margins show
                    // instead of the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // requestFeature only takes effect before the dialog's content view is set,
                    // which DialogFragment does after onCreateView returns.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
        }
        BD bd = binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return bd.getRoot();
    }

    public final BD getBinding() {

        BD bd = binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return bd;

    }

    public abstract int getLayoutId();
}
