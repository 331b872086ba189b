/*
 * Typed access to the ten views of the activity_horizontal_video layout. These are a
 * SafeStyledPlayerView, a volume icon, the position, separator and duration texts, and an app-info
 * block holding an icon, name and type texts and an XProgressButton. The inflate methods create a
 * fresh tree from R.layout.activity_horizontal_video through ViewDataBinding.inflateInternal. The
 * bind methods wrap a view already inflated from that layout. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 * ActivityHorizontalVideoBindingImpl supplies the concrete views. The root view has no field here
 * and is reached through getRoot().
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityHorizontalVideoBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout that groups the icon, name, type and download button, separate from the
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout appInfoLayout;

  @NonNull
  public final HwImageView ivVolume;

  @NonNull
  public final HwTextView tvDuration;

  @NonNull
  public final HwTextView tvPosition;

  @NonNull
  public final HwTextView tvSeparate;

  @NonNull
  public final HwImageView videoAppIcon;

  @NonNull
  public final HwTextView videoAppNameText;

  @NonNull
  public final HwTextView videoAppTypeText;

  @NonNull
  public final XProgressButton videoDownloadBtn;

  @NonNull
  public final SafeStyledPlayerView videoPlayerView;

  /**
   * Stores each view argument in its same-named field. _localFieldCount tells the base class how
   * many observable fields to watch, and ActivityHorizontalVideoBindingImpl passes 0.
   */
  protected ActivityHorizontalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appInfoLayout, HwImageView ivVolume, HwTextView tvDuration,
      HwTextView tvPosition, HwTextView tvSeparate, HwImageView videoAppIcon,
      HwTextView videoAppNameText, HwTextView videoAppTypeText, XProgressButton videoDownloadBtn,
      SafeStyledPlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoLayout = appInfoLayout;
    this.ivVolume = ivVolume;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.tvSeparate = tvSeparate;
    this.videoAppIcon = videoAppIcon;
    this.videoAppNameText = videoAppNameText;
    this.videoAppTypeText = videoAppTypeText;
    this.videoDownloadBtn = videoDownloadBtn;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public static ActivityHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so a component registered with
    // DataBindingUtil.setDefaultComponent applies without being passed in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller is responsible for adding binding.getRoot()
    // to a window or container.
    return ViewDataBinding.<ActivityHorizontalVideoBinding>inflateInternal(inflater, R.layout.activity_horizontal_video, null, false, component);
  }

  @NonNull
  public static ActivityHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root, and with false root only
    // provides layout params, as with LayoutInflater.
    return ViewDataBinding.<ActivityHorizontalVideoBinding>inflateInternal(inflater, R.layout.activity_horizontal_video, root, attachToRoot, component);
  }

  public static ActivityHorizontalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHorizontalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_horizontal_video, since that layout id decides
    // which binding class bind creates before the cast.
    return (ActivityHorizontalVideoBinding)bind(component, view, R.layout.activity_horizontal_video);
  }
}
