/*
 * Reacts to string LiveData values for a CompressFragment, with the role picked by the integer
 * passed in. A folder path is sorted into MY_FILE, SD_CARD or INTERNAL. That location and a
 * display name are written to the fragment, the binding title is updated, and compression then
 * starts. A password value is either stored on the fragment or, when empty, turns the password
 * switch back off. The fragment's fields are the shared state this callback writes.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.model.StorageLocation;
import com.ixvarex.zip.ui.compress.main.CompressFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import shared.util.BindingAdapters;

public final class CompressFragmentCallback implements Observer<String> {
    public final int type;
    public final CompressFragment fragment;

    public CompressFragmentCallback(int type, CompressFragment fragment) {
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
            String password = value;
            // A null or empty password counts as backing out: the switch is unchecked and the
            // fragment's password field is left as it was.
            if (!(password == null || password.length() == 0)) {
                this.fragment.password = password;
            } else {
                SwitchCompat switchCompat = CompressFragment.asBinding(this.fragment).passwordSwitch;
                Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.swPassword");
                switchCompat.setChecked(false);
            }
        } else {
            String path = value;
            StorageLocation storageLocation = StorageLocation.INTERNAL;
            // A null path is ignored, and so is a fragment without a view (getView() returns null
            // before the view is created or after it is destroyed); in that case nothing is
            // started.
            if (path != null && this.fragment.getView() != null) {
                String myFilePath = BindingAdapters.getDefaultDirectory(true);
                // An exact match with the default directory is checked before the SD card test. A
                // path becomes SD_CARD only when it starts with the card's absolute path;
                // otherwise it stays INTERNAL.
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
                        // Case-sensitive prefix test: with a card at /storage/CARD, the path
                        // /storage/CARD/zips gives SD_CARD.
                        if (StringsKt.startsWith(path, absolutePath, false)) {
                            storageLocation = StorageLocation.SD_CARD;
                        }
                    }
                }
                this.fragment.fileSource = storageLocation;
                Context nameContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(nameContext, "requireContext()");
                this.fragment.fileName = BindingAdapters.getDisplayPath(nameContext, path);
                CompressFragment.asBinding(this.fragment).setTitle(this.fragment.fileName);
                // fileSource, fileName and the title are all set before compression is started.
                this.fragment.startCompression();
            }
        }
    }
}
