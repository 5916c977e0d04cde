package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.compress.main.CompressFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.util.BindingAdapters;

public final class CompressFragmentCallback<T> implements Observer<T> {
    public final int type;
    public final Object fragment;

    public CompressFragmentCallback(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    // type 0: chosen output folder, type 1: entered password
    @Override
    public final void onChanged(T obj) {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            String str = (String) obj;
            if (!(str == null || str.length() == 0)) {
                ((CompressFragment) this.fragment).password = str;
            } else {
                SwitchCompat switchCompat = CompressFragment.asBinding((CompressFragment) this.fragment).passwordSwitch;
                Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.swPassword");
                switchCompat.setChecked(false);
            }
        } else {
            String str2 = (String) obj;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            if (str2 != null && ((CompressFragment) this.fragment).getView() != null) {
                String myFilePath = BindingAdapters.getDefaultDirectory(true);
                CompressFragment compressFragment = (CompressFragment) this.fragment;
                if (Intrinsics.areEqual(str2, myFilePath)) {
                    storageLocation = StorageLocation.MY_FILE;
                } else {
                    Context m1 = ((CompressFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(m1, "requireContext()");
                    if (BindingAdapters.isSdCardAvailable(m1)) {
                        Context m12 = ((CompressFragment) this.fragment).requireContext();
                        Intrinsics.checkNotNullExpressionValue(m12, "requireContext()");
                        String absolutePath = BindingAdapters.getSdCardFile(m12).getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "sdCardPath");
                        if (StringsKt.startsWith(str2, absolutePath, false)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                compressFragment.fileSource = storageLocation;
                CompressFragment compressFragment2 = (CompressFragment) this.fragment;
                Context m13 = compressFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(m13, "requireContext()");
                compressFragment2.fileName = BindingAdapters.getDisplayPath(m13, str2);
                CompressFragment.asBinding((CompressFragment) this.fragment).setTitle(((CompressFragment) this.fragment).fileName);
                ((CompressFragment) this.fragment).startCompression();
            }
        }
    }
}
