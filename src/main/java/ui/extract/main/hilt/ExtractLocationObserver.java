package ui.extract.main.hilt;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ixvarex.zip.ui.extract.main.ExtractFragment;
import com.shared.android.util.AppUtils;
import app.model.StorageLocation;

import o.a.m0;
import o.a.y0;
import o.a.z;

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
                String path = q.z.f.m(true);
                ExtractFragment extractFragment = this.fragment;
                Context requireContext = extractFragment.requireContext();
                extractFragment.outputName = q.z.f.N(requireContext, path);
                ExtractFragment.getBinding(this.fragment).setOutputName(this.fragment.outputName);
                return;
            }
            z defaultDispatcher = m0.a;
            AppUtils.launch(y0.e, o.a.a.l.b, null, new LocationUpdateJob(this, num, null), 2, null);
        }
    }
}
