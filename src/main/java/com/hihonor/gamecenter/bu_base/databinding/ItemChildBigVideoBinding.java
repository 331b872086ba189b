/*
 * Abstract ViewDataBinding for the item_child_big_video layout that exposes seventeen views as
 * final fields. They include the card view, a PlayerView with play, volume and fullscreen icons, a
 * cover image and shadow, the app icon and text views, and a download button inside a button
 * group. A subclass resolves the views and passes them to the protected constructor. inflate and
 * bind overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with the
 * item_child_big_video layout id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildBigVideoBinding extends ViewDataBinding {
  @NonNull
  public final Group appInfoGroup;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout btnGroup;

  @NonNull
  public final HwImageView ivVideoFullscreen;

  @NonNull
  public final HwImageView ivVideoPlay;

  @NonNull
  public final HwImageView ivVideoVolume;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View newGameZoneBottomBg;

  @NonNull
  public final HwTextView videoAppDescribeText;

  @NonNull
  public final ClickImageView videoAppIcon;

  @NonNull
  public final HwTextView videoAppNameText;

  @NonNull
  public final HwTextView videoAppTitleText;

  @NonNull
  public final HwTextView videoAppTypeText;

  @NonNull
  public final HwCardView videoCardView;

  @NonNull
  public final HwImageView videoCoverImageZoneBig;

  @NonNull
  public final PlayerView videoPlayerView;

  @NonNull
  public final View viewImageShadow;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views in the layout,
   * so a subclass must pass each view in the matching position; several neighbours share a type
   * (HwTextView, HwImageView), so swapping two of them would still compile but would fill the
   * wrong fields.
   */
  protected ItemChildBigVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group appInfoGroup, XProgressButton btnDownload, ConstraintLayout btnGroup,
      HwImageView ivVideoFullscreen, HwImageView ivVideoPlay, HwImageView ivVideoVolume,
      ConstraintLayout layoutProviderContent, View newGameZoneBottomBg,
      HwTextView videoAppDescribeText, ClickImageView videoAppIcon, HwTextView videoAppNameText,
      HwTextView videoAppTitleText, HwTextView videoAppTypeText, HwCardView videoCardView,
      HwImageView videoCoverImageZoneBig, PlayerView videoPlayerView, View viewImageShadow) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoGroup = appInfoGroup;
    this.btnDownload = btnDownload;
    this.btnGroup = btnGroup;
    this.ivVideoFullscreen = ivVideoFullscreen;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoVolume = ivVideoVolume;
    this.layoutProviderContent = layoutProviderContent;
    this.newGameZoneBottomBg = newGameZoneBottomBg;
    this.videoAppDescribeText = videoAppDescribeText;
    this.videoAppIcon = videoAppIcon;
    this.videoAppNameText = videoAppNameText;
    this.videoAppTitleText = videoAppTitleText;
    this.videoAppTypeText = videoAppTypeText;
    this.videoCardView = videoCardView;
    this.videoCoverImageZoneBig = videoCoverImageZoneBig;
    this.videoPlayerView = videoPlayerView;
    this.viewImageShadow = viewImageShadow;
  }

  @NonNull
  public static ItemChildBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call gives the same result as the four-argument
    // overload given that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_child_big_video with the given parent and attach flag, and the type argument
    // fixes the returned binding's type.
    return ViewDataBinding.<ItemChildBigVideoBinding>inflateInternal(inflater, R.layout.item_child_big_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChildBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemChildBigVideoBinding>inflateInternal(inflater, R.layout.item_child_big_video, null, false, component);
  }

  public static ItemChildBigVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildBigVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for the item_child_big_video layout id; the
    // view passed in is expected to come from that layout.
    return (ItemChildBigVideoBinding)bind(component, view, R.layout.item_child_big_video);
  }
}
