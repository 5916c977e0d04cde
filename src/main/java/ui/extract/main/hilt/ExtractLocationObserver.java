/*
 * Maps an observed storage type code to a StorageLocation and updates the extract fragment's
 * destination. Code 1 means internal storage, 2 means SD card, and any other non-null value means
 * the app's own folder. The own-folder case is applied at once; the other two are handed to
 * LocationUpdateJob.
 */
package ui.extract.main.hilt;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import com.shared.android.util.AppUtils;
import app.model.StorageLocation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import shared.util.BindingAdapters;

public final class ExtractLocationObserver<T> implements Observer<T> {
    public final ExtractFragment fragment;

    public ExtractLocationObserver(ExtractFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T t) {
        Integer type = (Integer) t;
        // A null type is ignored and the destination stays as it is.
        if (type != null) {
            StorageLocation location = StorageLocation.MY_FILE;
            if (type.intValue() == 1) {
                location = StorageLocation.INTERNAL;
            } else if (type.intValue() == 2) {
                location = StorageLocation.SD_CARD;
            }
            // Sets storageType, then outputName from the root path's display form, then the title.
            // The title comes last because it reads outputName.
            if (location == StorageLocation.MY_FILE) {
                this.fragment.storageType = location;
                String path = BindingAdapters.getRootPath(true);
                ExtractFragment extractFragment = this.fragment;
                Context requireContext = extractFragment.requireContext();
                extractFragment.outputName = BindingAdapters.getDisplayPath(requireContext, path);
                this.fragment.getBinding().setTitle(this.fragment.outputName);
                return;
            }
            // Internal and SD card changes run in LocationUpdateJob, launched in GlobalScope on
            // the main dispatcher, so that work is not tied to the fragment's lifecycle.
            AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new LocationUpdateJob(this, type, null), 2, null);
        }
    }
}
