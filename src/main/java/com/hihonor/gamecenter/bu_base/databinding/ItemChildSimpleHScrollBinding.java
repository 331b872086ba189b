/*
 * Holds typed references to the views of the item_child_simple_h_scroll layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout detached, add it to a parent if
 * asked, and pass it to bind. bind resolves thirteen children by id, while the fourteenth public
 * field, layoutProviderContent, is the root itself. The instance is built only when every lookup
 * succeeds. Otherwise the first id not found is reported in an exception naming its resource.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildSimpleHScrollBinding implements ViewBinding {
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
  public final HwImageView ivSellPointRecommend;

  @NonNull
  public final HwImageView ivSubHotTips;

  @NonNull
  public final RelativeLayout layoutAppTips;

  /**
   * Refers to the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final BorderView quickGameBorderView;

  @NonNull
  public final RoundedImageView quickGameCornerMark;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final LinearLayout tvAppScoreTips;

  @NonNull
  public final HwTextView tvAppTips;

  /**
   * Holds the ViewStub as found at bind time. Once inflated, a stub leaves the view hierarchy, but
   * this field keeps pointing at the stub object.
   */
  @NonNull
  public final ViewStub viewStubIconMask;

  private ItemChildSimpleHScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull HwTextView gameDetailScoreNum, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivSellPointRecommend, @NonNull HwImageView ivSubHotTips,
      @NonNull RelativeLayout layoutAppTips, @NonNull ConstraintLayout layoutProviderContent,
      @NonNull BorderView quickGameBorderView, @NonNull RoundedImageView quickGameCornerMark,
      @NonNull HwTextView tvAppName, @NonNull LinearLayout tvAppScoreTips,
      @NonNull HwTextView tvAppTips, @NonNull ViewStub viewStubIconMask) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivSellPointRecommend = ivSellPointRecommend;
    this.ivSubHotTips = ivSubHotTips;
    this.layoutAppTips = layoutAppTips;
    this.layoutProviderContent = layoutProviderContent;
    this.quickGameBorderView = quickGameBorderView;
    this.quickGameCornerMark = quickGameCornerMark;
    this.tvAppName = tvAppName;
    this.tvAppScoreTips = tvAppScoreTips;
    this.tvAppTips = tvAppTips;
    this.viewStubIconMask = viewStubIconMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSimpleHScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSimpleHScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is this layout's root, so the cast in bind
    // sees the ConstraintLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_child_simple_h_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSimpleHScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block while id holds the id that was missing,
    // and the statements after the block turn it into the exception.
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

      id = R.id.iv_sell_point_recommend;
      HwImageView ivSellPointRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSellPointRecommend == null) {
        break missingId;
      }

      id = R.id.iv_sub_hot_tips;
      HwImageView ivSubHotTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSubHotTips == null) {
        break missingId;
      }

      id = R.id.layout_app_tips;
      RelativeLayout layoutAppTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppTips == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, and id is left unchanged. A later
      // failure, such as quick_game_border_view, still reports its own id.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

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

      id = R.id.view_stub_icon_mask;
      // findChildViewById finds the stub only while it has not been inflated, because inflating a
      // ViewStub takes it out of the hierarchy. Binding a root whose stub was already inflated
      // therefore fails here.
      ViewStub viewStubIconMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStubIconMask == null) {
        break missingId;
      }

      // Casting rootView needs the layout root to be a ConstraintLayout, and the same object is
      // passed as layoutProviderContent.
      return new ItemChildSimpleHScrollBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, gameDetailScoreNum, ivAppIcon, ivSellPointRecommend, ivSubHotTips,
          layoutAppTips, layoutProviderContent, quickGameBorderView, quickGameCornerMark, tvAppName,
          tvAppScoreTips, tvAppTips, viewStubIconMask);
    }
    // getResourceName turns the missing id into its full package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
