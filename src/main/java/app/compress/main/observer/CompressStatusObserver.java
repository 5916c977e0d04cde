/*
 * Maps each validation result onto the file-status label. Ordinal 0 clears the label, 1 shows the
 * file-exists text, 2 the special-characters text, and 3 the empty-name text. Any later ordinal,
 * and any null value, leaves the label as it is.
 */
package app.compress.main.observer;

import android.widget.TextView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.compress.main.CompressFragment;

import androidx.lifecycle.Observer;

import app.model.ValidationResult;

import kotlin.jvm.internal.Intrinsics;

public final class CompressStatusObserver<T> implements Observer<T> {
    public final CompressFragment fragment;

    public CompressStatusObserver(CompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void onChanged(T obj) {
        TextView textView;
        String status;
        ValidationResult validationResult = (ValidationResult) obj;
        if (validationResult != null) {
            // The wrapper exists only after attach, and getString needs a context, so results that
            // arrive earlier are dropped rather than queued.
            if (this.fragment.contextWrapper != null) {
                int ordinal = validationResult.ordinal();
                // The branch depends on the enum's ordinal, so reordering its constants changes
                // which message appears. For example, ordinal 2 passes the first two checks and
                // then shows the special-characters text.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                TextView textView2 = CompressFragment.asBinding(this.fragment).fileStatusLabel;
                                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvFileStatus");
                                textView2.setText(this.fragment.getString(R.string.text_empty));
                                return;
                            }
                            return;
                        }
                        TextView textView3 = CompressFragment.asBinding(this.fragment).fileStatusLabel;
                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvFileStatus");
                        textView3.setText(this.fragment.getString(R.string.special_characters));
                        return;
                    }
                    textView = CompressFragment.asBinding(this.fragment).fileStatusLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileStatus");
                    status = this.fragment.getString(R.string.file_existed);
                } else {
                    textView = CompressFragment.asBinding(this.fragment).fileStatusLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFileStatus");
                    // Ordinal 0 writes an empty string, which removes any earlier warning from the
                    // label.
                    status = "";
                }
                textView.setText(status);
            }
        }
    }
}
