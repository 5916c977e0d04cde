package ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import q.k.d;

import u.o.b.j;

@SuppressWarnings("WeakerAccess")
public abstract class BaseDialogFragment<BD extends ViewDataBinding> extends q.n.b.c
{

    public BD binding;

    @Override
    public Dialog A1(Bundle savedInstanceState) {
        return new Dialog(n1(), d0) {
            @Override
            public void onBackPressed() {
                onDialogBackPressed();
            }
        };
    }

    @Override
    public void G0(Bundle savedInstanceState) {
        super.G0(savedInstanceState);
        boolean shouldCancel = shouldCancel();
        e0 = shouldCancel;
        if (i0 != null) i0.setCancelable(shouldCancel);
        onDialogReady();
    }

    public boolean shouldCancel() {
        return true;
    }

    public void onStartHook() {}

    @Override
    public void R0() {
        super.R0();
        onStartHook();
    }

    public void onDialogReady() {}

    public void onDialogBackPressed() {}

    @Override
    public View P0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        ViewDataBinding bind = d.c(inflater, getLayoutId(), container, false);
        j.d(bind, "DataBindingUtil.inflate(…utId(), container, false)");

        binding = (BD) bind;
        if (i0 != null) {
            j.c(i0);
            j.d(i0, "dialog!!");
            if (i0.getWindow() != null) {
                Dialog currentDialog = i0;
                j.c(currentDialog);
                j.d(currentDialog, "dialog!!");
                Window window = currentDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
        }
        BD bd = binding;
        if (bd == null) {
            j.j("binding");
            throw null;
        }
        return bd.c;
    }

    public final BD getBinding() {

        BD bd = binding;
        if (bd == null) {
            j.j("binding");
            throw null;
        }
        return bd;

    }

    public abstract int getLayoutId();
}
