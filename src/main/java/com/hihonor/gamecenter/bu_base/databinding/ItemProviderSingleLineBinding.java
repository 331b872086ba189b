/*
 * Binds another single-line row layout to typed references. inflate builds the view tree and bind
 * looks up twenty-one required children by id, in a fixed order, before passing them and the root
 * to the private constructor. The root is cast to ConstraintLayout and reused as
 * layoutProviderContent. Two of the children are ViewStub placeholders, which are bound as stubs
 * and not as the layouts they would inflate. Any missing child stops binding with an exception
 * naming the first absent id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Holds the views of one inflated row. Every field is final and set once, and the private
 * constructor is reached only through bind after every lookup has succeeded.
 */
public final class ItemProviderSingleLineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind passes the same view here and as layoutProviderContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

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
  public final LinearLayout layoutDescribeBottom;

  @NonNull
  public final ConstraintLayout layoutProviderContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final BorderView quickGameBorderView;

  @NonNull
  public final RoundedImageView quickGameCornerMark;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvAppSubtitle;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDescribeRight;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvTipLimit;

  @NonNull
  public final View vDescribe;

  /**
   * Held as a ViewStub, not as the layout it would inflate. Calling inflate() on it replaces it in
   * the hierarchy, after which this field refers to a stub that is no longer attached.
   */
  @NonNull
  public final ViewStub viewStubSellingPointNew;

  /**
   * Required by bind just like the visible views, so a tree that lacks either stub cannot be bound
   * at all.
   */
  @NonNull
  public final ViewStub viewStubSellingPointOld;

  /**
   * Performs only field assignments. The null checks implied by the annotations are enforced
   * earlier by bind, not here.
   */
  private ItemProviderSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull TextView fireCornerMark, @NonNull HwTextView gameDetailScoreNum,
      @NonNull ClickImageView ivAppIcon, @NonNull HwImageView ivCorner,
      @NonNull HwImageView ivRanking, @NonNull LinearLayout layoutDescribeBottom,
      @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView,
      @NonNull BorderView quickGameBorderView, @NonNull RoundedImageView quickGameCornerMark,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvAppSubtitle, @NonNull HwTextView tvDesc,
      @NonNull HwTextView tvDescribeRight, @NonNull HwTextView tvDownloadInfo,
      @NonNull HwTextView tvRanking, @NonNull HwTextView tvTipLimit, @NonNull View vDescribe,
      @NonNull ViewStub viewStubSellingPointNew, @NonNull ViewStub viewStubSellingPointOld) {
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.fireCornerMark = fireCornerMark;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.ivAppIcon = ivAppIcon;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.layoutDescribeBottom = layoutDescribeBottom;
    this.layoutProviderContent = layoutProviderContent;
    this.lineView = lineView;
    this.quickGameBorderView = quickGameBorderView;
    this.quickGameCornerMark = quickGameCornerMark;
    this.tvAppName = tvAppName;
    this.tvAppSubtitle = tvAppSubtitle;
    this.tvDesc = tvDesc;
    this.tvDescribeRight = tvDescribeRight;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvRanking = tvRanking;
    this.tvTipLimit = tvTipLimit;
    this.vDescribe = vDescribe;
    this.viewStubSellingPointNew = viewStubSellingPointNew;
    this.viewStubSellingPointOld = viewStubSellingPointOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view passed to bind, typed as ConstraintLayout rather than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemProviderSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the resource are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is created detached. Passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_provider_single_line, parent, false);
    // If true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so a failed bind can leave the new root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemProviderSingleLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup is what lets the error name the failed view. Example: if
    // tv_app_subtitle is missing, the twelve earlier lookups succeed, the break leaves id as
    // R.id.tv_app_subtitle, and the throw reports that name.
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

      id = R.id.layout_describe_bottom;
      LinearLayout layoutDescribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescribeBottom == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. A root that is not a ConstraintLayout
      // fails with ClassCastException at this cast, not with the missing-view message.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.tv_app_subtitle;
      HwTextView tvAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescribeRight;
      HwTextView tvDescribeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeRight == null) {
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

      id = R.id.tv_tip_limit;
      HwTextView tvTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLimit == null) {
        break missingId;
      }

      id = R.id.vDescribe;
      View vDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vDescribe == null) {
        break missingId;
      }

      // The stubs are looked up by their own ids. A stub that has already been inflated no longer
      // sits in the tree under that id, and the lookup then depends on what replaced it.
      id = R.id.view_stub_selling_point_new;
      ViewStub viewStubSellingPointNew = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSellingPointNew == null) {
        break missingId;
      }

      id = R.id.view_stub_selling_point_old;
      ViewStub viewStubSellingPointOld = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSellingPointOld == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views. The root is cast once
      // more for the private rootView field.
      return new ItemProviderSingleLineBinding((ConstraintLayout) rootView, appDetailRateBar,
          btnDownload, fireCornerMark, gameDetailScoreNum, ivAppIcon, ivCorner, ivRanking,
          layoutDescribeBottom, layoutProviderContent, lineView, quickGameBorderView,
          quickGameCornerMark, tvAppName, tvAppSubtitle, tvDesc, tvDescribeRight, tvDownloadInfo,
          tvRanking, tvTipLimit, vDescribe, viewStubSellingPointNew, viewStubSellingPointOld);
    }
    // The id left by the break is turned into its package:type/entry name for the message.
    // Example: a missing quick_game_border_view yields a name ending in id/quick_game_border_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with any field
    // unresolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
