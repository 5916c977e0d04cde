/*
 * Home screen fragment whose my-files, extract and compress entries each navigate through navigate
 * from inside a PermissionUtils.checkPermission callback. On creation it may show a bottom sheet
 * asking for SD card access; the OK button starts a folder picker with request code 4010, and
 * onActivityResult persists and stores that tree only if it is the card root. In every branch of
 * onCreatedHook, openIncomingFile then turns an ACTION_VIEW intent into a FileModel passed to
 * ExtractFileLauncher. onResume sets the header icon from stored subscription and rate flags, and
 * onBackPressedHook needs two presses within two seconds to leave.
 */
package com.ixvarex.zip.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixvarex.zip.App;
import com.ixvarex.zip.R;
import com.ixvarex.zip.ui.MainSubActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixmeren.mylibrary.widgets.RippleTextView;

import java.io.File;
import java.util.List;

import app.databinding.FragmentHomeBinding;
import app.model.FileModel;
import app.ui.dialogs.RateDialog;
import app.home.HomeActions;
import app.home.HomeNavigateAction;
import app.utils.PermissionUtils;
import app.utils.ViewsKt;

import kotlin.Unit;

import shared.util.BindingAdapters;

import ui.fragment.BaseFragment;
import util.ToastHolder;

public final class HomeFragment extends BaseFragment<FragmentHomeBinding> implements HomeActions {

    /**
     * Set by the first back press and cleared two seconds later by a posted callback; while true,
     * the next back press leaves the app.
     */
    public boolean exitPending;

    /**
     * Preferences named "SortFileName"; they hold the stored tree URI under "SDCardPermission" and
     * the "Show" flag for the SD card sheet.
     */
    public SharedPreferences pref;

    /**
     * Loaded from "is_rate_country" in onResume; decides whether the header icon opens the
     * subscription screen or the rate dialog.
     */
    public boolean isVip;

    /**
     * Empty until onResume reads "Status_Subscription"; both empty and "Not_Subscription" keep the
     * crown visible.
     */
    public String subscriptionStatus = "";

