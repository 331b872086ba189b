/*
 * Connects the views of the layout item_search_welfare_provider_single_line to typed final fields,
 * so item code can reach each child without its own lookups. Control flows inflate(inflater) →
 * inflate(inflater, parent, attachToParent) → bind(root) → the private constructor. bind looks up
 * each required id in a fixed order inside a labeled block. It fails on the first id that is
 * absent, and that id is turned into the message of a NullPointerException. The root
 * ConstraintLayout is stored both as rootView and as layoutProviderContent, and the view_activity
 * child is wrapped in its own LayoutAppDetailActivityListBinding rather than kept as a raw View.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView;
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Instances can only come from bind, because the constructor is private, so a binding that exists
 * has every field filled; all fields are final and are never reassigned after construction.
 */
public final class ItemSearchWelfareProviderSingleLineBinding implements ViewBinding {
  @NonNull
  public final HwImageView appDetailRateBar;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final Space btnDownloadSpace;

  @NonNull
  public final HwCardView cardViewActivities;

  @NonNull
  public final HwCardView cardViewGift;

  @NonNull
  public final HwCardView cardViewWelfareShow;

  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ConstraintLayout clTipLimit;

  @NonNull
  public final ConstraintLayout clViewBanner;

  @NonNull
  public final ConstraintLayout clWelfareShow;

  @NonNull
  public final TextView fireCornerMark;

  @NonNull
  public final FrameLayout flVideoImages;

  @NonNull
  public final FrameLayout flWelfarePop;

  @NonNull
  public final HwTextView gameDetailScoreNum;

  @NonNull
  public final ComListVideoPlayerView gcVideoPlayerView;

  @NonNull
  public final ConstraintLayout giftContent;

  @NonNull
  public final HwImageView giftDetailArrow;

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
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() refer
   * to the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout layoutProviderContent;

  /**
   * Typed as the custom NestedScrollableHostInViewPagerNode, so the view carrying layout_recycler
   * in the layout must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  /**
   * Declared as plain View, so only the View API is available on it without a cast; the same holds
   * for lineViewBottom, viewDivideLine, viewDivideLine2 and viewImageVideo.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewBottom;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final HwImageView receiveIcon;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final RecyclerView recyclerViewBannerVertical;

  @NonNull
  public final SellingPointLayout sellingPointContainer;

  @NonNull
  public final HwTextView tvActivities;

  @NonNull
  public final HwTextView tvAppName;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvDownloadInfo;

  @NonNull
  public final HwTextView tvRanking;

  @NonNull
  public final HwTextView tvReceiveBtn;

  @NonNull
  public final HwTextView tvRecommendation;

  @NonNull
  public final HwTextView tvTip;

  /**
   * Holds a nested binding, not a View: bind passes the view found at view_activity to
   * LayoutAppDetailActivityListBinding.bind, and the child views are reached through this object.
   */
  @NonNull
  public final LayoutAppDetailActivityListBinding viewActivity;

  @NonNull
  public final LinearLayout viewBannerPoint;

  @NonNull
  public final View viewDivideLine;

  @NonNull
  public final View viewDivideLine2;

  @NonNull
  public final View viewImageVideo;

  @NonNull
  public final LinearLayout viewRankin2g;

  @NonNull
  public final HwImageView welfarePop;

  @NonNull
  public final HwImageView zyActivitiesIcon;

  @NonNull
  public final HwImageView zyGiftIcon;

  @NonNull
  public final HwTextView zyWelfareGiftInfo;

  @NonNull
  public final HwTextView zyWelfareGiftName;

