/*
 * Wraps one inflated search-result row layout and holds typed references to its 22 child views
 * plus the root, so callers can reach them without their own ID lookups. Creation always goes
 * through bind: inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the instance only if every lookup
 * succeeds. If any lookup fails, it throws instead. The instance keeps no other state; all fields
 * are final and set once by the private constructor.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemSearchProviderSingleLineBinding implements ViewBinding {
  /**
   * The view the binding was built from, returned by getRoot. bind casts it to ConstraintLayout,
   * so a layout whose root is another type fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final Space btnDownloadSpace;

  @NonNull
  public final ConstraintLayout clTipLimit;

  @NonNull
  public final HwTextView gameDetailScoreNum;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final HwImageView ivAtmosphere;

  @NonNull
  public final HwImageView ivCorner;

  @NonNull
  public final HwImageView ivRanking;

  @NonNull
  public final HwImageView ivTipIcon;

  /**
   * Not found by ID: bind assigns the root view itself, so this field and getRoot() always refer
   * to the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewBottom;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvRecommendation;

  @NonNull
  public final HwTextView tvTip;

  /**
   * Found by R.id.view_rankin2g; the field name follows that ID exactly as spelled.
   */
  @NonNull
  public final LinearLayout viewRankin2g;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores the references and does no further checks.
   */
  private ItemSearchProviderSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull Space btnDownloadSpace, @NonNull ConstraintLayout clTipLimit,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivAtmosphere, @NonNull HwImageView ivCorner,
      @NonNull HwImageView ivRanking, @NonNull HwImageView ivTipIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
      @NonNull View lineViewBottom, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llRecommendation, @NonNull SellingPointLayout sellingPointContainer,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull HwTextView tvDownloadInfo,
      @NonNull HwTextView tvRanking, @NonNull HwTextView tvRecommendation,
      @NonNull HwTextView tvTip, @NonNull LinearLayout viewRankin2g) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.btnDownloadSpace = btnDownloadSpace;
    this.clTipLimit = clTipLimit;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivAtmosphere = ivAtmosphere;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.ivTipIcon = ivTipIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.lineViewBottom = lineViewBottom;
    this.llParent = llParent;
    this.llRecommendation = llRecommendation;
    this.sellingPointContainer = sellingPointContainer;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvRanking = tvRanking;
    this.tvRecommendation = tvRecommendation;
    this.tvTip = tvTip;
    this.viewRankin2g = viewRankin2g;
  }

  /**
   * Returns the view that was passed to bind, not any parent given to inflate. When attachToParent
   * is true, this root is the child that was added to that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for a container, and the root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ItemSearchProviderSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so its layout params are applied
   * while attaching waits for the explicit addView. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ItemSearchProviderSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_provider_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If the layout lacks a required ID, the call
    // throws after addView has already happened.
    return bind(root);
  }

  /**
   * Looks up each required child in the order written and stops at the first one missing. With
   * several IDs absent, only the earliest in this order is named in the error.
   */
  @NonNull
  public static ItemSearchProviderSingleLineBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // Every step sets id before its lookup. After a break, id therefore still holds the ID that
    // could not be found.
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root rather than matching the root
      // view itself.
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

      id = R.id.btn_download_space;
      Space btnDownloadSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSpace == null) {
        break missingId;
      }

      id = R.id.cl_tip_limit;
      ConstraintLayout clTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (clTipLimit == null) {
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

      id = R.id.iv_atmosphere;
      HwImageView ivAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (ivAtmosphere == null) {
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

      // Needs no lookup or null check, because the root passed in is always non-null.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_bottom;
      View lineViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBottom == null) {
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

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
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
      LinearLayout viewRankin2g = ViewBindings.findChildViewById(rootView, id);
      if (viewRankin2g == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views. The root is cast again here and appears
      // twice in the arguments, as rootView and as layoutProviderContent.
      return new ItemSearchProviderSingleLineBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, btnDownloadSpace, clTipLimit, gameDetailScoreNum, ivAppIcon, ivAtmosphere,
          ivCorner, ivRanking, ivTipIcon, layoutProviderContent, lineView, lineViewBottom, llParent,
          llRecommendation, sellingPointContainer, tvAppName, tvDesc, tvDownloadInfo, tvRanking,
          tvRecommendation, tvTip, viewRankin2g);
    }
    // Example: if tv_desc is absent but every earlier ID is found, id equals R.id.tv_desc here.
    // getResourceName then returns a full name of the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception surfaces at creation time, so a mismatched layout fails when it is
    // bound rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
