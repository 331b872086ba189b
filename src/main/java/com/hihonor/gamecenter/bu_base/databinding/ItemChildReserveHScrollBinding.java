/*
 * Holds typed references to the views of the item_child_reserve_h_scroll layout, whose root
 * ConstraintLayout also serves as layoutProviderContent. The inflate overloads create the layout
 * detached, add it to a parent if asked, and pass it to bind. bind resolves seven children by id
 * before building the instance. A child that cannot be found stops the lookup and raises an
 * exception naming that resource.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemChildReserveHScrollBinding implements ViewBinding {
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

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final LinearLayout tvAppScoreTips;

  @NonNull
  public final HwTextView tvAppTips;

  private ItemChildReserveHScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull HwTextView tvAppName,
      @NonNull LinearLayout tvAppScoreTips, @NonNull HwTextView tvAppTips) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.tvAppName = tvAppName;
    this.tvAppScoreTips = tvAppScoreTips;
    this.tvAppTips = tvAppTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildReserveHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildReserveHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and not the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_child_reserve_h_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildReserveHScrollBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id that was missing, and the
    // code after the block reports it. A full set of views returns from inside.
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

      // The root itself serves as layoutProviderContent, so it needs no lookup or null check and
      // id stays unchanged. This cast also requires the root passed to bind to be a
      // ConstraintLayout.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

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

      // The arguments follow the constructor's order, and the root is passed twice: as rootView
      // and as layoutProviderContent.
      return new ItemChildReserveHScrollBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, gameDetailScoreNum, ivAppIcon, layoutProviderContent, tvAppName,
          tvAppScoreTips, tvAppTips);
    }
    // Resources.getResourceName expands the missing id into its package:id/entry name, so the
    // exception names the child that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
