/*
 * Handles string LiveData for ExtractFragment. A non-empty password is stored on the fragment and
 * starts extraction unless the view model is cancelled; loading is switched off in every case. A
 * folder path is sorted into MY_FILE, SD_CARD or INTERNAL. That location and a display name are
 * written to the fragment and shown as the binding title, and no work starts from this path.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.util.BindingAdapters;

public final class ExtractPasswordObserver implements Observer<String> {
    public final int type;

    public final ExtractFragment fragment;

    public ExtractPasswordObserver(int type, ExtractFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    // type 0: chosen output folder, type 1: entered password
    @Override
    public final void onChanged(String value) {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            // i becomes 1 for a null or empty password; only when i is 0 is the password stored
            // and extraction possibly started.
            int i = 0;
            String password = value;
            if (password == null || password.length() == 0) {
                i = 1;
            }
            if (i == 0) {
                this.fragment.password = password;
                if (!this.fragment.getViewModel().isCancelled) {
                    ExtractFragment.extractFiles(this.fragment);
                }
            }
            // Cleared even when the password was empty or the job was cancelled.
            this.fragment.getViewModel().loadingLiveData.setValue(Boolean.FALSE);
        } else {
            String path = value;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            if (path != null && this.fragment.getView() != null) {
                // MY_FILE is an exact match against getRootPath(true), checked before the SD card
                // prefix test.
                String myFilePath = BindingAdapters.getRootPath(true);
                if (Intrinsics.areEqual(path, myFilePath)) {
                    storageLocation = StorageLocation.MY_FILE;
                } else {
                    Context context = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    if (BindingAdapters.isSdCardAvailable(context)) {
                        Context sdContext = this.fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(sdContext, "requireContext()");
                        String absolutePath = BindingAdapters.getSdCardFile(sdContext).getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "sdCardPath");
                        // Case-sensitive prefix test against the card path; a path under neither
                        // location stays INTERNAL.
                        if (StringsKt.startsWith(path, absolutePath, false)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                this.fragment.storageType = storageLocation;
                Context nameContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(nameContext, "requireContext()");
                this.fragment.outputName = BindingAdapters.getDisplayPath(nameContext, path);
                this.fragment.getBinding().setTitle(this.fragment.outputName);
            }
        }
    }
}
