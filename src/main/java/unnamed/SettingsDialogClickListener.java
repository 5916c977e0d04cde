/*
 * Dialog button handler whose target depends on its type. It is either an Activity used to open
 * this app's system settings page, or a Ref.ObjectRef holding an AlertDialog to dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public final Object target;

    public SettingsDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // type 0: open the app's system settings page, type 1: dismiss the dialog
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.type != 0) {
            if (this.type == 1) {
                // The dialog is read from the ref at click time, so the ref can be filled after
                // this listener is created; a null element fails checkNotNull.
                AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) ((Ref.ObjectRef) this.target).element;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            throw null;
        }
        // The NEW_TASK flag and a package URI built from the activity's package name select this
        // app's details screen.
        Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = (Activity) this.target;
        Intent data = addFlags.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
        Intrinsics.checkNotNullExpressionValue(data, "Intent(Settings.ACTION_A\u2026ntext.packageName, null))");
        activity.startActivity(data);
    }
}
