/*
 * Declares the loading screen binding: seven child views kept as final fields, plus the percent,
 * compressed and task-listener values. FragmentLoadingBindingImpl stores these values through its
 * setters and reads them when binding views or handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.loading.LoadingControls;

import com.ixmeren.mylibrary.widgets.AlphaTextView;

public abstract class FragmentLoadingBinding extends ViewDataBinding {

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView resultIcon;

  public final LinearLayout progressLayout;

  public final ProgressBar progressBar;

  public final AlphaTextView backgroundButton;

  public final TextView percentText;

  public final TextView resultText;

  /**
   * Stays null until setPercent runs; the subclass then puts the bar at 0.
   */
  public Integer mPercent;

  public Boolean mCompressed;

  public LoadingControls mTaskListener;

  /**
   * View arguments arrive in the order the subclass casts them; the progress argument is kept as
   * progressBar.
   */
  public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeIcon,
      AppCompatImageView resultIcon, LinearLayout progressLayout, ProgressBar progress,
      AlphaTextView backgroundButton, TextView percentText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.resultIcon = resultIcon;
    this.progressLayout = progressLayout;
    this.progressBar = progress;
    this.backgroundButton = backgroundButton;
    this.percentText = percentText;
    this.resultText = resultText;
  }

  public abstract void setPercent(Integer percent);

  public abstract void setCompressed(Boolean compressed);

  public abstract void setTaskListener(LoadingControls taskListener);

}
