/*
 * Holds direct references to the twenty clickable views of the item_provider_common_click layout
 * and reports the first one that cannot be found. inflate places the layout's children straight
 * into the caller's parent and then binds that same parent, so the parent becomes the binding's
 * root. bind looks each id up one after another in a fixed order. It stops at the first miss and
 * throws, naming that id. Callers get either a binding with every view present or an exception,
 * never a partial binding.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class ItemProviderCommonClickBinding implements ViewBinding {
  /**
   * This holds whatever view bind received; through inflate that is the caller's parent, not a
   * view created from the layout, so getRoot hands back a container the caller already owns.
   */
  @NonNull
  private final View rootView;

  /**
   * Each of the twenty public view fields is required, because bind constructs an instance only
   * after every lookup succeeded, so none is null in a built binding.
   */
  @NonNull
  public final View viewBannerWallPageChange;

  @NonNull
  public final View viewCommentWallPicTopProxy;

  @NonNull
  public final View viewCommentWallProxy;

  @NonNull
  public final View viewPlayWhileDownStyle1;

  @NonNull
  public final View viewPointBtnLink;

  @NonNull
  public final View viewPointClaimCoupon;

  @NonNull
  public final View viewPointDownload;

  @NonNull
  public final View viewPointItem;

  @NonNull
  public final View viewPointIvAppIcon;

  @NonNull
  public final View viewPointLoadMore;

  @NonNull
  public final View viewPointMallBtnBuy;

  @NonNull
  public final View viewPointMallDetail;

  @NonNull
  public final View viewPointMallReservation;

  @NonNull
  public final View viewPointNodeName;

  @NonNull
  public final View viewPointVideoFullscreen;

  @NonNull
  public final View viewPointVideoPlay;

  @NonNull
  public final View viewPointVideoVolume;

  @NonNull
  public final View viewPointWelcomeDetail;

  @NonNull
  public final View viewVipChildCouponItemBtn;

  @NonNull
  public final View viewWelfareEnjoyCardItem;

  /**
   * The constructor is private, so bind is the only way to create an instance; its argument order
   * must match the call at the end of bind exactly, since every parameter has the same View type
   * and a swap would not fail to compile.
   */
  private ItemProviderCommonClickBinding(@NonNull View rootView,
      @NonNull View viewBannerWallPageChange, @NonNull View viewCommentWallPicTopProxy,
      @NonNull View viewCommentWallProxy, @NonNull View viewPlayWhileDownStyle1,
      @NonNull View viewPointBtnLink, @NonNull View viewPointClaimCoupon,
      @NonNull View viewPointDownload, @NonNull View viewPointItem,
      @NonNull View viewPointIvAppIcon, @NonNull View viewPointLoadMore,
      @NonNull View viewPointMallBtnBuy, @NonNull View viewPointMallDetail,
      @NonNull View viewPointMallReservation, @NonNull View viewPointNodeName,
      @NonNull View viewPointVideoFullscreen, @NonNull View viewPointVideoPlay,
      @NonNull View viewPointVideoVolume, @NonNull View viewPointWelcomeDetail,
      @NonNull View viewVipChildCouponItemBtn, @NonNull View viewWelfareEnjoyCardItem) {
    this.rootView = rootView;
    this.viewBannerWallPageChange = viewBannerWallPageChange;
    this.viewCommentWallPicTopProxy = viewCommentWallPicTopProxy;
    this.viewCommentWallProxy = viewCommentWallProxy;
    this.viewPlayWhileDownStyle1 = viewPlayWhileDownStyle1;
    this.viewPointBtnLink = viewPointBtnLink;
    this.viewPointClaimCoupon = viewPointClaimCoupon;
    this.viewPointDownload = viewPointDownload;
    this.viewPointItem = viewPointItem;
    this.viewPointIvAppIcon = viewPointIvAppIcon;
    this.viewPointLoadMore = viewPointLoadMore;
    this.viewPointMallBtnBuy = viewPointMallBtnBuy;
    this.viewPointMallDetail = viewPointMallDetail;
    this.viewPointMallReservation = viewPointMallReservation;
    this.viewPointNodeName = viewPointNodeName;
    this.viewPointVideoFullscreen = viewPointVideoFullscreen;
    this.viewPointVideoPlay = viewPointVideoPlay;
    this.viewPointVideoVolume = viewPointVideoVolume;
    this.viewPointWelcomeDetail = viewPointWelcomeDetail;
    this.viewVipChildCouponItemBtn = viewVipChildCouponItemBtn;
    this.viewWelfareEnjoyCardItem = viewWelfareEnjoyCardItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderCommonClickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent": the layout's children must be
    // inflated into an existing container and then searched from it, so there is nothing to work
    // with without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the result to parent; the returned view
    // is ignored because the lookups below run against parent itself.
    inflater.inflate(R.layout.item_provider_common_click, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemProviderCommonClickBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was missing, and the error message below reads it from there.
    int id;
    // Breaking out of this labeled block is the single failure path; falling off its end is
    // impossible because the last statement inside returns.
    missingId: {
      id = R.id.view_banner_wall_page_change;
      // The lookup searches below rootView rather than matching rootView itself, so every one of
      // these ids must sit on a child or deeper descendant.
      View viewBannerWallPageChange = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerWallPageChange == null) {
        break missingId;
      }

      id = R.id.view_comment_wall_pic_top_proxy;
      View viewCommentWallPicTopProxy = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentWallPicTopProxy == null) {
        break missingId;
      }

      id = R.id.view_comment_wall_proxy;
      View viewCommentWallProxy = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentWallProxy == null) {
        break missingId;
      }

      id = R.id.view_play_while_down_style_1;
      View viewPlayWhileDownStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayWhileDownStyle1 == null) {
        break missingId;
      }

      id = R.id.view_point_btn_link;
      View viewPointBtnLink = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBtnLink == null) {
        break missingId;
      }

      id = R.id.view_point_claim_coupon;
      View viewPointClaimCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewPointClaimCoupon == null) {
        break missingId;
      }

      id = R.id.view_point_download;
      View viewPointDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewPointDownload == null) {
        break missingId;
      }

      id = R.id.view_point_item;
      View viewPointItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointItem == null) {
        break missingId;
      }

      id = R.id.view_point_iv_app_icon;
      View viewPointIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPointIvAppIcon == null) {
        break missingId;
      }

      id = R.id.view_point_load_more;
      View viewPointLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewPointLoadMore == null) {
        break missingId;
      }

      id = R.id.view_point_mall_btn_buy;
      View viewPointMallBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewPointMallBtnBuy == null) {
        break missingId;
      }

      id = R.id.view_point_mall_detail;
      View viewPointMallDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPointMallDetail == null) {
        break missingId;
      }

      id = R.id.view_point_mall_reservation;
      View viewPointMallReservation = ViewBindings.findChildViewById(rootView, id);
      if (viewPointMallReservation == null) {
        break missingId;
      }

      id = R.id.view_point_node_name;
      View viewPointNodeName = ViewBindings.findChildViewById(rootView, id);
      if (viewPointNodeName == null) {
        break missingId;
      }

      id = R.id.view_point_video_fullscreen;
      View viewPointVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (viewPointVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.view_point_video_play;
      View viewPointVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPointVideoPlay == null) {
        break missingId;
      }

      id = R.id.view_point_video_volume;
      View viewPointVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewPointVideoVolume == null) {
        break missingId;
      }

      id = R.id.view_point_welcome_detail;
      View viewPointWelcomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelcomeDetail == null) {
        break missingId;
      }

      id = R.id.view_vip_child_coupon_item_btn;
      View viewVipChildCouponItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewVipChildCouponItemBtn == null) {
        break missingId;
      }

      id = R.id.view_welfare_enjoy_card_item;
      View viewWelfareEnjoyCardItem = ViewBindings.findChildViewById(rootView, id);
      if (viewWelfareEnjoyCardItem == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ItemProviderCommonClickBinding((View) rootView, viewBannerWallPageChange,
          viewCommentWallPicTopProxy, viewCommentWallProxy, viewPlayWhileDownStyle1,
          viewPointBtnLink, viewPointClaimCoupon, viewPointDownload, viewPointItem,
          viewPointIvAppIcon, viewPointLoadMore, viewPointMallBtnBuy, viewPointMallDetail,
          viewPointMallReservation, viewPointNodeName, viewPointVideoFullscreen,
          viewPointVideoPlay, viewPointVideoVolume, viewPointWelcomeDetail, viewVipChildCouponItemBtn,
          viewWelfareEnjoyCardItem);
    }
    // Example: if view_point_download is absent, the eighth lookup breaks out with id set to
    // R.id.view_point_download, and the exception text ends with its full resource name in the
    // form package:id/view_point_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
