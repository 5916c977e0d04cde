package app.compress.main.observer;

import android.widget.TextView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.compress.main.CompressFragment;

import q.r.t_2;

import app.model.ValidationResult;

import u.o.b.j;

public final class CompressStatusObserver<T> implements t_2 {
    public final CompressFragment fragment;

    public CompressStatusObserver(CompressFragment compressFragment) {
        this.fragment = compressFragment;
    }

    @Override
    public final void a(Object obj) {
        TextView textView;
        String str;
        ValidationResult validationResult = (ValidationResult) obj;
        if (validationResult != null) {
            if (this.fragment.contextWrapper != null) {
                int ordinal = validationResult.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                TextView textView2 = CompressFragment.asBinding(this.fragment).ripple;
                                j.d(textView2, "binding.tvFileStatus");
                                textView2.setText(this.fragment.x0(R.string.text_empty));
                                return;
                            }
                            return;
                        }
                        TextView textView3 = CompressFragment.asBinding(this.fragment).ripple;
                        j.d(textView3, "binding.tvFileStatus");
                        textView3.setText(this.fragment.x0(R.string.special_characters));
                        return;
                    }
                    textView = CompressFragment.asBinding(this.fragment).ripple;
                    j.d(textView, "binding.tvFileStatus");
                    str = this.fragment.x0(R.string.file_existed);
                } else {
                    textView = CompressFragment.asBinding(this.fragment).ripple;
                    j.d(textView, "binding.tvFileStatus");
                    str = "";
                }
                textView.setText(str);
            }
        }
    }
}