    /**
     * Only the fragment and destinationId reach the HomeNavigateAction, which gets a null bundle;
     * the click handlers call this from inside their own checkPermission callback.
     */
    public static void navigate(HomeFragment fragment, int destinationId, Bundle args, int defaultMask) {
        FragmentActivity activity = fragment.requireActivity();
        PermissionUtils.checkPermission(activity, new HomeNavigateAction(fragment, destinationId, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return requireContext().getColor(R.color.color_royal_blue);
    }

    @Override
    public void onCreatedHook() {
        // Hands this fragment, as its HomeActions, to the binding.
        getBinding().setPresenter(this);
        pref = App.getPreferencesProvider().get(requireContext(), "SortFileName");
        // The SD card prompt applies only when a card is present on API 24 or newer; otherwise the
        // incoming file is handled at once.
        if (BindingAdapters.isSdCardAvailable(requireContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String sdCardPermission = pref.getString("SDCardPermission", "");
            // A null or empty stored tree URI means access was never saved.
            if (sdCardPermission == null || sdCardPermission.isEmpty()) {
                // "Show" defaults to true and is cleared only when the user ticks the checkbox
                // before closing the sheet.
                if (pref.getBoolean("Show", true) && getActivity() != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                            requireActivity(),
                            R.style.BottomSheetDialog
                    );
                    View sheetView = requireActivity().getLayoutInflater()
                            .inflate(R.layout.dialog_request_sd_card, null);
                    bottomSheetDialog.setContentView(sheetView);

                    RippleTextView tvCancel = (RippleTextView) sheetView.findViewById(R.id.tv_cancel);
                    RippleTextView tvOk = (RippleTextView) sheetView.findViewById(R.id.tv_ok);
                    CheckBox cbShow = (CheckBox) sheetView.findViewById(R.id.cb_show);

                    if (tvCancel != null) {
                        ViewsKt.setOnSingleClickListener(tvCancel, 300L, view -> {
                            // Closing with the box ticked turns the sheet off for later launches;
                            // without it the sheet returns next time.
                            if (cbShow.isChecked())
                                pref.edit().putBoolean("Show", false)
                                        .apply();

                            bottomSheetDialog.dismiss();
                            return Unit.INSTANCE;
                        });
                    }

                    if (tvOk != null) {
                        ViewsKt.setOnSingleClickListener(tvOk, 300L, view -> {
                            if (cbShow.isChecked())
                                pref.edit().putBoolean("Show", false)
                                        .apply();

                            bottomSheetDialog.dismiss();

                            // Opens the system folder picker; its result comes back to
                            // onActivityResult with request code 4010.
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            startActivityForResult(intent, 4010);
                            return Unit.INSTANCE;
                        });
                    }
                    bottomSheetDialog.show();
                }
                // Runs right after show, without waiting for the sheet, so an incoming file is
                // handled while the sheet is still open.
                openIncomingFile();
            } else
                openIncomingFile();
        } else
            openIncomingFile();

        // isVip is whatever onResume last loaded: non-VIP users get the subscription screen with
        // showVip set, VIP users the rate dialog.
        getBinding().icon.setOnClickListener(view -> {
            if (!isVip) {
                startActivity(
                        new Intent(getActivity(), MainSubActivity.class)
                                .putExtra("showVip", true)
                );
            } else {
                new RateDialog(getActivity()).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so the icon follows the current stored values.
        subscriptionStatus = BindingAdapters.getString(
                "Status_Subscription",
                getActivity()
        );
        isVip = BindingAdapters.getBoolean(
                "is_rate_country",
                getActivity()
        );
        // Non-VIP: the crown stays visible only while the status is empty or "Not_Subscription".
        // VIP: the star stays visible until "is_rate" is true.
        if (!isVip) {
            getBinding().icon.setImageResource(R.drawable.my_crown);
            if (!subscriptionStatus.equals("Not_Subscription") && !subscriptionStatus.equals("")) {
                getBinding().icon.setVisibility(View.GONE);
                return;
            }
        } else {
            getBinding().icon.setImageResource(R.drawable.ic_star1);
            if (BindingAdapters.getBoolean(
                    "is_rate",
                    getActivity()
            )) {
                getBinding().icon.setVisibility(View.GONE);
                return;
            }
        }
        getBinding().icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartHook() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // Only a successful result from the 4010 picker that carries a URI is handled; anything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 4010
                && data != null
                && data.getData() != null) {
            requireActivity().grantUriPermission(
                    requireActivity().getPackageName(),
                    data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            // Persisting the grant keeps access to the tree across process restarts.
            requireActivity().getContentResolver()
                    .takePersistableUriPermission(
                            data.getData(),
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_READ_URI_PERMISSION
                    );
            String sdCardPath = BindingAdapters.getSdCardFile(requireContext()).getAbsolutePath();
            List<UriPermission> uriPermissions = requireContext().getContentResolver()
                    .getPersistedUriPermissions();

            // Any exception while comparing or storing is swallowed, leaving the stored preference
            // unchanged.
            try {
                // Nothing is stored while the app holds no persisted grant.
                if (uriPermissions.size() > 0) {
                    UriPermission uriPermission = uriPermissions.get(0);
                    // Example: for card path /storage/ABCD-1234 the last segment is ABCD-1234, so
                    // the picked URI must end in /ABCD-1234%3A, with %3A the encoded colon of a
                    // volume root, before it is saved.
                    String uriSdCardPath = data.getData().toString();

                    // The granted tree must point at the root of the SD card volume
                    if (uriSdCardPath
                            .substring(uriSdCardPath.lastIndexOf("/") + 1).equals(
                            sdCardPath.substring(
                                    sdCardPath.lastIndexOf("/") + 1
                            ) + "%3A")
                    ) {
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("SDCardPermission", uriSdCardPath);
                        editor.apply();

                    } else {
                        // A different folder shows the wrong-path toast and stores nothing, so a
                        // later onCreatedHook prompts again if "Show" is still true.
                        if (getContext() != null) {
                            Context context = requireContext();
                            String message = getString(R.string.error_wrong_path_sdcard);
                            // Same toast reuse as in onBackPressedHook.
                            if (Build.VERSION.SDK_INT < 30
                                    && ToastHolder.toast != null
                                    && ToastHolder.toast.getView() != null) {
                                ToastHolder.toast.setText(message);
                            } else {
                                ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                            }
                            Toast toast = ToastHolder.toast;
                            if (toast != null) {
                                toast.show();
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each entry point navigates only from inside checkPermission's callback.
     */
    @Override
    public void onMyFilesClicked() {
        PermissionUtils.checkPermission(requireActivity(), () -> {
            navigate(this, R.id.action_homeFragment_to_myFileFragment, null, 2);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onExtractClicked() {
        PermissionUtils.checkPermission(requireActivity(), () -> {
            navigate(this, R.id.action_homeFragment_to_extractSelectFragment, null, 2);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCompressClicked() {
        PermissionUtils.checkPermission(requireActivity(), () -> {
            navigate(this, R.id.action_homeFragment_to_compresSelectFragment, null, 2);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackPressedHook() {
        // Second press within two seconds: go to the launcher home screen and finish the activity.
        if (exitPending) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            // First press: arm the flag, show the hint and clear the flag two seconds later.
            exitPending = true;
            Context context = requireContext();
            String message = getString(R.string.text_press_to_exit);
            // Reuse the current toast where the platform still allows updating it
            if (Build.VERSION.SDK_INT < 30
                    && ToastHolder.toast != null
                    && ToastHolder.toast.getView() != null) {
                ToastHolder.toast.setText(message);
            } else {
                ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            }
            Toast toast = ToastHolder.toast;
            if (toast != null) {
                toast.show();
            }
            // Posted on the main looper so the reset runs on the UI thread; a press after 2000 ms
            // counts as a first press again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                exitPending = false;
            }, 2000L);
        }
    }

    /**
     * Handles a file the activity was opened with through ACTION_VIEW; does nothing for other
     * intents or when the fragment has no activity.
     */
    public final void openIncomingFile() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null
                    && Intent.ACTION_VIEW.equals(intent.getAction())
                    && intent.getData() != null) {
                Context context = requireContext();
                Uri data = intent.getData();

                // Resolve the file path behind the content URI through its _data column
                String path = null;
                Cursor cursor = null;
                try {
                    String[] projection = {"_data"};
                    // A failing query or a missing _data column throws a RuntimeException, which
                    // is caught and leaves path null so nothing opens.
                    cursor = context.getContentResolver().query(data, projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        // On an empty cursor getString throws, which the same catch absorbs.
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                    }
                } catch (RuntimeException e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (path != null) {
                    File file = new File(path);

                    // A path that no longer exists returns before the action is cleared, so the
                    // intent still carries ACTION_VIEW.
                    if (!file.exists()) return;

                    String name;
                    try {
                        // Example: /storage/emulated/0/a.zip yields a.zip; getName is only the
                        // fallback.
                        name = file.getAbsolutePath()
                                .substring(
                                        file.getAbsolutePath()
                                                .lastIndexOf("/") + 1);
                    } catch (Exception e) {
                        name = file.getName();
                        if (name == null) {
                            name = "";
                        }
                    }
                    // Built from the resolved file's name, absolute path, size and modification
                    // time.
                    FileModel fileModel = new FileModel(
                            name, file.getAbsolutePath(),
                            file.length(), 0, file.lastModified(), false, 0, 64
                    );
                    PermissionUtils.checkPermission(
                            requireActivity(),
                            new ExtractFileLauncher(fileModel, this)
                    );
                }
                // Clearing the action stops a later call from handling the same intent again; this
                // also runs when the path could not be resolved.
                intent.setAction("");
            }
        }
    }
}
