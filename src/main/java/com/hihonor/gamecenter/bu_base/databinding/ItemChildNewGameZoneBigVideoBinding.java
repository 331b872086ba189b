/*
 * Holds typed references to the views of the big-video new-game-zone item layout, including a
 * nested binding for the corner-label include. The inflate and bind factories all end in
 * ViewDataBinding calls with R.layout.item_child_new_game_zone_big_video. The data binding library
 * maps that layout id to a concrete subclass, such as ItemChildNewGameZoneBigVideoBindingImpl,
 * which fills these fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a caller that needs a custom component must use the
 * deprecated overloads.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract because the layout-specific wiring and the dirty-flag handling live in the subclass,
 * which reaches the fields through the protected constructor.
 */
@SuppressWarnings("all")
public abstract class ItemChildNewGameZoneBigVideoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, which
   * can override visibility set on those views one by one.
   */
  @NonNull
  public final Group appInfoGroup;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final HwImageView ivVideoFullscreen;

  @NonNull
  public final HwImageView ivVideoVolume;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View newGameZoneBottomBg;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final HwTextView videoAppDescribeText;

  @NonNull
  public final ClickImageView videoAppIcon;

  @NonNull
  public final LinearLayout videoAppNameLayout;

  @NonNull
  public final HwTextView videoAppNameText;

  @NonNull
  public final HwTextView videoAppTitleText;

  @NonNull
  public final HwTextView videoAppTypeText;

  @NonNull
  public final ConstraintLayout videoCardLayout;

  @NonNull
  public final HwCardView videoCardView;

  @NonNull
  public final HwImageView videoCoverImageZoneBig;

  @NonNull
  public final ConstraintLayout videoImgAppContainer;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * A binding object, not a View; its root and fields give access to the included label layout.
   */
  @NonNull
  public final ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout;

  @NonNull
  public final View viewImageShadow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the same order as the field declarations.
   */
  protected ItemChildNewGameZoneBigVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group appInfoGroup, XProgressButton btnDownload,
      ConstraintLayout clTitle, HwImageView ivVideoFullscreen, HwImageView ivVideoVolume,
      ConstraintLayout layoutProviderContent, View newGameZoneBottomBg,
      SellingPointNewTypeLayout sellingPointNewTypeContainer, HwTextView tvTitle,
      HwTextView videoAppDescribeText, ClickImageView videoAppIcon,
      LinearLayout videoAppNameLayout, HwTextView videoAppNameText, HwTextView videoAppTitleText,
      HwTextView videoAppTypeText, ConstraintLayout videoCardLayout, HwCardView videoCardView,
      HwImageView videoCoverImageZoneBig, ConstraintLayout videoImgAppContainer,
      PlayerView videoPlayerView, ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout,
      View viewImageShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoGroup = appInfoGroup;
    this.btnDownload = btnDownload;
    this.clTitle = clTitle;
    this.ivVideoFullscreen = ivVideoFullscreen;
    this.ivVideoVolume = ivVideoVolume;
    this.layoutProviderContent = layoutProviderContent;
    this.newGameZoneBottomBg = newGameZoneBottomBg;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.tvTitle = tvTitle;
    this.videoAppDescribeText = videoAppDescribeText;
    this.videoAppIcon = videoAppIcon;
    this.videoAppNameLayout = videoAppNameLayout;
    this.videoAppNameText = videoAppNameText;
    this.videoAppTitleText = videoAppTitleText;
    this.videoAppTypeText = videoAppTypeText;
    this.videoCardLayout = videoCardLayout;
    this.videoCardView = videoCardView;
    this.videoCoverImageZoneBig = videoCoverImageZoneBig;
    this.videoImgAppContainer = videoImgAppContainer;
    this.videoPlayerView = videoPlayerView;
    this.videoZoneTipLayout = videoZoneTipLayout;
    this.viewImageShadow = viewImageShadow;
  }

  @NonNull
  public static ItemChildNewGameZoneBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildNewGameZoneBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildNewGameZoneBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library has registered
    // for this layout id.
    return ViewDataBinding.<ItemChildNewGameZoneBigVideoBinding>inflateInternal(inflater, R.layout.item_child_new_game_zone_big_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChildNewGameZoneBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the root is detached and gets no container layout
    // params.
    return ViewDataBinding.<ItemChildNewGameZoneBigVideoBinding>inflateInternal(inflater, R.layout.item_child_new_game_zone_big_video, null, false, component);
  }

  public static ItemChildNewGameZoneBigVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildNewGameZoneBigVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast assumes the
    // view's layout is R.layout.item_child_new_game_zone_big_video.
    return (ItemChildNewGameZoneBigVideoBinding)bind(component, view, R.layout.item_child_new_game_zone_big_video);
  }
}
