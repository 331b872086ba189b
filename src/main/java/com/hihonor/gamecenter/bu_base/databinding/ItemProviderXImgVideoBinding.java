/*
 * Holds typed references to every view with an id in the item_provider_x_img_video layout, so
 * callers skip repeated lookups. Both inflate overloads end in bind. bind resolves each id under
 * the root in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. The root itself must be a RoundedConstraintLayout, because bind
 * casts it and stores it twice, as rootView and as cvImgVideo. Every field is final and set once
 * in the private constructor, so an instance only exists once all the views were found.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.exoplayer.ui.PlayerView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.LabelLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderXImgVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as cvImgVideo.
   */
  @NonNull
  private final RoundedConstraintLayout rootView;

  /**
   * ConstraintLayout helper that draws nothing; its position follows the views it references in
   * the layout, and other views can be constrained against it.
   */
  @NonNull
  public final Barrier btnBarrier;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwTextView btnLink;

  @NonNull
  public final ConstraintLayout clPlayWhileDownloadStyle1;

  @NonNull
  public final LinearLayout containerImgVideoAppInfo;

  /**
   * Not looked up by id: bind assigns the cast root here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final RoundedConstraintLayout cvImgVideo;

  /**
   * ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout XML.
   */
  @NonNull
  public final Group gpApp;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivImageCover;

  @NonNull
  public final HwImageView ivSellPointImage;

  /**
   * Typed only as View, so callers that need a subtype API must cast it themselves.
   */
  @NonNull
  public final View ivVideoPlay;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final LabelLayout llLabel;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvH5Desc;

  @NonNull
  public final HwTextView tvH5Name;

  @NonNull
  public final HwTextView tvPlayWhileDownload;

  @NonNull
  public final PlayerView videoPlayerView;

  @NonNull
  public final View viewImageShadowBottom;

  @NonNull
  public final View viewImageShadowXImgVideo;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores each
   * argument unchanged, without further checks.
   */
  private ItemProviderXImgVideoBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull Barrier btnBarrier, @NonNull XProgressButton btnDownload,
      @NonNull HwTextView btnLink, @NonNull ConstraintLayout clPlayWhileDownloadStyle1,
      @NonNull LinearLayout containerImgVideoAppInfo, @NonNull RoundedConstraintLayout cvImgVideo,
      @NonNull Group gpApp, @NonNull ClickImageView ivAppIcon, @NonNull HwImageView ivImageCover,
      @NonNull HwImageView ivSellPointImage, @NonNull View ivVideoPlay,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull LabelLayout llLabel,
      @NonNull SellingPointLayout sellingPointContainer,
      @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull HwTextView tvH5Desc,
      @NonNull HwTextView tvH5Name, @NonNull HwTextView tvPlayWhileDownload,
      @NonNull PlayerView videoPlayerView, @NonNull View viewImageShadowBottom,
      @NonNull View viewImageShadowXImgVideo) {
    this.rootView = rootView;
    this.btnBarrier = btnBarrier;
    this.btnDownload = btnDownload;
    this.btnLink = btnLink;
    this.clPlayWhileDownloadStyle1 = clPlayWhileDownloadStyle1;
    this.containerImgVideoAppInfo = containerImgVideoAppInfo;
    this.cvImgVideo = cvImgVideo;
    this.gpApp = gpApp;
    this.ivAppIcon = ivAppIcon;
    this.ivImageCover = ivImageCover;
    this.ivSellPointImage = ivSellPointImage;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutProviderContent = layoutProviderContent;
    this.llLabel = llLabel;
    this.sellingPointContainer = sellingPointContainer;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvH5Desc = tvH5Desc;
    this.tvH5Name = tvH5Name;
    this.tvPlayWhileDownload = tvPlayWhileDownload;
    this.videoPlayerView = videoPlayerView;
    this.viewImageShadowBottom = viewImageShadowBottom;
    this.viewImageShadowXImgVideo = viewImageShadowXImgVideo;
  }

  /**
   * Returns the view passed to bind, already typed as RoundedConstraintLayout because bind cast
   * it.
   */
  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to be
   * resolved against and are not applied.
   */
  @NonNull
  public static ItemProviderXImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but always passes false so the
   * returned view is the layout root rather than the parent; attaching is then done by hand with
   * addView. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemProviderXImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider_x_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; a null result breaks out of the labeled block with id
   * still holding the failed id, so the code after the block names that view. For example, if
   * btn_barrier resolves but btn_download does not, the block exits at the second lookup and the
   * message reports btn_download, leaving every later id unchecked.
   */
  @NonNull
  public static ItemProviderXImgVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so it always points at the view being searched for,
      // which is the value the error path reads.
      id = R.id.btn_barrier;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // an incompatible class throws ClassCastException instead of breaking out.
      Barrier btnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_link;
      HwTextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.cl_play_while_download_style_1;
      ConstraintLayout clPlayWhileDownloadStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (clPlayWhileDownloadStyle1 == null) {
        break missingId;
      }

      id = R.id.container_img_video_app_info;
      LinearLayout containerImgVideoAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerImgVideoAppInfo == null) {
        break missingId;
      }

      // Cast rather than searched for, since findChildViewById only looks below the root; a root
      // of any other type throws ClassCastException here.
      RoundedConstraintLayout cvImgVideo = (RoundedConstraintLayout) rootView;

      id = R.id.gp_app;
      Group gpApp = ViewBindings.findChildViewById(rootView, id);
      if (gpApp == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      HwImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.iv_sell_point_image;
      HwImageView ivSellPointImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSellPointImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      View ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout_provider_content;
      ConstraintLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LabelLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      id = R.id.selling_point_new_type_container;
      SellingPointNewTypeLayout sellingPointNewTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointNewTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_h5_desc;
      HwTextView tvH5Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Desc == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      HwTextView tvH5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_play_while_download;
      HwTextView tvPlayWhileDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayWhileDownload == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.view_image_shadow_bottom;
      View viewImageShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowBottom == null) {
        break missingId;
      }

      id = R.id.view_image_shadow_x_img_video;
      View viewImageShadowXImgVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowXImgVideo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again to fill the
      // rootView parameter.
      return new ItemProviderXImgVideoBinding((RoundedConstraintLayout) rootView, btnBarrier,
          btnDownload, btnLink, clPlayWhileDownloadStyle1, containerImgVideoAppInfo, cvImgVideo,
          gpApp, ivAppIcon, ivImageCover, ivSellPointImage, ivVideoPlay, layoutProviderContent,
          llLabel, sellingPointContainer, sellingPointNewTypeContainer, tvAppName, tvDesc,
          tvH5Desc, tvH5Name, tvPlayWhileDownload, videoPlayerView, viewImageShadowBottom,
          viewImageShadowXImgVideo);
    }
    // Turns the numeric id of the first missing view into its resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
