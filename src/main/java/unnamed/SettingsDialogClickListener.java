package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
                q.b.c.m dialog = (q.b.c.d) ((u.o.b.n) this.target).e;
                u.o.b.j.c(dialog);
                dialog.dismiss();
                return;
            }
            throw null;
        }
        Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(268435456);
        Activity activity = (Activity) this.target;
        Intent data = addFlags.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
        u.o.b.j.d(data, "Intent(Settings.ACTION_A\u2026ntext.packageName, null))");
        activity.startActivity(data);
    }
}
