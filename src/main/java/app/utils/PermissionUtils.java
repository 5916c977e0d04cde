/*
 * Asks for storage read and write access through Dexter and calls onGrant only when both are
 * granted. Otherwise it shows a cancelable dialog offering the settings or an exit, unless the
 * report shows no denials at all. A rationale request is answered by going straight on with the
 * request. onSameThread has Dexter call the listener on the thread that called check.
 */
package app.utils;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.ixvarex.zip.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import unnamed.SettingsDialogClickListener;

public final class PermissionUtils {
   public static final List<String> storagePermissions = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
         "android.permission.READ_EXTERNAL_STORAGE"});

   public static final void checkPermission(Activity activity, Function0<Unit> onGrant) {
      Dexter.withContext(activity)
         .withPermissions(storagePermissions)
         .withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
               // Nothing runs once the activity is finishing, so neither onGrant nor a dialog
               // reaches a closing screen.
               if (activity.isFinishing()) return;
               if (report != null && report.areAllPermissionsGranted()) {
                  onGrant.invoke();
               } else {
                  List<PermissionDeniedResponse> deniedResponses;
                  // The dialog is skipped only when no denied response is listed and none is
                  // permanently denied; a null report, for example, returns here without a dialog.
                  if ((report == null
                        || (deniedResponses = report.getDeniedPermissionResponses()) == null
                        || deniedResponses.isEmpty())
                        && (report == null || !report.isAnyPermissionPermanentlyDenied())) {
                     return;
                  }
                  // Permissions were denied: offer to open the settings or exit
                  Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();
                  // The holder is empty while the exit listener is built, since that listener must
                  // exist before the dialog does; it is filled right after create and before show,
                  // so a press always finds the dialog.
                  dialogRef.element = null;
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  String title = activity.getString(R.string.title_dialog_permission);
                  builder.setTitle(title);
                  String message = activity.getString(R.string.content_dialog_permission);
                  builder.setMessage(message);
                  builder.setCancelable(true);
                  SettingsDialogClickListener settingsListener = new SettingsDialogClickListener(0, activity);
                  builder.setPositiveButton("Go to settings", settingsListener);
                  // The exit listener gets the dialog through this holder once it is created
                  SettingsDialogClickListener exitListener = new SettingsDialogClickListener(1, dialogRef);
                  builder.setNegativeButton("Exit", exitListener);
                  Dialog dialog = builder.create();
                  dialogRef.element = dialog;
                  dialog.show();
               }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
               List<PermissionRequest> permissions,
               PermissionToken token
            ) {
               if (token != null) {
                  // Continuing the request, rather than showing an explanation, lets the system
                  // prompt appear now.
                  token.continuePermissionRequest();
               }
            }
         }).onSameThread()
         .check();
   }
}
