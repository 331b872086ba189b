/*
 * Binds a single game-entry row: icon, name, description, rating, download button and two
 * selling-point containers. inflate builds the views from the layout and hands the root to bind.
 * bind resolves eleven children in a fixed order and constructs the binding only when all are
 * present. When a lookup fails, bind throws an exception that names the ID it could not find. All
 * references are final, set once in the private constructor.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemSearchVerticalRecommendChildBinding implements ViewBinding {
  /**
   * The view the binding was created from, cast to ConstraintLayout in bind, so the layout's root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwTextView gameDetailScoreNum;

  @NonNull
  public final ClickImageView ivAppIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  /**
   * A distinct widget from sellingPointContainer with its own ID. Both are required, so the layout
   * must define both, even if only one is shown at a time.
   */
  @NonNull
  public final SellingPointNewTypeLayout sellingPointNewTypeContainer;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final View vGap;

  /**
   * Private, so instances exist only after bind has verified that each of the eleven children is
   * non-null.
   */
  private ItemSearchVerticalRecommendChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull View lineView, @NonNull RelativeLayout rlTextContainer,
      @NonNull SellingPointLayout sellingPointContainer,
      @NonNull SellingPointNewTypeLayout sellingPointNewTypeContainer,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc, @NonNull View vGap) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.lineView = lineView;
    this.rlTextContainer = rlTextContainer;
    this.sellingPointContainer = sellingPointContainer;
    this.sellingPointNewTypeContainer = sellingPointNewTypeContainer;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no container layout params are applied. The caller must attach the returned
   * root.
   */
  @NonNull
  public static ItemSearchVerticalRecommendChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params. addView attaches the root when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSearchVerticalRecommendChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_vertical_recommend_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required ID is missing from the layout, even after the root was already
    // added to the parent.
    return bind(root);
  }

  /**
   * Runs the lookups in declaration order and stops at the first null. Moving a step changes which
   * ID is reported when several are missing.
   */
  @NonNull
  public static ItemSearchVerticalRecommendChildBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its ID can be reported.
    int id;
    // Each step assigns id first, so after any break id identifies the lookup that failed.
    missingId: {
      // findChildViewById searches the root's descendants, so a view carrying this ID on the root
      // itself would not be found.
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_text_container;
      RelativeLayout rlTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTextContainer == null) {
        break missingId;
      }

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      // Example: if only selling_point_new_type_container is missing, the first seven lookups
      // succeed, and the break leaves id equal to R.id.selling_point_new_type_container.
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

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root cast here is the first point
      // where a wrong root type would fail.
      return new ItemSearchVerticalRecommendChildBinding((ConstraintLayout) rootView,
          appDetailRateBar, btnDownload, gameDetailScoreNum, ivAppIcon, lineView, rlTextContainer,
          sellingPointContainer, sellingPointNewTypeContainer, tvAppName, tvDesc, vGap);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
