package app.archive.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertController;

import com.ixvarex.zip.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import u.j;
import u.k.d;
import u.o.b.n;

import unnamed.SettingsDialogClickListener;

public final class PermissionHelper {
   public static final List<String> storagePermissions = d.b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
         "android.permission.READ_EXTERNAL_STORAGE"});

   public static final void checkStoragePermission(Activity activity, u.o.a.a<j> onGrant) {
      Dexter.withContext(activity)
         .withPermissions(storagePermissions)
         .withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
               if (activity.isFinishing()) return;
               if (report != null && report.areAllPermissionsGranted()) {
                  onGrant.a();
               } else {
                  List<PermissionDeniedResponse> deniedResponses;
                  if ((report == null
                        || (deniedResponses = report.getDeniedPermissionResponses()) == null
                        || deniedResponses.isEmpty())
                        && (report == null || !report.isAnyPermissionPermanentlyDenied())) {
                     return;
                  }
                  // Permissions were denied: offer to open the settings or exit
                  n dialogRef = new n<>();
                  dialogRef.e = null;
                  q.b.c.d.a builder = new q.b.c.d.a(activity);
                  String title = activity.getString(R.string.title_dialog_permission);
                  builder.a.d = title;
                  String message = activity.getString(R.string.content_dialog_permission);
                  AlertController.b params = builder.a;
                  params.f = message;
                  params.k = true;
                  SettingsDialogClickListener settingsListener = new SettingsDialogClickListener(0, activity);
                  params.g = "Go to settings";
                  params.h = settingsListener;
                  // The exit listener gets the dialog through this holder once it is created
                  SettingsDialogClickListener exitListener = new SettingsDialogClickListener(1, dialogRef);
                  params.i = "Exit";
                  params.j = exitListener;
                  Dialog dialog = builder.a();
                  dialogRef.e = dialog;
                  dialog.show();
               }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
               List<PermissionRequest> permissions,
               PermissionToken token
            ) {
               if (token != null) {
                  token.continuePermissionRequest();
               }
            }
         }).onSameThread()
         .check();
   }
}
