package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import app.model.FileModel;
import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;

import java.util.ArrayList;

import q.r.t_2;

public final class ExtractDialogObserver<T> implements t_2 {
    public final int type;

    public final Object fragment;

    public ExtractDialogObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: show or hide the loading dialog, type 1: ask for a password or extract directly
    @Override
    public final void a(Object obj) {
        q.n.b.c cVar;
        int i = this.type;
        if (i != 0) {
            boolean z = false;
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Bundle bundle = ((ExtractFragment) this.fragment).i_2;
                        ArrayList parcelableArrayList = bundle != null ? bundle.getParcelableArrayList("Extract") : null;
                        if (parcelableArrayList == null || parcelableArrayList.isEmpty()) {
                            z = true;
                        }
                        if (!z) {
                            FileModel fileModel = (FileModel) parcelableArrayList.get(0);
                            fileModel.isProtected = true;
                            r.e.a.e.b baseFragment = (ExtractFragment) this.fragment;
                            int requestCode = ExtractFragment.REQUEST_CODE;
                            baseFragment.H1(R.id.extractFragment, R.id.passwordDialog, q.h.b.e.d(new u.e[]{new u.e<>("TypeZip", Boolean.FALSE), new u.e<>("PasswordFile", fileModel)}));
                        }
                    } else {
                        ExtractFragment.extractFiles((ExtractFragment) this.fragment);
                    }
                    ((ExtractFragment) this.fragment).getViewModel().passwordRequired.i(null);
                    return;
                }
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                if (((ExtractFragment) this.fragment).d0() != null) {
                    ExtractFragment extractFragment = (ExtractFragment) this.fragment;
                    if (!(extractFragment.loadingDialog == null || (cVar = extractFragment.loadingDialog) == null)) {
                        u.o.b.j.c(cVar);
                        if (cVar.B0()) {
                            q.n.b.c cVar2 = ((ExtractFragment) this.fragment).loadingDialog;
                            if (cVar2 != null) {
                                cVar2.z1(false, false);
                            }
                        }
                    }
                    ExtractFragment extractFragment2 = (ExtractFragment) this.fragment;
                    q.n.b.c cVar3 = extractFragment2.loadingDialog;
                    if (cVar3 != null) {
                        q.n.b.e n1 = extractFragment2.m1();
                        u.o.b.j.d(n1, "requireActivity()");
                        cVar3.C1(n1.m(), "");
                        return;
                    }
                    return;
                }
                return;
            }
            ExtractFragment extractFragment3 = (ExtractFragment) this.fragment;
            q.n.b.c cVar4 = extractFragment3.loadingDialog;
            if (cVar4 != null) {
                u.o.b.j.c(cVar4);
                if (cVar4.i0 != null) {
                    q.n.b.c cVar5 = extractFragment3.loadingDialog;
                    u.o.b.j.c(cVar5);
                    Dialog dialog = cVar5.i0;
                    u.o.b.j.c(dialog);
                    u.o.b.j.d(dialog, "loadingDialog!!.dialog!!");
                    if (dialog.isShowing()) {
                        ExtractFragment extractFragment4 = (ExtractFragment) this.fragment;
                        q.n.b.c cVar6 = extractFragment4.loadingDialog;
                        u.o.b.j.c(cVar6);
                        if (!cVar6.o_3) {
                            q.n.b.c cVar7 = extractFragment4.loadingDialog;
                            if (cVar7 != null) {
                                cVar7.z1(false, false);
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
