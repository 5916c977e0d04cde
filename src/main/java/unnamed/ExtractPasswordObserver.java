package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.util.BindingAdapters;

public final class ExtractPasswordObserver<T> implements Observer<T> {
    public final int type;

    public final Object fragment;

    public ExtractPasswordObserver(int i, Object obj) {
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
            int i = 0;
            String str = (String) obj;
            if (str == null || str.length() == 0) {
                i = 1;
            }
            if (i == 0) {
                ((ExtractFragment) this.fragment).password = str;
                if (!((ExtractFragment) this.fragment).getViewModel().isCancelled) {
                    ExtractFragment.extractFiles((ExtractFragment) this.fragment);
                }
            }
            ((ExtractFragment) this.fragment).getViewModel().loadingLiveData.setValue(Boolean.FALSE);
        } else {
            String str2 = (String) obj;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            if (str2 != null && ((ExtractFragment) this.fragment).getView() != null) {
                String myFilePath = BindingAdapters.getRootPath(true);
                ExtractFragment extractFragment = (ExtractFragment) this.fragment;
                if (Intrinsics.areEqual(str2, myFilePath)) {
                    storageLocation = StorageLocation.MY_FILE;
                } else {
                    Context m1 = ((ExtractFragment) this.fragment).requireContext();
                    Intrinsics.checkNotNullExpressionValue(m1, "requireContext()");
                    if (BindingAdapters.isSdCardAvailable(m1)) {
                        Context m12 = ((ExtractFragment) this.fragment).requireContext();
                        Intrinsics.checkNotNullExpressionValue(m12, "requireContext()");
                        String absolutePath = BindingAdapters.getSdCardFile(m12).getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "sdCardPath");
                        if (StringsKt.startsWith(str2, absolutePath, false)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                extractFragment.storageType = storageLocation;
                ExtractFragment extractFragment2 = (ExtractFragment) this.fragment;
                Context m13 = extractFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(m13, "requireContext()");
                extractFragment2.outputName = BindingAdapters.getDisplayPath(m13, str2);
                ((ExtractFragment) this.fragment).getBinding().setTitle(((ExtractFragment) this.fragment).outputName);
            }
        }
    }
}
