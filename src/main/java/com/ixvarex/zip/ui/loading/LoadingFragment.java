/*
 * Shows the progress of a compress or extract task and its outcome, then navigates away. On
 * creation it binds percent 0, itself as the task listener and the compress flag, and observes the
 * shared view model's task events through LoadingStateObserver. Cancel and back both set
 * ZipService's static cancel flag and the view model's isCancelled before navigating up. On resume
 * it reads ZipService.lastEvent, so a task that ended while the screen was not resumed still
 * reaches showResult, which clears that event, fills the bar, and after 600 ms shows the message
 * and navigates.
 */
package com.ixvarex.zip.ui.loading;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixvarex.zip.App;
import com.ixvarex.zip.R;
import com.ixvarex.zip.service.ZipService;
import com.ixvarex.zip.viewmodels.ActivityViewModel;
import com.ixmeren.mylibrary.widgets.AlphaTextView;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import ui.fragment.BaseFragment;
import com.shared.android.util.AppUtils;
import app.databinding.FragmentLoadingBinding;
import app.model.Event;
import app.model.StorageLocation;
import app.ui.dialogs.RateDialog;
import app.loading.LoadingControls;
import app.loading.LoadingStateObserver;

import shared.util.BindingAdapters;

public final class LoadingFragment extends BaseFragment<FragmentLoadingBinding> implements LoadingControls {

