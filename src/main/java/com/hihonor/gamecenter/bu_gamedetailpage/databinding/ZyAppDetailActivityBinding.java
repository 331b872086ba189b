/*
 * Gives typed access to the views of the zy_app_detail_activity layout. A caller gets an instance
 * either by inflating that layout through an inflate overload or by wrapping an already inflated
 * tree with bind, and then reads the public final view fields directly. Every overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one, so only two calls reach the data binding library. The class is abstract with a
 * protected constructor: a concrete subclass locates each view and passes it in, and the fields
 * never change afterwards. Three fields are ViewStubProxy wrappers, so those parts of the screen
 * exist only as stubs until they are inflated.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppDetailProgressButton;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.BubbleDownloadWelfareView;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.FollowTypeOneView;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Each field is annotated NonNull, but the constructor stores whatever it is handed without
 * checking, so the guarantee holds only if the subclass finds every view. The ViewStubProxy fields
 * themselves are set even before their stubs inflate; the binding they hold is not.
 */
public abstract class ZyAppDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView appDetailDownloadUnit;

  @NonNull
  public final HwTextView appDetailReserveNumLabel;

  @NonNull
  public final ConstraintLayout bottomFrameLayout;

  @NonNull
  public final AppDetailProgressButton btnDownload;

  @NonNull
  public final HwTextView btnSpare;

  @NonNull
  public final BubbleDownloadWelfareView bubbleDownloadWelfareView;

  @NonNull
  public final View div0;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final Toolbar fakeToolBar;

  @NonNull
  public final FollowTypeOneView followTestOne;

  @NonNull
  public final GlowingCardView glowingCardView1;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerShadowView;

  @NonNull
  public final ImageView ivSendPost;

  @NonNull
  public final HwTextView kidsModeSetting;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutSendPost;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final LinearLayout llReserveLayout;

  @NonNull
  public final LinearLayout llScoreLayout;

  @NonNull
  public final LinearLayout llSpareBtn;

  @NonNull
  public final View onlieDiv1;

  @NonNull
  public final RelativeLayout rlViewLimitTips;

  @NonNull
  public final View viewDivideLine;

  @NonNull
  public final HwImageView viewLimitArrow;

  @NonNull
  public final HwImageView viewLimitIcon;

  @NonNull
  public final HwTextView zyAppDetailAge;

  @NonNull
  public final LinearLayout zyAppDetailAgeContainer;

  @NonNull
  public final HwTextView zyAppDetailAgeExplain;

  @NonNull
  public final AppBarLayout zyAppDetailAppBar;

  /**
   * getBinding() on this proxy returns null until its stub has been inflated, so callers must
   * check before using the inflated content.
   */
  @NonNull
  public final ViewStubProxy zyAppDetailAppinfoInner;

  @NonNull
  public final HwColumnLinearLayout zyAppDetailDownloadBtnContainer;

  @NonNull
  public final HwTextView zyAppDetailDownloadNum;

  @NonNull
  public final LinearLayout zyAppDetailDownloadNumContainer;

  @NonNull
  public final HwTextView zyAppDetailFollow;

  @NonNull
  public final LinearLayout zyAppDetailFollowContainer;

  @NonNull
  public final HwTextView zyAppDetailFollowLabel;

  @NonNull
  public final LinearLayout zyAppDetailHeader;

  @NonNull
  public final HwTextView zyAppDetailHwRating;

  /**
   * Same stub pattern as zyAppDetailAppinfoInner; its inflated binding is refreshed only once it
   * exists.
   */
  @NonNull
  public final ViewStubProxy zyAppDetailImageHeader;

  @NonNull
  public final LinearLayout zyAppDetailOnlineContainer;

  @NonNull
  public final HwTextView zyAppDetailOnlineLabel;

  @NonNull
  public final HwTextView zyAppDetailOnlineTime;

  @NonNull
  public final LinearLayout zyAppDetailRankContainer;

  @NonNull
  public final HwTextView zyAppDetailRankName;

  @NonNull
  public final HwTextView zyAppDetailRankOrder;

  @NonNull
  public final HwTextView zyAppDetailRating;

  @NonNull
  public final HwTextView zyAppDetailReserveNum;

  @NonNull
  public final LinearLayout zyAppDetailReserveNumContainer;

  @NonNull
  public final LinearLayout zyAppDetailUserRating;

  /**
   * Third stub-backed header, handled the same way as zyAppDetailImageHeader.
   */
  @NonNull
  public final ViewStubProxy zyAppDetailVideoHeader;

  @NonNull
  public final RtlViewPager zyAppDetailViewpager;

  @NonNull
  public final MySubTabWidget zyAppDetailViewpagerIndicator;

  /**
   * Parameters are positional and must match the subclass's super call exactly. Many share a type
   * (over a dozen HwTextView slots), so a swap would still compile yet attach the wrong view to a
   * field. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ZyAppDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView appDetailDownloadUnit, HwTextView appDetailReserveNumLabel,
      ConstraintLayout bottomFrameLayout, AppDetailProgressButton btnDownload,
      HwTextView btnSpare, BubbleDownloadWelfareView bubbleDownloadWelfareView, View div0,
      View div1, View div2, View div3, Toolbar fakeToolBar, FollowTypeOneView followTestOne,
      GlowingCardView glowingCardView1, RelativeLayout headerLayout, View headerShadowView,
      ImageView ivSendPost, HwTextView kidsModeSetting, FrameLayout layoutContent,
      ConstraintLayout layoutSendPost, LinearLayout llCommentLayout, LinearLayout llReserveLayout,
      LinearLayout llScoreLayout, LinearLayout llSpareBtn, View onlieDiv1,
      RelativeLayout rlViewLimitTips, View viewDivideLine, HwImageView viewLimitArrow,
      HwImageView viewLimitIcon, HwTextView zyAppDetailAge, LinearLayout zyAppDetailAgeContainer,
      HwTextView zyAppDetailAgeExplain, AppBarLayout zyAppDetailAppBar,
      ViewStubProxy zyAppDetailAppinfoInner,
      HwColumnLinearLayout zyAppDetailDownloadBtnContainer, HwTextView zyAppDetailDownloadNum,
      LinearLayout zyAppDetailDownloadNumContainer, HwTextView zyAppDetailFollow,
      LinearLayout zyAppDetailFollowContainer, HwTextView zyAppDetailFollowLabel,
      LinearLayout zyAppDetailHeader, HwTextView zyAppDetailHwRating,
      ViewStubProxy zyAppDetailImageHeader, LinearLayout zyAppDetailOnlineContainer,
      HwTextView zyAppDetailOnlineLabel, HwTextView zyAppDetailOnlineTime,
      LinearLayout zyAppDetailRankContainer, HwTextView zyAppDetailRankName,
      HwTextView zyAppDetailRankOrder, HwTextView zyAppDetailRating,
      HwTextView zyAppDetailReserveNum, LinearLayout zyAppDetailReserveNumContainer,
      LinearLayout zyAppDetailUserRating, ViewStubProxy zyAppDetailVideoHeader,
      RtlViewPager zyAppDetailViewpager, MySubTabWidget zyAppDetailViewpagerIndicator) {
    // The base state is set up first; the assignments below can come in any order because none
    // reads another field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailDownloadUnit = appDetailDownloadUnit;
    this.appDetailReserveNumLabel = appDetailReserveNumLabel;
    this.bottomFrameLayout = bottomFrameLayout;
    this.btnDownload = btnDownload;
    this.btnSpare = btnSpare;
    this.bubbleDownloadWelfareView = bubbleDownloadWelfareView;
    this.div0 = div0;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.fakeToolBar = fakeToolBar;
    this.followTestOne = followTestOne;
    this.glowingCardView1 = glowingCardView1;
    this.headerLayout = headerLayout;
    this.headerShadowView = headerShadowView;
    this.ivSendPost = ivSendPost;
    this.kidsModeSetting = kidsModeSetting;
    this.layoutContent = layoutContent;
    this.layoutSendPost = layoutSendPost;
    this.llCommentLayout = llCommentLayout;
    this.llReserveLayout = llReserveLayout;
    this.llScoreLayout = llScoreLayout;
    this.llSpareBtn = llSpareBtn;
    this.onlieDiv1 = onlieDiv1;
    this.rlViewLimitTips = rlViewLimitTips;
    this.viewDivideLine = viewDivideLine;
    this.viewLimitArrow = viewLimitArrow;
    this.viewLimitIcon = viewLimitIcon;
    this.zyAppDetailAge = zyAppDetailAge;
    this.zyAppDetailAgeContainer = zyAppDetailAgeContainer;
    this.zyAppDetailAgeExplain = zyAppDetailAgeExplain;
    this.zyAppDetailAppBar = zyAppDetailAppBar;
    this.zyAppDetailAppinfoInner = zyAppDetailAppinfoInner;
    this.zyAppDetailDownloadBtnContainer = zyAppDetailDownloadBtnContainer;
    this.zyAppDetailDownloadNum = zyAppDetailDownloadNum;
    this.zyAppDetailDownloadNumContainer = zyAppDetailDownloadNumContainer;
    this.zyAppDetailFollow = zyAppDetailFollow;
    this.zyAppDetailFollowContainer = zyAppDetailFollowContainer;
    this.zyAppDetailFollowLabel = zyAppDetailFollowLabel;
    this.zyAppDetailHeader = zyAppDetailHeader;
    this.zyAppDetailHwRating = zyAppDetailHwRating;
    this.zyAppDetailImageHeader = zyAppDetailImageHeader;
    this.zyAppDetailOnlineContainer = zyAppDetailOnlineContainer;
    this.zyAppDetailOnlineLabel = zyAppDetailOnlineLabel;
    this.zyAppDetailOnlineTime = zyAppDetailOnlineTime;
    this.zyAppDetailRankContainer = zyAppDetailRankContainer;
    this.zyAppDetailRankName = zyAppDetailRankName;
    this.zyAppDetailRankOrder = zyAppDetailRankOrder;
    this.zyAppDetailRating = zyAppDetailRating;
    this.zyAppDetailReserveNum = zyAppDetailReserveNum;
    this.zyAppDetailReserveNumContainer = zyAppDetailReserveNumContainer;
    this.zyAppDetailUserRating = zyAppDetailUserRating;
    this.zyAppDetailVideoHeader = zyAppDetailVideoHeader;
    this.zyAppDetailViewpager = zyAppDetailViewpager;
    this.zyAppDetailViewpagerIndicator = zyAppDetailViewpagerIndicator;
  }

  /**
   * The default component is null unless the app installed one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static ZyAppDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZyAppDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout's id to the data binding library, which builds the concrete
    // binding; the cast assumes the view was inflated from this layout.
    return (ZyAppDetailActivityBinding)bind(component, view, R.layout.zy_app_detail_activity);
  }

  @NonNull
  public static ZyAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the tree comes back detached and the caller must attach
    // binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZyAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root element; with attachToRoot true the tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZyAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not turn the root element's XML layout attributes into
    // layout params; the parent the view is later added to decides them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zy_app_detail_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ZyAppDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; inflateInternal inflates the layout and creates its binding,
    // and the return type fixes the generic result to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zy_app_detail_activity, root, attachToRoot, component);
  }
}
