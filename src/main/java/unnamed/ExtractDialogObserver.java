package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.FileModel;
import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.fragment.BaseFragment;

public final class ExtractDialogObserver<T> implements Observer<T> {
    public final int type;

    public final Object fragment;

    public ExtractDialogObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: show or hide the loading dialog, type 1: ask for a password or extract directly
    @Override
    public final void onChanged(T obj) {
        DialogFragment cVar;
        int i = this.type;
        if (i != 0) {
            boolean z = false;
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Bundle bundle = ((ExtractFragment) this.fragment).getArguments();
                        ArrayList parcelableArrayList = bundle != null ? bundle.getParcelableArrayList("Extract") : null;
                        if (parcelableArrayList == null || parcelableArrayList.isEmpty()) {
                            z = true;
                        }
                        if (!z) {
                            FileModel fileModel = (FileModel) parcelableArrayList.get(0);
                            fileModel.isProtected = true;
                            BaseFragment baseFragment = (ExtractFragment) this.fragment;
                            baseFragment.navigateTo(R.id.extractFragment, R.id.passwordDialog, BundleKt.bundleOf(new Pair[]{new Pair<>("TypeZip", Boolean.FALSE), new Pair<>("PasswordFile", fileModel)}));
                        }
                    } else {
                        ExtractFragment.extractFiles((ExtractFragment) this.fragment);
                    }
                    ((ExtractFragment) this.fragment).getViewModel().runningLiveData.setValue(null);
                    return;
                }
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                if (((ExtractFragment) this.fragment).getActivity() != null) {
                    ExtractFragment extractFragment = (ExtractFragment) this.fragment;
                    if (!(extractFragment.loadingDialog == null || (cVar = extractFragment.loadingDialog) == null)) {
                        Intrinsics.checkNotNull(cVar);
                        if (cVar.isAdded()) {
                            DialogFragment cVar2 = ((ExtractFragment) this.fragment).loadingDialog;
                            if (cVar2 != null) {
                                cVar2.dismiss();
                            }
                        }
                    }
                    ExtractFragment extractFragment2 = (ExtractFragment) this.fragment;
                    DialogFragment cVar3 = extractFragment2.loadingDialog;
                    if (cVar3 != null) {
                        FragmentActivity n1 = extractFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(n1, "requireActivity()");
                        cVar3.show(n1.getSupportFragmentManager(), "");
                        return;
                    }
                    return;
                }
                return;
            }
            ExtractFragment extractFragment3 = (ExtractFragment) this.fragment;
            DialogFragment cVar4 = extractFragment3.loadingDialog;
            if (cVar4 != null) {
                Intrinsics.checkNotNull(cVar4);
                if (cVar4.getDialog() != null) {
                    DialogFragment cVar5 = extractFragment3.loadingDialog;
                    Intrinsics.checkNotNull(cVar5);
                    Dialog dialog = cVar5.getDialog();
                    Intrinsics.checkNotNull(dialog);
                    Intrinsics.checkNotNullExpressionValue(dialog, "loadingDialog!!.dialog!!");
                    if (dialog.isShowing()) {
                        ExtractFragment extractFragment4 = (ExtractFragment) this.fragment;
                        DialogFragment cVar6 = extractFragment4.loadingDialog;
                        Intrinsics.checkNotNull(cVar6);
                        if (!cVar6.isRemoving()) {
                            DialogFragment cVar7 = extractFragment4.loadingDialog;
                            if (cVar7 != null) {
                                cVar7.dismiss();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
