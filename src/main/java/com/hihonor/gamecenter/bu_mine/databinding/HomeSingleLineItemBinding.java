/*
 * Binds one home_single_line_item row and exposes sixteen of its descendants as typed public
 * fields. These include the app icon, name, size, download-count and description texts, a rating
 * bar, a ranking image and text, a corner image and a progress button. inflate creates the row and
 * passes its root to bind, which resolves every field by id in a fixed order and builds the holder
 * only when all sixteen are found. The first absent id aborts binding with an exception naming
 * that id, so callers may use every field without null checks.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HomeSingleLineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRecommendAllListContainer;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvRecommendAppListTitle;

  /**
   * The lookup assigns the found view to this type through a cast. A layout whose wish_app_btn is
   * some other view class therefore fails in bind with ClassCastException rather than a missing-id
   * error.
   */
  @NonNull
  public final XProgressButton wishAppBtn;

  @NonNull
  public final LinearLayout zyAppCenterLayout;

  @NonNull
  public final HwTextView zyAppDesc;

  @NonNull
  public final ClickImageView zyAppIconImg;

  @NonNull
  public final HwTextView zyAppNameTxt;

  @NonNull
  public final RatingBar zyAppRatingview;

  @NonNull
  public final HwTextView zyAppSizeText;

  @NonNull
  public final HwTextView zyDownloadTimesTxt;

  @NonNull
  public final LinearLayout zyRecommendAppContainer;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout zyRlParent;

  @NonNull
  public final HwTextView zyTextSort;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private HomeSingleLineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRecommendAllListContainer, @NonNull HwImageView ivCorner,
      @NonNull HwImageView ivRanking, @NonNull HwTextView tvRanking,
      @NonNull HwTextView tvRecommendAppListTitle, @NonNull XProgressButton wishAppBtn,
      @NonNull LinearLayout zyAppCenterLayout, @NonNull HwTextView zyAppDesc,
      @NonNull ClickImageView zyAppIconImg, @NonNull HwTextView zyAppNameTxt,
      @NonNull RatingBar zyAppRatingview, @NonNull HwTextView zyAppSizeText,
      @NonNull HwTextView zyDownloadTimesTxt, @NonNull LinearLayout zyRecommendAppContainer,
      @NonNull RelativeLayout zyRlParent, @NonNull HwTextView zyTextSort) {
    this.rootView = rootView;
    this.flRecommendAllListContainer = flRecommendAllListContainer;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.tvRanking = tvRanking;
    this.tvRecommendAppListTitle = tvRecommendAppListTitle;
    this.wishAppBtn = wishAppBtn;
    this.zyAppCenterLayout = zyAppCenterLayout;
    this.zyAppDesc = zyAppDesc;
    this.zyAppIconImg = zyAppIconImg;
    this.zyAppNameTxt = zyAppNameTxt;
    this.zyAppRatingview = zyAppRatingview;
    this.zyAppSizeText = zyAppSizeText;
    this.zyDownloadTimesTxt = zyDownloadTimesTxt;
    this.zyRecommendAppContainer = zyRecommendAppContainer;
    this.zyRlParent = zyRlParent;
    this.zyTextSort = zyTextSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSingleLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. false keeps the returned view the row root, which bind
    // later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.home_single_line_item, parent, false);
    // A true flag with a null parent throws here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSingleLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup. A break leaves id on the failing view, which the code
    // after the block turns into a name.
    missingId: {
      // Order matters only for reporting. If several children are missing, the first in this
      // sequence is named; for example, with both iv_corner and zy_text_sort absent, the message
      // names iv_corner.
      id = R.id.fl_recommend_all_list_container;
      FrameLayout flRecommendAllListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecommendAllListContainer == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      HwImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      HwImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      HwTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_recommend_app_list_title;
      HwTextView tvRecommendAppListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAppListTitle == null) {
        break missingId;
      }

      id = R.id.wish_app_btn;
      XProgressButton wishAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (wishAppBtn == null) {
        break missingId;
      }

      id = R.id.zy_app_center_layout;
      LinearLayout zyAppCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (zyAppCenterLayout == null) {
        break missingId;
      }

      id = R.id.zy_app_desc;
      HwTextView zyAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (zyAppDesc == null) {
        break missingId;
      }

      id = R.id.zy_app_icon_img;
      ClickImageView zyAppIconImg = ViewBindings.findChildViewById(rootView, id);
      if (zyAppIconImg == null) {
        break missingId;
      }

      id = R.id.zy_app_name_txt;
      HwTextView zyAppNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (zyAppNameTxt == null) {
        break missingId;
      }

      id = R.id.zy_app_ratingview;
      RatingBar zyAppRatingview = ViewBindings.findChildViewById(rootView, id);
      if (zyAppRatingview == null) {
        break missingId;
      }

      id = R.id.zy_app_size_text;
      HwTextView zyAppSizeText = ViewBindings.findChildViewById(rootView, id);
      if (zyAppSizeText == null) {
        break missingId;
      }

      id = R.id.zy_download_times_txt;
      HwTextView zyDownloadTimesTxt = ViewBindings.findChildViewById(rootView, id);
      if (zyDownloadTimesTxt == null) {
        break missingId;
      }

      id = R.id.zy_recommend_app_container;
      LinearLayout zyRecommendAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (zyRecommendAppContainer == null) {
        break missingId;
      }

      id = R.id.zy_rlParent;
      RelativeLayout zyRlParent = ViewBindings.findChildViewById(rootView, id);
      if (zyRlParent == null) {
        break missingId;
      }

      id = R.id.zy_text_sort;
      HwTextView zyTextSort = ViewBindings.findChildViewById(rootView, id);
      if (zyTextSort == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. rootView is cast here, so a root
      // that is not a RelativeLayout but still holds the children fails with ClassCastException.
      return new HomeSingleLineItemBinding((RelativeLayout) rootView, flRecommendAllListContainer,
          ivCorner, ivRanking, tvRanking, tvRecommendAppListTitle, wishAppBtn, zyAppCenterLayout,
          zyAppDesc, zyAppIconImg, zyAppNameTxt, zyAppRatingview, zyAppSizeText, zyDownloadTimesTxt,
          zyRecommendAppContainer, zyRlParent, zyTextSort);
    }
    // getResourceName yields the package-qualified type and entry name, so a missing
    // zy_app_ratingview is reported by its readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
