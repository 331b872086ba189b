/*
 * Gives typed access to the views of the item_coupon_game_recommend layout through fourteen public
 * fields, one of which, layoutBaseContent, is the ConstraintLayout root itself. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing root to bind. bind
 * looks up each required view in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that view's resource. Otherwise all references go into the private
 * constructor and stay fixed for the life of the binding.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.BorderView;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.AppIconBorderMarkView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemCouponGameRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as layoutBaseContent.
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
  public final HwImageView ivSubHotTips;

  @NonNull
  public final AppIconBorderMarkView layoutAppIconBorderMarkView;

  @NonNull
  public final RelativeLayout layoutAppTips;

  @NonNull
  public final ConstraintLayout layoutBaseContent;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final BorderView quickGameBorderView;

  @NonNull
  public final RoundedImageView quickGameCornerMark;

  @NonNull
  public final HwTextView tvAppName;

  /**
   * Holds a LinearLayout, not a text view, and bind assigns the lookup result to this type.
   */
  @NonNull
  public final LinearLayout tvAppScoreTips;

  @NonNull
  public final HwTextView tvAppTips;

  private ItemCouponGameRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivSubHotTips, @NonNull AppIconBorderMarkView layoutAppIconBorderMarkView,
      @NonNull RelativeLayout layoutAppTips, @NonNull ConstraintLayout layoutBaseContent,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull BorderView quickGameBorderView,
      @NonNull RoundedImageView quickGameCornerMark, @NonNull HwTextView tvAppName,
      @NonNull LinearLayout tvAppScoreTips, @NonNull HwTextView tvAppTips) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivSubHotTips = ivSubHotTips;
    this.layoutAppIconBorderMarkView = layoutAppIconBorderMarkView;
    this.layoutAppTips = layoutAppTips;
    this.layoutBaseContent = layoutBaseContent;
    this.layoutProviderContent = layoutProviderContent;
    this.quickGameBorderView = quickGameBorderView;
    this.quickGameCornerMark = quickGameCornerMark;
    this.tvAppName = tvAppName;
    this.tvAppScoreTips = tvAppScoreTips;
    this.tvAppTips = tvAppTips;
  }

  @NonNull
  public static ItemCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for that parent without adding it. The addView below then attaches it, and a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_coupon_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGameRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Suppose btn_download is absent. The lookup for btn_download returns null, id is left as
    // R.id.btn_download, and the break skips every later lookup and the return, so no binding is
    // built and the message names btn_download.
    missingId: {
      id = R.id.app_detail_rate_bar;
      // findChildViewById is generic, so each assignment casts the result. A view with the right
      // id but a different class fails with ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.iv_sub_hot_tips;
      HwImageView ivSubHotTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSubHotTips == null) {
        break missingId;
      }

      id = R.id.layout_app_icon_border_mark_view;
      AppIconBorderMarkView layoutAppIconBorderMarkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppIconBorderMarkView == null) {
        break missingId;
      }

      id = R.id.layout_app_tips;
      RelativeLayout layoutAppTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppTips == null) {
        break missingId;
      }

      // The root itself serves as layoutBaseContent, so this step needs no id lookup or null
      // check.
      ConstraintLayout layoutBaseContent = (ConstraintLayout) rootView;

      id = R.id.layout_provider_content;
      ConstraintLayout layoutProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderContent == null) {
        break missingId;
      }

      id = R.id.quick_game_border_view;
      BorderView quickGameBorderView = ViewBindings.findChildViewById(rootView, id);
      if (quickGameBorderView == null) {
        break missingId;
      }

      id = R.id.quick_game_corner_mark;
      RoundedImageView quickGameCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (quickGameCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_score_tips;
      LinearLayout tvAppScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_app_tips;
      HwTextView tvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTips == null) {
        break missingId;
      }

      return new ItemCouponGameRecommendBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, gameDetailScoreNum, ivAppIcon, ivSubHotTips, layoutAppIconBorderMarkView,
          layoutAppTips, layoutBaseContent, layoutProviderContent, quickGameBorderView,
          quickGameCornerMark, tvAppName, tvAppScoreTips, tvAppTips);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
