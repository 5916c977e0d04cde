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

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final LinearLayout progressLayout;

  public final ProgressBar progressBar;

  public final AlphaTextView titleText;

  public final TextView percentText;

  public final TextView sizeText;

  public Integer mPercent;

  public Boolean mCompressed;

  public LoadingControls mTaskListener;

  public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, LinearLayout progressLayout, ProgressBar progress,
      AlphaTextView titleText, TextView percentText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressLayout = progressLayout;
    this.progressBar = progress;
    this.titleText = titleText;
    this.percentText = percentText;
    this.sizeText = sizeText;
  }

  public abstract void setPercent(Integer percent);

  public abstract void setCompressed(Boolean compressed);

  public abstract void setTaskListener(LoadingControls taskListener);

}
