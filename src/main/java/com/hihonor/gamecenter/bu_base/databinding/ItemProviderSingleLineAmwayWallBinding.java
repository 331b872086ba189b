/*
 * Binds a single-line list row to typed view references. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up each required child by resource id in a
 * fixed order and passes them all to the private constructor, so the views are resolved once and
 * then read through final fields. The root must be a ConstraintLayout, because bind casts it and
 * also uses it as layoutProviderContent. If a required child is absent, no binding is built and
 * bind throws with the name of the first missing id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Holds the views of one inflated row. Every public field is final and set once by the private
 * constructor, and bind is its only caller, so an instance always has every view filled in.
 */
public final class ItemProviderSingleLineAmwayWallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as layoutProviderContent,
   * because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout clTipLimit;

  @NonNull
  public final TextView fireCornerMark;

  @NonNull
  public final HwTextView gameDetailScoreNum;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final HwImageView ivTipIcon;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewRecommendation;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final LinearLayout rankTopLayout;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwImageView tvRankIcon;

  @NonNull
  public final HwTextView tvRankName;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvRecommendation;

  @NonNull
  public final HwTextView tvTip;

  @NonNull
  public final ConstraintLayout viewRankin2g;

  /**
   * Only copies the references bind has already checked for null. It does no lookups or checks of
   * its own, and being private it cannot be used to build a partly filled binding.
   */
  private ItemProviderSingleLineAmwayWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull ConstraintLayout clTipLimit, @NonNull TextView fireCornerMark,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivCorner, @NonNull HwImageView ivRanking,
      @NonNull HwImageView ivTipIcon, @NonNull ConstraintLayout layoutProviderContent,
      @NonNull View lineView, @NonNull View lineViewRecommendation, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llRecommendation, @NonNull LinearLayout rankTopLayout,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull HwTextView tvDownloadInfo,
      @NonNull HwImageView tvRankIcon, @NonNull HwTextView tvRankName,
      @NonNull HwTextView tvRanking, @NonNull HwTextView tvRecommendation,
      @NonNull HwTextView tvTip, @NonNull ConstraintLayout viewRankin2g) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.clTipLimit = clTipLimit;
    this.fireCornerMark = fireCornerMark;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.ivTipIcon = ivTipIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.lineViewRecommendation = lineViewRecommendation;
    this.llParent = llParent;
    this.llRecommendation = llRecommendation;
    this.rankTopLayout = rankTopLayout;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvRankIcon = tvRankIcon;
    this.tvRankName = tvRankName;
    this.tvRanking = tvRanking;
    this.tvRecommendation = tvRecommendation;
    this.tvTip = tvTip;
    this.viewRankin2g = viewRankin2g;
  }

  /**
   * Returns the ConstraintLayout that bind received. The return type is narrower than the View
   * declared by ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSingleLineAmwayWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root. The row is also left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSingleLineAmwayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always with
    // attach set to false. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_provider_single_line_amway_wall, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProviderSingleLineAmwayWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so when a search returns null and breaks out, id
    // names exactly that view. On success the return inside the block skips the throw below.
    // Example: if iv_corner is missing, the first six lookups succeed, id holds R.id.iv_corner at
    // the break, and the message ends with that name.
    missingId: {
      id = R.id.app_detail_rate_bar;
      HwImageView appDetailRateBar = ViewBindings.findChildViewById(rootView, id);
      if (appDetailRateBar == null) {
        break missingId;
      }

      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_tip_limit;
      ConstraintLayout clTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (clTipLimit == null) {
        break missingId;
      }

      id = R.id.fire_corner_mark;
      TextView fireCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (fireCornerMark == null) {
        break missingId;
      }

      id = R.id.game_detail_score_num;
      HwTextView gameDetailScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailScoreNum == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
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

      id = R.id.iv_tip_icon;
      HwImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as layoutProviderContent. A root of any other type
      // fails with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_recommendation;
      View lineViewRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lineViewRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout llRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      id = R.id.rank_top_layout;
      LinearLayout rankTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTopLayout == null) {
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

      id = R.id.tv_download_info;
      HwTextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_rank_icon;
      HwImageView tvRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIcon == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      HwTextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      HwTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      HwTextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      HwTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_rankin2g;
      ConstraintLayout viewRankin2g = ViewBindings.findChildViewById(rootView, id);
      if (viewRankin2g == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot() and layoutProviderContent
      // return the same view.
      return new ItemProviderSingleLineAmwayWallBinding((ConstraintLayout) rootView,
          appDetailRateBar, btnDownload, clTipLimit, fireCornerMark, gameDetailScoreNum,
          ivAppIcon, ivCorner, ivRanking, ivTipIcon, layoutProviderContent, lineView,
          lineViewRecommendation, llParent, llRecommendation, rankTopLayout, tvAppName, tvDesc,
          tvDownloadInfo, tvRankIcon, tvRankName, tvRanking, tvRecommendation, tvTip, viewRankin2g);
    }
    // getResourceName gives the package:type/entry form of the id. If tv_tip was the first view
    // not found, the name ends in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with an
    // unresolved field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
