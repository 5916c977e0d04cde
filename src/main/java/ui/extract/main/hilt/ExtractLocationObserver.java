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
        Integer num = (Integer) t;
        StorageLocation storageLocation = StorageLocation.MY_FILE;
        if (num != null) {
            StorageLocation storageLocation2 = storageLocation;
            if (num.intValue() == 1) {
                storageLocation2 = StorageLocation.INTERNAL;
            } else if (num.intValue() == 2) {
                storageLocation2 = StorageLocation.SD_CARD;
            }
            if (storageLocation2 == storageLocation) {
                this.fragment.storageType = storageLocation2;
                String path = BindingAdapters.getRootPath(true);
                ExtractFragment extractFragment = this.fragment;
                Context requireContext = extractFragment.requireContext();
                extractFragment.outputName = BindingAdapters.getDisplayPath(requireContext, path);
                this.fragment.getBinding().setTitle(this.fragment.outputName);
                return;
            }
            AppUtils.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new LocationUpdateJob(this, num, null), 2, null);
        }
    }
}
