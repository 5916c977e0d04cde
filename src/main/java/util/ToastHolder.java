/*
 * Keeps one shared toast so a new message replaces the current one rather than queueing another;
 * BaseFragment cancels and clears it on destroy.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

@SuppressWarnings("WeakerAccess")
public final class ToastHolder {
    public static Toast currentToast = null;
    public static Toast toast = null;

    // Reuses the shown toast where the platform still allows updating it
    public static void showToast(Context context, String message) {
        if (Build.VERSION.SDK_INT < 30 && currentToast != null && currentToast.getView() != null) {
            currentToast.setText(message);
        } else {
            // The previous toast is not cancelled here; only the reference is replaced.
            currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        currentToast.show();
    }
}
