/*
 * Timer for the trial offer that writes the seconds left into the time-left text on each tick. On
 * finish, it swaps that text for the close button so the user can leave the screen. Views are
 * looked up through the activity's cache on every callback.
 */
package billing.subscription;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.MainSubActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TrialCountdownTimer extends CountDownTimer {
    public final MainSubActivity activity;

    public TrialCountdownTimer(MainSubActivity activity, long millisinfuture, long countDownInterval) {
        super(millisinfuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        TextView textView = (TextView) activity.findViewCached(R.id.textTimeLeft);

        Intrinsics.checkNotNullExpressionValue(textView, "textTimeLeft");
        // GONE frees the text's layout space before the close button appears.
        textView.setVisibility(View.GONE);
        ImageView imageView = (AppCompatImageView) activity.findViewCached(R.id.imageClose);
        Intrinsics.checkNotNullExpressionValue(imageView, "imageClose");
        imageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) activity.findViewCached(R.id.textTimeLeft);
        Intrinsics.checkNotNullExpressionValue(textView, "textTimeLeft");
        // Whole seconds by truncating division, for example 1500 ms shows "1".
        textView.setText("" + millisUntilFinished / 1000);
    }
}
