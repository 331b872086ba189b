/*
 * Typed access to the views of the activity_fullscreen_video layout, kept as eight final, non-null
 * fields that include a VerticalViewPager, a close icon, an app icon, name and description texts,
 * and an XProgressButton. The static inflate methods build a new view tree from
 * R.layout.activity_fullscreen_video through ViewDataBinding.inflateInternal. The bind methods
 * wrap a view that was already inflated from that layout. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload
 * that takes one. ActivityFullscreenVideoBindingImpl extends this class and passes in the concrete
 * views.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.VerticalViewPager;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ActivityFullscreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fullScreenVideoRlRoot;

  @NonNull
  public final VerticalViewPager fullScreenVideoVerticalViewpager;

  @NonNull
  public final HwImageView ivAppIcon;

  @NonNull
  public final HwImageView ivClose;

  @NonNull
  public final RelativeLayout rlAppLayout;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final XProgressButton videoDownloadBtn;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is the number of
   * observable fields the base class tracks, and ActivityFullscreenVideoBindingImpl passes 0.
   */
  protected ActivityFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fullScreenVideoRlRoot, VerticalViewPager fullScreenVideoVerticalViewpager,
      HwImageView ivAppIcon, HwImageView ivClose, RelativeLayout rlAppLayout, TextView tvAppDesc,
      HwTextView tvAppName, XProgressButton videoDownloadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenVideoRlRoot = fullScreenVideoRlRoot;
    this.fullScreenVideoVerticalViewpager = fullScreenVideoVerticalViewpager;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.rlAppLayout = rlAppLayout;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.videoDownloadBtn = videoDownloadBtn;
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing the default component explicitly, so a component set globally with
    // DataBindingUtil.setDefaultComponent is picked up here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent yet and
    // the caller must attach it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityFullscreenVideoBinding>inflateInternal(inflater, R.layout.activity_fullscreen_video, null, false, component);
  }

  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with a non-null root and attachToRoot true the new tree is added
    // to root, and with false root only supplies layout params.
    return ViewDataBinding.<ActivityFullscreenVideoBinding>inflateInternal(inflater, R.layout.activity_fullscreen_video, root, attachToRoot, component);
  }

  public static ActivityFullscreenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_fullscreen_video, because the
    // layout id passed here selects which binding class is created.
    return (ActivityFullscreenVideoBinding)bind(component, view, R.layout.activity_fullscreen_video);
  }
}
