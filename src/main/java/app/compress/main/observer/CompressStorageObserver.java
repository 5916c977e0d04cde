/*
 * Reacts to a chosen storage type. 1 selects internal storage, 2 the SD card, and any other number
 * the default file location. For the default, it fills the fragment's source, file name and title
 * from the default directory and starts compression at once. The other two cases are passed to a
 * coroutine on the main dispatcher.
 */
package app.compress.main.observer;

import android.content.Context;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.lifecycle.Observer;

import app.model.StorageLocation;

import kotlin.jvm.internal.Intrinsics;

import shared.util.BindingAdapters;

public final class CompressStorageObserver<T> implements Observer<T> {
    public final CompressFragment fragment;

    public CompressStorageObserver(CompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void onChanged(T data) {
        Integer type = (Integer) data;
        // MY_FILE is the starting value, so a number such as 0 or 7 falls through to the
        // default-directory branch.
        StorageLocation result = StorageLocation.MY_FILE;
        if (type != null) {
            if (type.intValue() == 1) {
                result = StorageLocation.INTERNAL;
            } else if (type.intValue() == 2) {
                result = StorageLocation.SD_CARD;
            }
            if (result == StorageLocation.MY_FILE) {
                fragment.fileSource = result;
                String path = BindingAdapters.getDefaultDirectory(true);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The display form of the path is stored as fileName and then reused as the
                // binding's title.
                fragment.fileName = BindingAdapters.getDisplayPath(context, path);
                CompressFragment.asBinding(fragment).setTitle(fragment.fileName);
                fragment.startCompression();
            } else {
                // The task receives the raw type rather than the mapped location. It runs in
                // GlobalScope, which is not tied to the fragment's lifecycle.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StorageChangeTask(this, type, null));
            }
        }
    }
}
