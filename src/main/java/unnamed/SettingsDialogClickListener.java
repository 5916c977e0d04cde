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

    public SettingsDialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    // type 0: open the app's system settings page, type 1: dismiss the dialog
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        if (i2 != 0) {
            if (i2 == 1) {
                AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) ((Ref.ObjectRef) this.target).element;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            }
            throw null;
        }
        Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(268435456);
        Activity activity = (Activity) this.target;
        Intent data = addFlags.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
        Intrinsics.checkNotNullExpressionValue(data, "Intent(Settings.ACTION_A\u2026ntext.packageName, null))");
        activity.startActivity(data);
    }
}