    /**
     * Scoped to the host activity through the store and factory suppliers, so the same
     * ActivityViewModel instance is shared across the activity's fragments; it is resolved on the
     * first getValue, which calls requireActivity and so needs the fragment attached.
     */
    public final Lazy activityViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ActivityViewModel.class),
            new ViewModelStoreSupplier(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ViewModelFactorySupplier(this));

    public static final int INITIAL_PROGRESS = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }

    public final ActivityViewModel getActivityViewModel() {
        return (ActivityViewModel) this.activityViewModelLazy.getValue();
    }

    @Override
    public void onCreatedHook() {
        // Binding starts at INITIAL_PROGRESS, before any task event arrives.
        this.getBinding().setPercent(INITIAL_PROGRESS);
        this.getBinding().setTaskListener(this);
        this.getBinding().setCompressed(this.getActivityViewModel().isCompress);
        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed.
        this.getActivityViewModel().taskLiveData.observe(this.getViewLifecycleOwner(), new LoadingStateObserver<>(this));
    }

    /**
     * When detached, falls back to the application's resources, and to a fixed color when
     * App.instance is also null.
     */
    @Override
    public int getStatusBarColor() {
        if (this.getContext() != null) {
            return getResources().getColor(R.color.cod_gray, null);
        } else {
            Application application = App.instance;
            if (application == null) {
                return Color.parseColor("#101010");
            } else {
                Resources resources = application.getResources();
                return resources.getColor(R.color.cod_gray, null);
            }
        }
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onBackPressedHook() {
        AppCompatImageView ivClose = this.getBinding().closeIcon;
        // Back is ignored once the close icon is hidden, as showResult does when a task has
        // finished, so a completed task is not flagged as cancelled.
        if (AppUtils.isHidden(ivClose)) {
            return;
        }
        ZipService.cancelRequested = true;
        this.getActivityViewModel().isCancelled = true;
        this.navigateUp(R.id.loadingFragment);
    }

    @Override
    public void cancel() {
        ZipService.cancelRequested = true;
        this.getActivityViewModel().isCancelled = true;
        this.navigateUp(R.id.loadingFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only DONE and ERROR are handled here; other statuses leave updates to the task observer.
        switch (ZipService.lastEvent.status) {
            case DONE:
                this.showResult(false);
                break;
            case ERROR:
                this.showResult(true);
                break;
            default:
        }
    }

    /**
     * isError selects the error strings and navigation up instead of forward navigation.
     */
    public final void showResult(final boolean isError) {
        // Reset the stored event
        ZipService.lastEvent = new Event(null, 0, null, 7);
        // The bar jumps to 100 at once; the delayed block repeats this before hiding the progress
        // layout.
        this.updateProgress(100);
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The fragment may be detached or the activity finishing after the 600 ms delay;
                // then no view or navigation work is done.
                if (LoadingFragment.this.getActivity() != null) {
                    Activity activity = LoadingFragment.this.requireActivity();
                    if (!activity.isFinishing() && LoadingFragment.this.getContext() != null) {
                        final LoadingFragment fragment = LoadingFragment.this;
                        fragment.updateProgress(100);
                        AppCompatImageView ivClose = fragment.getBinding().closeIcon;
                        AppUtils.hide(ivClose);
                        AlphaTextView tvBackground = fragment.getBinding().backgroundButton;
                        AppUtils.hide(tvBackground);
                        LinearLayout llProgress = fragment.getBinding().progressLayout;
                        AppUtils.hide(llProgress);
                        if (fragment.getContext() != null) {
                            // Compress success shows compressed, compress failure result_error,
                            // extract success extracted, extract failure error.
                            String msg = fragment.getActivityViewModel().isCompress ? (isError ? fragment.getString(R.string.result_error) : fragment.getString(R.string.compressed)) : (isError ? fragment.getString(R.string.error) : fragment.getString(R.string.extracted));
                            TextView tvResult = fragment.getBinding().resultText;
                            tvResult.setText(msg);
                            AppUtils.show(tvResult);
                        }

                        if (!isError) {
                            // A MY_FILE source returns to the my-file screen with the Loading
                            // argument set to true; any other source goes home.
                            if (fragment.getActivityViewModel().sourceType == StorageLocation.MY_FILE) {
                                fragment.navigateTo(R.id.loadingFragment, R.id.action_loadingFragment_to_myFileFragment, BundleKt.bundleOf(new Pair[]{new Pair<>("Loading", Boolean.TRUE)}));
                            } else {
                                fragment.navigateTo(R.id.loadingFragment, R.id.action_loadingFragment_to_homeFragment);
                            }

                            // Count finished tasks and offer the rating dialog during the first nine
                            if (BindingAdapters.getBoolean("is_rate_country", fragment.getActivity())) {
                                Context context = fragment.getActivity();
                                // The success count in the ZIP&UNZIP preferences rises by one per
                                // successful task while is_rate_country holds: a stored 8 becomes
                                // 9 and the dialog may show, a stored 9 becomes 10 and it no
                                // longer does; is_rate true also suppresses it.
                                int count = context.getSharedPreferences("ZIP&UNZIP", 0).getInt("count_rate", 0) + 1;
                                SharedPreferences.Editor editor = context.getSharedPreferences("ZIP&UNZIP", 0).edit();
                                editor.putInt("count_rate", count);
                                editor.apply();
                                if (count < 10 && !context.getSharedPreferences("ZIP&UNZIP", 0).getBoolean("is_rate", false)) {
                                    (new RateDialog(context)).show();
                                }
                            }
                        } else {
                            // The flag on the shared view model tells the previous screen that the
                            // task failed.
                            fragment.getActivityViewModel().hasError = true;
                            fragment.navigateUp(R.id.loadingFragment);
                        }

                    }
                }
            }
        }, 600L);
    }

    @Override
    public void onStartHook() {
    }

    @Override
    public void dismiss() {
        this.getActivityViewModel().hasNavigatedHome = true;
        this.navigateTo(R.id.loadingFragment, R.id.action_loadingFragment_to_homeFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the progress layout, hides the result text and icon, and caps the percent at 100: 130
     * becomes 100, while values below 0 pass through unchanged.
     */
    public final void updateProgress(int progress) {
        LinearLayout llProgress = this.getBinding().progressLayout;
        AppUtils.show(llProgress);
        TextView tvResult = this.getBinding().resultText;
        AppUtils.hide(tvResult);
        AppCompatImageView ivResult = this.getBinding().resultIcon;
        AppUtils.hide(ivResult);
        this.getBinding().setPercent(progress <= 100 ? progress : 100);
    }

}
