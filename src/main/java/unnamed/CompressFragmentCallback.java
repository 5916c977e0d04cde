package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.compress.main.CompressFragment;

import q.r.t_2;

public final class CompressFragmentCallback<T> implements t_2 {
    public final int type;
    public final Object fragment;

    public CompressFragmentCallback(int i, Object obj) {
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
            String str = (String) obj;
            if (!(str == null || str.length() == 0)) {
                ((CompressFragment) this.fragment).password = str;
            } else {
                SwitchCompat switchCompat = CompressFragment.asBinding((CompressFragment) this.fragment).swPassword;
                u.o.b.j.d(switchCompat, "binding.swPassword");
                switchCompat.setChecked(false);
            }
        } else {
            String str2 = (String) obj;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            if (str2 != null && ((CompressFragment) this.fragment).Z != null) {
                String myFilePath = q.z.f.m(true);
                CompressFragment compressFragment = (CompressFragment) this.fragment;
                if (u.o.b.j.a(str2, myFilePath)) {
                    storageLocation = StorageLocation.MY_FILE;
                } else {
                    Context m1 = ((CompressFragment) this.fragment).n1();
                    u.o.b.j.d(m1, "requireContext()");
                    if (q.z.f.B(m1)) {
                        Context m12 = ((CompressFragment) this.fragment).n1();
                        u.o.b.j.d(m12, "requireContext()");
                        String absolutePath = q.z.f.v(m12).getAbsolutePath();
                        u.o.b.j.d(absolutePath, "sdCardPath");
                        if (u.t.g.b(str2, absolutePath, false, 2)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                compressFragment.storageType = storageLocation;
                CompressFragment compressFragment2 = (CompressFragment) this.fragment;
                Context m13 = compressFragment2.n1();
                u.o.b.j.d(m13, "requireContext()");
                compressFragment2.outputName = q.z.f.N(m13, str2);
                CompressFragment.asBinding((CompressFragment) this.fragment).setOutputName(((CompressFragment) this.fragment).outputName);
                ((CompressFragment) this.fragment).updateOutputInfo();
            }
        }
    }
}
