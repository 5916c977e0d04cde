package unnamed;

import android.content.Context;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import q.r.t_2;

public final class ExtractPasswordObserver<T> implements t_2 {
    public final int type;

    public final Object fragment;

    public ExtractPasswordObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: chosen output folder, type 1: entered password
    @Override
    public final void a(Object obj) {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            int i = 0;
            String str = (String) obj;
            if (str == null || str.length() == 0) {
                i = 1;
            }
            if (i == 0) {
                ((ExtractFragment) this.fragment).password = str;
                if (!((ExtractFragment) this.fragment).getViewModel().cancelled) {
                    ExtractFragment.extractFiles((ExtractFragment) this.fragment);
                }
            }
            ((ExtractFragment) this.fragment).getViewModel().loading.i(Boolean.FALSE);
        } else {
            String str2 = (String) obj;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            if (str2 != null && ((ExtractFragment) this.fragment).Z != null) {
                String myFilePath = q.z.f.o(true);
                ExtractFragment extractFragment = (ExtractFragment) this.fragment;
                if (u.o.b.j.a(str2, myFilePath)) {
                    storageLocation = StorageLocation.MY_FILE;
                } else {
                    Context m1 = ((ExtractFragment) this.fragment).n1();
                    u.o.b.j.d(m1, "requireContext()");
                    if (q.z.f.B(m1)) {
                        Context m12 = ((ExtractFragment) this.fragment).n1();
                        u.o.b.j.d(m12, "requireContext()");
                        String absolutePath = q.z.f.v(m12).getAbsolutePath();
                        u.o.b.j.d(absolutePath, "sdCardPath");
                        if (u.t.g.b(str2, absolutePath, false, 2)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                extractFragment.storageType = storageLocation;
                ExtractFragment extractFragment2 = (ExtractFragment) this.fragment;
                Context m13 = extractFragment2.n1();
                u.o.b.j.d(m13, "requireContext()");
                extractFragment2.outputName = q.z.f.N(m13, str2);
                ExtractFragment.getBinding((ExtractFragment) this.fragment).setOutputName(((ExtractFragment) this.fragment).outputName);
            }
        }
    }
}