  /**
   * Takes the root and each bound view in field order; bind passes the same root reference twice,
   * once as rootView and once as layoutProviderContent.
   */
  private ItemSearchWelfareProviderSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwImageView appDetailRateBar, @NonNull XProgressButton btnDownload,
      @NonNull Space btnDownloadSpace, @NonNull HwCardView cardViewActivities,
      @NonNull HwCardView cardViewGift, @NonNull HwCardView cardViewWelfareShow,
      @NonNull ConstraintLayout clActivities, @NonNull ConstraintLayout clTipLimit,
      @NonNull ConstraintLayout clViewBanner, @NonNull ConstraintLayout clWelfareShow,
      @NonNull TextView fireCornerMark, @NonNull FrameLayout flVideoImages,
      @NonNull FrameLayout flWelfarePop, @NonNull HwTextView gameDetailScoreNum,
      @NonNull ComListVideoPlayerView gcVideoPlayerView, @NonNull ConstraintLayout giftContent,
      @NonNull HwImageView giftDetailArrow, @NonNull ClickImageView ivAppIcon,
      @NonNull HwImageView ivAtmosphere, @NonNull HwImageView ivCorner,
      @NonNull HwImageView ivRanking, @NonNull HwImageView ivTipIcon,
      @NonNull ConstraintLayout layoutProviderContent,
      @NonNull NestedScrollableHostInViewPagerNode layoutRecycler, @NonNull View lineView,
      @NonNull View lineViewBottom, @NonNull LinearLayout llParent, @NonNull LinearLayout llReceive,
      @NonNull LinearLayout llRecommendation, @NonNull HwImageView receiveIcon,
      @NonNull RecyclerView recyclerViewBanner, @NonNull RecyclerView recyclerViewBannerVertical,
      @NonNull SellingPointLayout sellingPointContainer, @NonNull HwTextView tvActivities,
      @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc,
      @NonNull HwTextView tvDownloadInfo, @NonNull HwTextView tvRanking,
      @NonNull HwTextView tvReceiveBtn, @NonNull HwTextView tvRecommendation,
      @NonNull HwTextView tvTip, @NonNull LayoutAppDetailActivityListBinding viewActivity,
      @NonNull LinearLayout viewBannerPoint, @NonNull View viewDivideLine,
      @NonNull View viewDivideLine2, @NonNull View viewImageVideo,
      @NonNull LinearLayout viewRankin2g, @NonNull HwImageView welfarePop,
      @NonNull HwImageView zyActivitiesIcon, @NonNull HwImageView zyGiftIcon,
      @NonNull HwTextView zyWelfareGiftInfo, @NonNull HwTextView zyWelfareGiftName) {
    // Since every field is final, the constructor must assign each one exactly once; the order of
    // these assignments carries no meaning.
    this.rootView = rootView;
    this.appDetailRateBar = appDetailRateBar;
    this.btnDownload = btnDownload;
    this.btnDownloadSpace = btnDownloadSpace;
    this.cardViewActivities = cardViewActivities;
    this.cardViewGift = cardViewGift;
    this.cardViewWelfareShow = cardViewWelfareShow;
    this.clActivities = clActivities;
    this.clTipLimit = clTipLimit;
    this.clViewBanner = clViewBanner;
    this.clWelfareShow = clWelfareShow;
    this.fireCornerMark = fireCornerMark;
    this.flVideoImages = flVideoImages;
    this.flWelfarePop = flWelfarePop;
    this.gameDetailScoreNum = gameDetailScoreNum;
    this.gcVideoPlayerView = gcVideoPlayerView;
    this.giftContent = giftContent;
    this.giftDetailArrow = giftDetailArrow;
    this.ivAppIcon = ivAppIcon;
    this.ivAtmosphere = ivAtmosphere;
    this.ivCorner = ivCorner;
    this.ivRanking = ivRanking;
    this.ivTipIcon = ivTipIcon;
    this.layoutProviderContent = layoutProviderContent;
    this.layoutRecycler = layoutRecycler;
    this.lineView = lineView;
    this.lineViewBottom = lineViewBottom;
    this.llParent = llParent;
    this.llReceive = llReceive;
    this.llRecommendation = llRecommendation;
    this.receiveIcon = receiveIcon;
    this.recyclerViewBanner = recyclerViewBanner;
    this.recyclerViewBannerVertical = recyclerViewBannerVertical;
    this.sellingPointContainer = sellingPointContainer;
    this.tvActivities = tvActivities;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvRanking = tvRanking;
    this.tvReceiveBtn = tvReceiveBtn;
    this.tvRecommendation = tvRecommendation;
    this.tvTip = tvTip;
    this.viewActivity = viewActivity;
    this.viewBannerPoint = viewBannerPoint;
    this.viewDivideLine = viewDivideLine;
    this.viewDivideLine2 = viewDivideLine2;
    this.viewImageVideo = viewImageVideo;
    this.viewRankin2g = viewRankin2g;
    this.welfarePop = welfarePop;
    this.zyActivitiesIcon = zyActivitiesIcon;
    this.zyGiftIcon = zyGiftIcon;
    this.zyWelfareGiftInfo = zyWelfareGiftInfo;
    this.zyWelfareGiftName = zyWelfareGiftName;
  }

  /**
   * Overrides ViewBinding.getRoot() with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root view is private and exposed only through getRoot(); it is the same object that bind
   * received as its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shortcut for callers that have no parent; the inflated view is neither attached nor given
   * LayoutParams derived from a parent, so the caller must add it to a container itself.
   */
  @NonNull
  public static ItemSearchWelfareProviderSingleLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when {@code attachToParent} is {@code true} the root
   * view is added to {@code parent}.
   */
  @NonNull
  public static ItemSearchWelfareProviderSingleLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the inflated item root instead of parent, and
    // a non-null parent is still used to build the root's LayoutParams; attachment is handled
    // separately just below.
    View root = inflater.inflate(R.layout.item_search_welfare_provider_single_line, parent, false);
    // When attachToParent is true, addView is called on parent directly, so callers asking for
    // attachment must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object wraps a view that is already in
    // the parent when requested.
    return bind(root);
  }

  /**
   * Expects the view inflated from this item layout; the root must be a ConstraintLayout, and each
   * required id must be found among its descendants.
   */
  @NonNull
  public static ItemSearchWelfareProviderSingleLineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed for the error message at the end.
    int id;
    // Each null check breaks out of this block to the error path below; the only way to finish
    // normally is the return of a new binding at the end of the block.
    missingId: {
      // Ids are checked in this fixed order and the first absent one decides the message. For
      // example, if btn_download is missing, app_detail_rate_bar is found, id then becomes
      // R.id.btn_download, and the break reports that name.
      id = R.id.app_detail_rate_bar;
      // findChildViewById casts its result to the type of the variable, so a view of the wrong
      // class at this id raises a ClassCastException here instead of returning null.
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

      id = R.id.cardView_activities;
      HwCardView cardViewActivities = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActivities == null) {
        break missingId;
      }

      id = R.id.cardView_gift;
      HwCardView cardViewGift = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGift == null) {
        break missingId;
      }

      id = R.id.cardView_welfare_show;
      HwCardView cardViewWelfareShow = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWelfareShow == null) {
        break missingId;
      }

      id = R.id.cl_activities;
      ConstraintLayout clActivities = ViewBindings.findChildViewById(rootView, id);
      if (clActivities == null) {
        break missingId;
      }

      id = R.id.cl_tip_limit;
      ConstraintLayout clTipLimit = ViewBindings.findChildViewById(rootView, id);
      if (clTipLimit == null) {
        break missingId;
      }

      id = R.id.cl_view_banner;
      ConstraintLayout clViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (clViewBanner == null) {
        break missingId;
      }

      id = R.id.cl_welfare_show;
      ConstraintLayout clWelfareShow = ViewBindings.findChildViewById(rootView, id);
      if (clWelfareShow == null) {
        break missingId;
      }

      id = R.id.fire_corner_mark;
      TextView fireCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (fireCornerMark == null) {
        break missingId;
      }

      id = R.id.fl_video_images;
      FrameLayout flVideoImages = ViewBindings.findChildViewById(rootView, id);
      if (flVideoImages == null) {
        break missingId;
      }

      id = R.id.fl_welfare_pop;
      FrameLayout flWelfarePop = ViewBindings.findChildViewById(rootView, id);
      if (flWelfarePop == null) {
        break missingId;
      }

      id = R.id.game_detail_score_num;
      HwTextView gameDetailScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailScoreNum == null) {
        break missingId;
      }

      id = R.id.gc_video_player_view;
      ComListVideoPlayerView gcVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (gcVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.gift_content;
      ConstraintLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_detail_arrow;
      HwImageView giftDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailArrow == null) {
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

      // The root itself is cast rather than searched for, so there is no null check and id is not
      // updated. If the root is not a ConstraintLayout, this throws a ClassCastException, not the
      // missing-view exception, even though id still holds R.id.iv_tip_icon.
      ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

      id = R.id.layout_recycler;
      NestedScrollableHostInViewPagerNode layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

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

      id = R.id.ll_receive;
      LinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.ll_recommendation;
      LinearLayout llRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      id = R.id.receive_icon;
      HwImageView receiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner_vertical;
      RecyclerView recyclerViewBannerVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBannerVertical == null) {
        break missingId;
      }

      id = R.id.selling_point_container;
      SellingPointLayout sellingPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointContainer == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      HwTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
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

      id = R.id.tv_receive_btn;
      HwTextView tvReceiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveBtn == null) {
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

      // Looked up as a plain View because only its nested binding is kept; the null check still
      // applies before that binding is built.
      id = R.id.view_activity;
      View viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence. Any exception it raises
      // propagates straight out of this method before view_banner_point and the later ids are
      // checked.
      LayoutAppDetailActivityListBinding binding_viewActivity = LayoutAppDetailActivityListBinding.bind(viewActivity);

      id = R.id.view_banner_point;
      LinearLayout viewBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerPoint == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      id = R.id.view_divide_line2;
      View viewDivideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine2 == null) {
        break missingId;
      }

      id = R.id.view_image_video;
      View viewImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewImageVideo == null) {
        break missingId;
      }

      id = R.id.view_rankin2g;
      LinearLayout viewRankin2g = ViewBindings.findChildViewById(rootView, id);
      if (viewRankin2g == null) {
        break missingId;
      }

      id = R.id.welfare_pop;
      HwImageView welfarePop = ViewBindings.findChildViewById(rootView, id);
      if (welfarePop == null) {
        break missingId;
      }

      id = R.id.zy_activities_icon;
      HwImageView zyActivitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (zyActivitiesIcon == null) {
        break missingId;
      }

      id = R.id.zy_gift_icon;
      HwImageView zyGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (zyGiftIcon == null) {
        break missingId;
      }

      id = R.id.zy_welfare_gift_info;
      HwTextView zyWelfareGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (zyWelfareGiftInfo == null) {
        break missingId;
      }

      id = R.id.zy_welfare_gift_name;
      HwTextView zyWelfareGiftName = ViewBindings.findChildViewById(rootView, id);
      if (zyWelfareGiftName == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same reference already cast
      // into layoutProviderContent, and binding_viewActivity is passed where the constructor
      // expects the nested binding.
      return new ItemSearchWelfareProviderSingleLineBinding((ConstraintLayout) rootView,
          appDetailRateBar, btnDownload, btnDownloadSpace, cardViewActivities, cardViewGift,
          cardViewWelfareShow, clActivities, clTipLimit, clViewBanner, clWelfareShow,
          fireCornerMark, flVideoImages, flWelfarePop, gameDetailScoreNum, gcVideoPlayerView,
          giftContent, giftDetailArrow, ivAppIcon, ivAtmosphere, ivCorner, ivRanking, ivTipIcon,
          layoutProviderContent, layoutRecycler, lineView, lineViewBottom, llParent, llReceive,
          llRecommendation, receiveIcon, recyclerViewBanner, recyclerViewBannerVertical,
          sellingPointContainer, tvActivities, tvAppName, tvDesc, tvDownloadInfo, tvRanking,
          tvReceiveBtn, tvRecommendation, tvTip, binding_viewActivity, viewBannerPoint,
          viewDivideLine, viewDivideLine2, viewImageVideo, viewRankin2g, welfarePop,
          zyActivitiesIcon, zyGiftIcon, zyWelfareGiftInfo, zyWelfareGiftName);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name of the form package:id/entry, for example ending in id/btn_download, so the
    // message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended, which fits
    // the @NonNull contract of the fields: no binding with a null view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
