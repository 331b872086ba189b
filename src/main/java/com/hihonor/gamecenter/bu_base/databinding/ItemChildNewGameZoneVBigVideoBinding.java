/*
 * Looks up and holds the child views of the big vertical video game-zone item layout with plain
 * view binding, with no data-binding variables. Either inflate overload creates the layout and
 * hands its root to bind, which resolves every required child by id in a fixed order. On success
 * bind builds the holder through the private constructor. On the first id not found it stops and
 * throws with that resource's name. The included tip layout is wrapped in its own binding class
 * rather than kept as a bare view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildNewGameZoneVBigVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as videoCardView.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final Group appInfoGroup;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View newGameZoneBottomBg;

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

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return one
   * instance.
   */
  @NonNull
  public final RoundedConstraintLayout videoCardView;

  @NonNull
  public final HwImageView videoCoverImage;

  @NonNull
  public final LinearLayout videoImgAppContainer;

  @NonNull
  public final ComListVideoPlayerView videoPlayerView;

  /**
   * Binding object for the included tip layout, created by
   * ContainerPictureLeftTopCornerLabelBinding.bind on the view found under video_zone_tip_layout.
   */
  @NonNull
  public final ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout;

  @NonNull
  public final View viewImageShadow;

  @NonNull
  public final View viewPlayerView;

  private ItemChildNewGameZoneVBigVideoBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Group appInfoGroup, @NonNull XProgressButton btnDownload,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View newGameZoneBottomBg,
      @NonNull HwTextView videoAppDescribeText, @NonNull ClickImageView videoAppIcon,
      @NonNull LinearLayout videoAppNameLayout, @NonNull HwTextView videoAppNameText,
      @NonNull HwTextView videoAppTitleText, @NonNull HwTextView videoAppTypeText,
      @NonNull RoundedConstraintLayout videoCardView, @NonNull HwImageView videoCoverImage,
      @NonNull LinearLayout videoImgAppContainer, @NonNull ComListVideoPlayerView videoPlayerView,
      @NonNull ContainerPictureLeftTopCornerLabelBinding videoZoneTipLayout,
      @NonNull View viewImageShadow, @NonNull View viewPlayerView) {
    this.rootView = rootView;
    this.appInfoGroup = appInfoGroup;
    this.btnDownload = btnDownload;
    this.layoutProviderContent = layoutProviderContent;
    this.newGameZoneBottomBg = newGameZoneBottomBg;
    this.videoAppDescribeText = videoAppDescribeText;
    this.videoAppIcon = videoAppIcon;
    this.videoAppNameLayout = videoAppNameLayout;
    this.videoAppNameText = videoAppNameText;
    this.videoAppTitleText = videoAppTitleText;
    this.videoAppTypeText = videoAppTypeText;
    this.videoCardView = videoCardView;
    this.videoCoverImage = videoCoverImage;
    this.videoImgAppContainer = videoImgAppContainer;
    this.videoPlayerView = videoPlayerView;
    this.videoZoneTipLayout = videoZoneTipLayout;
    this.viewImageShadow = viewImageShadow;
    this.viewPlayerView = viewPlayerView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildNewGameZoneVBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildNewGameZoneVBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout root, not the parent;
    // the parent only supplies layout params. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_child_new_game_zone_v_big_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildNewGameZoneVBigVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the id just tried,
    // skipping the return and reaching the throw. For example, if btn_download is absent, id
    // equals R.id.btn_download when control leaves the block.
    missingId: {
      id = R.id.app_info_group;
      // findChildViewById searches the root's descendants and skips the root, returning null when
      // no view has the id.
      Group appInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (appInfoGroup == null) {
        break missingId;
      }

      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.layout_provider_content;
      ConstraintLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      id = R.id.newGameZoneBottomBg;
      View newGameZoneBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (newGameZoneBottomBg == null) {
        break missingId;
      }

      id = R.id.video_app_describe_text;
      HwTextView videoAppDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (videoAppDescribeText == null) {
        break missingId;
      }

      id = R.id.video_app_icon;
      ClickImageView videoAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoAppIcon == null) {
        break missingId;
      }

      id = R.id.video_app_name_layout;
      LinearLayout videoAppNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAppNameLayout == null) {
        break missingId;
      }

      id = R.id.video_app_name_text;
      HwTextView videoAppNameText = ViewBindings.findChildViewById(rootView, id);
      if (videoAppNameText == null) {
        break missingId;
      }

      id = R.id.video_app_title_text;
      HwTextView videoAppTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoAppTitleText == null) {
        break missingId;
      }

      id = R.id.video_app_type_text;
      HwTextView videoAppTypeText = ViewBindings.findChildViewById(rootView, id);
      if (videoAppTypeText == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById never matches the root
      // view itself; a root of another type throws ClassCastException.
      RoundedConstraintLayout videoCardView = (RoundedConstraintLayout) rootView;

      id = R.id.video_cover_image;
      HwImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.video_img_app_container;
      LinearLayout videoImgAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoImgAppContainer == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      ComListVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_zone_tip_layout;
      View videoZoneTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoZoneTipLayout == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding, so its inner views are resolved by that
      // class's bind.
      ContainerPictureLeftTopCornerLabelBinding binding_videoZoneTipLayout = ContainerPictureLeftTopCornerLabelBinding.bind(videoZoneTipLayout);

      id = R.id.view_image_shadow;
      View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadow == null) {
        break missingId;
      }

      id = R.id.view_player_view;
      View viewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerView == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded.
      return new ItemChildNewGameZoneVBigVideoBinding((RoundedConstraintLayout) rootView,
          appInfoGroup, btnDownload, layoutProviderContent, newGameZoneBottomBg,
          videoAppDescribeText, videoAppIcon, videoAppNameLayout, videoAppNameText,
          videoAppTitleText, videoAppTypeText, videoCardView, videoCoverImage, videoImgAppContainer,
          videoPlayerView, binding_videoZoneTipLayout, viewImageShadow, viewPlayerView);
    }
    // This String shares its name with the block label, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
