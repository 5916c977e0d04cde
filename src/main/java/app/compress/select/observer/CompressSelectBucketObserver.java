package app.compress.select.observer;

import android.widget.TextView;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import q.r.t_2;

import u.o.b.j;

public final class CompressSelectBucketObserver<T> implements t_2 {
    public final CompressSelectFragment fragment;

    public CompressSelectBucketObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void a(Object data) {
        String bucketName = (String) data;
        if (bucketName != null && this.fragment.contextWrapper != null) {
            TextView tvBucket = CompressSelectFragment.asBinding(this.fragment).tvNameBucket;
            j.d(tvBucket, "binding.tvNameBucket");
            tvBucket.setText(bucketName);
        }
    }
}
