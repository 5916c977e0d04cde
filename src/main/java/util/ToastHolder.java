package util;

import android.widget.Toast;

@SuppressWarnings("WeakerAccess")
public final class ToastHolder {
    public static Toast currentToast = null;
}
