/*
 * Holds typed references to the thirteen views of the item_child_comment_wall_h_srcoll layout: a
 * download button, a rating bar, three ClickImageViews, four text views, three plain Views and the
 * rounded root. inflate builds the tree and passes it to bind. bind looks up twelve children in a
 * fixed order and stops at the first one that is absent, naming its id in a NullPointerException.
 * The root is stored twice, as rootView and as commentWallLayoutContent. The constructor is
 * private and is called only from bind after every lookup has passed, so no public field of a
 * returned instance is null.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildCommentWallHSrcollBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwTextView commentContent;

  @NonNull
  public final RatingBar commentScoreRatingbar;

  /**
   * Same object as rootView; bind casts the root instead of searching for it, so this reference
   * needs no id of its own in the layout.
   */
  @NonNull
  public final RoundedConstraintLayout commentWallLayoutContent;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final ClickImageView ivImageCoverWall;

  @NonNull
  public final ClickImageView ivUserAvatar;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvUserName;

  /**
   * Typed only as View, as are the two fields below, so callers must cast before using anything
   * more specific than View's own methods.
   */
  @NonNull
  public final View viewCommentLayoutWall;

  @NonNull
  public final View viewImageShadowWall;

  @NonNull
  public final View viewPictureTopLayoutWall;

  private ItemChildCommentWallHSrcollBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull HwTextView commentContent,
      @NonNull RatingBar commentScoreRatingbar,
      @NonNull RoundedConstraintLayout commentWallLayoutContent,
      @NonNull ClickImageView ivAppIcon, @NonNull ClickImageView ivImageCoverWall,
      @NonNull ClickImageView ivUserAvatar, @NonNull HwTextView tvAppName,
      @NonNull HwTextView tvDesc, @NonNull HwTextView tvUserName,
      @NonNull View viewCommentLayoutWall, @NonNull View viewImageShadowWall,
      @NonNull View viewPictureTopLayoutWall) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.commentContent = commentContent;
    this.commentScoreRatingbar = commentScoreRatingbar;
    this.commentWallLayoutContent = commentWallLayoutContent;
    this.ivAppIcon = ivAppIcon;
    this.ivImageCoverWall = ivImageCoverWall;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvUserName = tvUserName;
    this.viewCommentLayoutWall = viewCommentLayoutWall;
    this.viewImageShadowWall = viewImageShadowWall;
    this.viewPictureTopLayoutWall = viewPictureTopLayoutWall;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildCommentWallHSrcollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent so its layout params apply but never lets the inflater attach; a true
   * attachToParent calls addView on parent, so parent must not be null in that case.
   */
  @NonNull
  public static ItemChildCommentWallHSrcollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_comment_wall_h_srcoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: btn_download, comment_content and comment_score_ratingbar, then
   * the remaining ids. When several views are missing, this order decides which id the exception
   * reports.
   */
  @NonNull
  public static ItemChildCommentWallHSrcollBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.comment_content;
      HwTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_score_ratingbar;
      // findChildViewById is generic, so the cast to RatingBar happens on assignment; a view with
      // this id but of another type throws ClassCastException here, not the NullPointerException
      // at the end.
      RatingBar commentScoreRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (commentScoreRatingbar == null) {
        break missingId;
      }

      // If the root is not a RoundedConstraintLayout, this cast throws ClassCastException as soon
      // as the first three lookups have succeeded, even if every later child is present.
      RoundedConstraintLayout commentWallLayoutContent = (RoundedConstraintLayout) rootView;

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_image_cover_wall;
      ClickImageView ivImageCoverWall = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCoverWall == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ClickImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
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

      id = R.id.tv_user_name;
      HwTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_comment_layout_wall;
      View viewCommentLayoutWall = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentLayoutWall == null) {
        break missingId;
      }

      id = R.id.view_image_shadow_wall;
      View viewImageShadowWall = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadowWall == null) {
        break missingId;
      }

      id = R.id.view_picture_top_layout_wall;
      View viewPictureTopLayoutWall = ViewBindings.findChildViewById(rootView, id);
      if (viewPictureTopLayoutWall == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so the root object fills
      // both rootView and commentWallLayoutContent.
      return new ItemChildCommentWallHSrcollBinding((RoundedConstraintLayout) rootView, btnDownload,
          commentContent, commentScoreRatingbar, commentWallLayoutContent, ivAppIcon,
          ivImageCoverWall, ivUserAvatar, tvAppName, tvDesc, tvUserName, viewCommentLayoutWall,
          viewImageShadowWall, viewPictureTopLayoutWall);
    }
    // getResourceName turns the failing integer id into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
