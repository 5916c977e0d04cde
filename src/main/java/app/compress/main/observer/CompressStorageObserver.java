package app.compress.main.observer;

import android.content.Context;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

import o.a.m0;
import o.a.y0;
import o.a.z;

import q.r.t_2;

import app.model.StorageLocation;

import u.o.b.j;

public final class CompressStorageObserver<T> implements t_2 {
    public final CompressFragment fragment;

    public CompressStorageObserver(CompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void a(Object data) {
        Integer type = (Integer) data;
        StorageLocation result = StorageLocation.MY_FILE;
        if (type != null) {
            if (type.intValue() == 1) {
                result = StorageLocation.INTERNAL;
            } else if (type.intValue() == 2) {
                result = StorageLocation.SD_CARD;
            }
            if (result == StorageLocation.MY_FILE) {
                fragment.storageLocation = result;
                String path = q.z.f.m(true);
                Context context = fragment.n1();
                j.d(context, "requireContext()");
                fragment.savePath = q.z.f.N(context, path);
                CompressFragment.asBinding(fragment).setSavePath(fragment.savePath);
                fragment.onPathChanged();
            } else {
                y0 scope = y0.e;
                z defaultDispatcher = m0.a;
                r.d.a.d.a.i0(scope, o.a.a.l.b, null, new StorageChangeTask(this, type, null), 2, null);
            }
        }
    }
}
