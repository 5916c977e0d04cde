/*
 * Shows each non-null bucket name in the label of the selection screen.
 */
package app.compress.select.observer;

import android.widget.TextView;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CompressSelectBucketObserver<T> implements Observer<T> {
    public final CompressSelectFragment fragment;

    public CompressSelectBucketObserver(CompressSelectFragment compressSelectFragment) {
        this.fragment = compressSelectFragment;
    }

    @Override
    public final void onChanged(T data) {
        String bucketName = (String) data;
        // Names that arrive before the fragment's context wrapper exists are skipped, not queued,
        // so the label keeps its old text until the next change.
        if (bucketName != null && this.fragment.contextWrapper != null) {
            TextView tvBucket = CompressSelectFragment.asBinding(this.fragment).tvNameBucket;
            Intrinsics.checkNotNullExpressionValue(tvBucket, "binding.tvNameBucket");
            tvBucket.setText(bucketName);
        }
    }
}
