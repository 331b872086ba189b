/*
 * Caches typed references to each view with an id in the item_provider_zone_my_reserve layout,
 * built either by inflating that layout or by wrapping an existing view. inflate leads into bind,
 * which checks the ids one after another. bind then either builds an instance holding all of them
 * or throws with the resource name of the first id it cannot resolve. The root must be a
 * ConstraintLayout, since bind casts it and stores it both as rootView and as
 * layoutProviderContent. Because the constructor is private and every field is final, any instance
 * has all of its views present.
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

public final class ItemProviderZoneMyReserveBinding implements ViewBinding {
  /**
   * Root view handed to bind; layoutProviderContent refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final ConstraintLayout clTipLimit;

  /**
   * Declared as a plain TextView rather than HwTextView, so only the base TextView API is
   * available without a cast.
   */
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

  /**
   * Not searched for by id; bind fills it with the cast root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewNode;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout rankTopLayout;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final LinearLayout tvNodeLayout;

  @NonNull
  public final HwTextView tvNodeName;

  @NonNull
  public final HwTextView tvNodeTip;

  /**
   * Declared as HwImageView, so the layout element with id tv_rank_icon must be compatible with
   * that class or the assignment in bind fails.
   */
  @NonNull
  public final HwImageView tvRankIcon;

  @NonNull
  public final HwTextView tvRankName;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvTip;

  /**
   * Bound from the id view_rankin2g, which must match the layout exactly; a differing id makes
   * bind throw for this view.
   */
  @NonNull
  public final ConstraintLayout viewRankin2g;

  /**
   * Private; only bind calls it, after all lookups have succeeded, and it stores each argument
   * unchanged.
   */
  private ItemProviderZoneMyReserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull ConstraintLayout clTipLimit, @NonNull TextView fireCornerMark,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivCorner, @NonNull HwImageView ivRanking, @NonNull HwImageView ivTipIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
      @NonNull View lineViewNode, @NonNull LinearLayout llParent,
      @NonNull LinearLayout rankTopLayout, @NonNull HwTextView tvAppName,
      @NonNull HwTextView tvDesc, @NonNull HwTextView tvDownloadInfo,
      @NonNull LinearLayout tvNodeLayout, @NonNull HwTextView tvNodeName,
      @NonNull HwTextView tvNodeTip, @NonNull HwImageView tvRankIcon,
      @NonNull HwTextView tvRankName, @NonNull HwTextView tvRanking, @NonNull HwTextView tvTip,
      @NonNull ConstraintLayout viewRankin2g) {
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
    this.lineViewNode = lineViewNode;
    this.llParent = llParent;
    this.rankTopLayout = rankTopLayout;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvNodeLayout = tvNodeLayout;
    this.tvNodeName = tvNodeName;
    this.tvNodeTip = tvNodeTip;
    this.tvRankIcon = tvRankIcon;
    this.tvRankName = tvRankName;
    this.tvRanking = tvRanking;
    this.tvTip = tvTip;
    this.viewRankin2g = viewRankin2g;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemProviderZoneMyReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to derive layout params and always passes false, so root is
   * the layout itself; it is added by hand when attachToParent is true, which then needs a
   * non-null parent to avoid a NullPointerException.
   */
  @NonNull
  public static ItemProviderZoneMyReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider_zone_my_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in declaration order and stops at the first null. For example, if only tv_tip
   * is missing, the 22 earlier lookups succeed, the 23rd breaks out of the labeled block, and the
   * exception names tv_tip; view_rankin2g is never checked.
   */
  @NonNull
  public static ItemProviderZoneMyReserveBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so that, after a break, the code below can still read the
    // id that failed.
    missingId: {
      id = R.id.app_detail_rate_bar;
      // The generic result is cast to HwImageView on assignment, so a view with this id of another
      // class throws ClassCastException instead of taking the missing-view path.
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

      // The root is used directly because findChildViewById searches only its descendants; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_node;
      View lineViewNode = ViewBindings.findChildViewById(rootView, id);
      if (lineViewNode == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      id = R.id.tv_node_layout;
      LinearLayout tvNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      HwTextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_node_tip;
      HwTextView tvNodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTip == null) {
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

      // Reached only when all 24 lookups returned non-null views.
      return new ItemProviderZoneMyReserveBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, clTipLimit, fireCornerMark, gameDetailScoreNum, ivAppIcon, ivCorner,
          ivRanking, ivTipIcon, layoutProviderContent, lineView, lineViewNode, llParent,
          rankTopLayout, tvAppName, tvDesc, tvDownloadInfo, tvNodeLayout, tvNodeName, tvNodeTip,
          tvRankIcon, tvRankName, tvRanking, tvTip, viewRankin2g);
    }
    // Resolves the failed id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
