/*
 * Holds typed references to the views of the horizontal-video new-game-zone item layout, plus a
 * nested binding for its corner-label include. Unlike the big-video binding, it has a
 * RoundedConstraintLayout as the provider container and a ConstraintLayout name row, and it has no
 * title, card or group fields. All factories end in ViewDataBinding calls with
 * R.layout.item_child_new_game_zone_h_video, and the data binding library picks the concrete
 * subclass for that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract: the subclass chosen for the layout id fills the fields through the protected
 * constructor and supplies the rebind logic.
 */
@SuppressWarnings("all")
public abstract class ItemChildNewGameZoneHVideoBinding extends ViewDataBinding {
  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwImageView ivVideoFullscreen;

  @NonNull
  public final HwImageView ivVideoVolume;

  /**
   * Typed as RoundedConstraintLayout, unlike the ConstraintLayout with the same name in the
   * big-video binding.
   */
  @NonNull
  public final RoundedConstraintLayout layoutProviderContent;

  @NonNull
  public final View newGameZoneBottomBg;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView videoAppDescribeText;

  @NonNull
  public final ClickImageView videoAppIcon;

  @NonNull
  public final ConstraintLayout videoAppNameLayout;

  @NonNull
  public final HwTextView videoAppNameText;

  @NonNull
  public final HwTextView videoAppTitleText;

  @NonNull
  public final HwTextView videoAppTypeText;

  @NonNull
  public final HwImageView videoCoverImageZoneBig;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * A binding object for the included label layout rather than a View.
   */
  @NonNull
  public final ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout;

  @NonNull
  public final View viewImageShadow;

  /**
   * Arguments follow the field declaration order. _localFieldCount goes to ViewDataBinding, which
   * uses it as the number of observable fields to track.
   */
  protected ItemChildNewGameZoneHVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XProgressButton btnDownload, HwImageView ivVideoFullscreen,
      HwImageView ivVideoVolume, RoundedConstraintLayout layoutProviderContent,
      View newGameZoneBottomBg, SellingPointNewTypeLayout sellingPointNewTypeContainer,
      HwTextView videoAppDescribeText, ClickImageView videoAppIcon,
      ConstraintLayout videoAppNameLayout, HwTextView videoAppNameText,
      HwTextView videoAppTitleText, HwTextView videoAppTypeText,
      HwImageView videoCoverImageZoneBig, PlayerView videoPlayerView,
      ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout, View viewImageShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.ivVideoFullscreen = ivVideoFullscreen;
    this.ivVideoVolume = ivVideoVolume;
    this.layoutProviderContent = layoutProviderContent;
    this.newGameZoneBottomBg = newGameZoneBottomBg;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.videoAppDescribeText = videoAppDescribeText;
    this.videoAppIcon = videoAppIcon;
    this.videoAppNameLayout = videoAppNameLayout;
    this.videoAppNameText = videoAppNameText;
    this.videoAppTitleText = videoAppTitleText;
    this.videoAppTypeText = videoAppTypeText;
    this.videoCoverImageZoneBig = videoCoverImageZoneBig;
    this.videoPlayerView = videoPlayerView;
    this.videoZoneTipLayout = videoZoneTipLayout;
    this.viewImageShadow = viewImageShadow;
  }

  @NonNull
  public static ItemChildNewGameZoneHVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildNewGameZoneHVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildNewGameZoneHVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library has registered
    // for this layout id.
    return ViewDataBinding.<ItemChildNewGameZoneHVideoBinding>inflateInternal(inflater, R.layout.item_child_new_game_zone_h_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChildNewGameZoneHVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached root without container layout params.
    return ViewDataBinding.<ItemChildNewGameZoneHVideoBinding>inflateInternal(inflater, R.layout.item_child_new_game_zone_h_video, null, false, component);
  }

  public static ItemChildNewGameZoneHVideoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildNewGameZoneHVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.item_child_new_game_zone_h_video.
    return (ItemChildNewGameZoneHVideoBinding)bind(component, view, R.layout.item_child_new_game_zone_h_video);
  }
}
