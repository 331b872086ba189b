/*
 * Binds the item_provider_app_detail_click layout, whose views are all typed as plain View and
 * exposed as public final fields of ItemProviderAppDetailClickBinding. Unlike the other bindings
 * here, inflate requires a parent, inflates the layout straight into it and then binds the parent
 * itself, so getRoot returns the caller's ViewGroup rather than a newly created view. bind looks
 * each required ID up under the root in a fixed order, stops at the first one not found and throws
 * a NullPointerException naming it. When all are found it hands every view to the private
 * constructor, and the fields are never reassigned after that.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

/**
 * Instances come only from bind, since the constructor is private; inflate also ends in a call to
 * bind.
 */
public final class ItemProviderAppDetailClickBinding implements ViewBinding {
  /**
   * Holds whatever view bind received: after inflate that is the parent ViewGroup the layout was
   * inflated into, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below is one required child, matched by the R.id whose snake_case name
   * mirrors the field name; bind either sets all of them non-null or throws, so callers need no
   * null checks.
   */
  @NonNull
  public final View viewPointAboutLabelItem;

  @NonNull
  public final View viewPointAboutMore;

  @NonNull
  public final View viewPointBtnWelfareParticipateActivities;

  @NonNull
  public final View viewPointEventNodeBannerClick;

  @NonNull
  public final View viewPointEventNodeCancelReserveButtonClick;

  @NonNull
  public final View viewPointEventNodeItemClick;

  @NonNull
  public final View viewPointEventNodeMoreClick;

  @NonNull
  public final View viewPointEventNodeReserveButtonClick;

  @NonNull
  public final View viewPointEventNodeViewButtonClick;

  @NonNull
  public final View viewPointImageWelfareParticipateActivities;

  @NonNull
  public final View viewPointPermissionDetails;

  @NonNull
  public final View viewPointPrivacyStatement;

  @NonNull
  public final View viewPointRecommendDownload;

  @NonNull
  public final View viewPointRecommendItem;

  @NonNull
  public final View viewPointWelfareGiftItem;

  @NonNull
  public final View viewPointWelfareGiftItemGoUse;

  @NonNull
  public final View viewPointWelfareGiftItemReceive;

  @NonNull
  public final View viewPointWelfareGiftReserveItem;

  @NonNull
  public final View viewPointWelfareGiftReserveItemReceive;

  @NonNull
  public final View viewPointWelfareGiftReserveShowDialog;

  @NonNull
  public final View viewPointWelfareGiftSpecialReceive;

  @NonNull
  public final View viewPointWelfareGiftUseShowDialog;

  @NonNull
  public final View viewPointWelfareMore;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so it relies on bind
   * having already rejected any missing view.
   */
  private ItemProviderAppDetailClickBinding(@NonNull View rootView,
      @NonNull View viewPointAboutLabelItem, @NonNull View viewPointAboutMore,
      @NonNull View viewPointBtnWelfareParticipateActivities,
      @NonNull View viewPointEventNodeBannerClick,
      @NonNull View viewPointEventNodeCancelReserveButtonClick,
      @NonNull View viewPointEventNodeItemClick, @NonNull View viewPointEventNodeMoreClick,
      @NonNull View viewPointEventNodeReserveButtonClick,
      @NonNull View viewPointEventNodeViewButtonClick,
      @NonNull View viewPointImageWelfareParticipateActivities,
      @NonNull View viewPointPermissionDetails, @NonNull View viewPointPrivacyStatement,
      @NonNull View viewPointRecommendDownload, @NonNull View viewPointRecommendItem,
      @NonNull View viewPointWelfareGiftItem, @NonNull View viewPointWelfareGiftItemGoUse,
      @NonNull View viewPointWelfareGiftItemReceive,
      @NonNull View viewPointWelfareGiftReserveItem,
      @NonNull View viewPointWelfareGiftReserveItemReceive,
      @NonNull View viewPointWelfareGiftReserveShowDialog,
      @NonNull View viewPointWelfareGiftSpecialReceive,
      @NonNull View viewPointWelfareGiftUseShowDialog, @NonNull View viewPointWelfareMore) {
    this.rootView = rootView;
    this.viewPointAboutLabelItem = viewPointAboutLabelItem;
    this.viewPointAboutMore = viewPointAboutMore;
    this.viewPointBtnWelfareParticipateActivities = viewPointBtnWelfareParticipateActivities;
    this.viewPointEventNodeBannerClick = viewPointEventNodeBannerClick;
    this.viewPointEventNodeCancelReserveButtonClick = viewPointEventNodeCancelReserveButtonClick;
    this.viewPointEventNodeItemClick = viewPointEventNodeItemClick;
    this.viewPointEventNodeMoreClick = viewPointEventNodeMoreClick;
    this.viewPointEventNodeReserveButtonClick = viewPointEventNodeReserveButtonClick;
    this.viewPointEventNodeViewButtonClick = viewPointEventNodeViewButtonClick;
    this.viewPointImageWelfareParticipateActivities = viewPointImageWelfareParticipateActivities;
    this.viewPointPermissionDetails = viewPointPermissionDetails;
    this.viewPointPrivacyStatement = viewPointPrivacyStatement;
    this.viewPointRecommendDownload = viewPointRecommendDownload;
    this.viewPointRecommendItem = viewPointRecommendItem;
    this.viewPointWelfareGiftItem = viewPointWelfareGiftItem;
    this.viewPointWelfareGiftItemGoUse = viewPointWelfareGiftItemGoUse;
    this.viewPointWelfareGiftItemReceive = viewPointWelfareGiftItemReceive;
    this.viewPointWelfareGiftReserveItem = viewPointWelfareGiftReserveItem;
    this.viewPointWelfareGiftReserveItemReceive = viewPointWelfareGiftReserveItemReceive;
    this.viewPointWelfareGiftReserveShowDialog = viewPointWelfareGiftReserveShowDialog;
    this.viewPointWelfareGiftSpecialReceive = viewPointWelfareGiftSpecialReceive;
    this.viewPointWelfareGiftUseShowDialog = viewPointWelfareGiftUseShowDialog;
    this.viewPointWelfareMore = viewPointWelfareMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the same object as the parent argument.
    return rootView;
  }

  @NonNull
  public static ItemProviderAppDetailClickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // here before the inflater is used; without a parent this method has nowhere to put the views
    // and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not kept
    // because the binding is built from parent instead.
    inflater.inflate(R.layout.item_provider_app_detail_click, parent);
    // Binding parent means the lookups run over all of parent's children, including any it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ItemProviderAppDetailClickBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, which the error path reports.
    int id;
    // break missingId skips the rest of the block, including the return, and continues at the
    // exception below; the block can only be left by a break or by its return.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the earliest missing view
      // is reported even when several are absent.
      id = R.id.view_point_about_label_item;
      View viewPointAboutLabelItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointAboutLabelItem == null) {
        break missingId;
      }

      id = R.id.view_point_about_more;
      View viewPointAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (viewPointAboutMore == null) {
        break missingId;
      }

      id = R.id.view_point_btn_welfare_participate_activities;
      View viewPointBtnWelfareParticipateActivities = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBtnWelfareParticipateActivities == null) {
        break missingId;
      }

      id = R.id.view_point_event_node_banner_click;
      View viewPointEventNodeBannerClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeBannerClick == null) {
        break missingId;
      }

      id = R.id.view_point_event_node_cancel_reserve_button_click;
      View viewPointEventNodeCancelReserveButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeCancelReserveButtonClick == null) {
        break missingId;
      }

      // Example: if view_point_event_node_item_click is absent, the five lookups above succeed, id
      // is left at R.id.view_point_event_node_item_click, the break fires and the message names
      // that ID; the remaining lookups never run.
      id = R.id.view_point_event_node_item_click;
      View viewPointEventNodeItemClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeItemClick == null) {
        break missingId;
      }

      id = R.id.view_point_event_node_more_click;
      View viewPointEventNodeMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeMoreClick == null) {
        break missingId;
      }

      id = R.id.view_point_event_node_reserve_button_click;
      View viewPointEventNodeReserveButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeReserveButtonClick == null) {
        break missingId;
      }

      id = R.id.view_point_event_node_view_button_click;
      View viewPointEventNodeViewButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (viewPointEventNodeViewButtonClick == null) {
        break missingId;
      }

      id = R.id.view_point_image_welfare_participate_activities;
      View viewPointImageWelfareParticipateActivities = ViewBindings.findChildViewById(rootView, id);
      if (viewPointImageWelfareParticipateActivities == null) {
        break missingId;
      }

      id = R.id.view_point_permission_details;
      View viewPointPermissionDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewPointPermissionDetails == null) {
        break missingId;
      }

      id = R.id.view_point_privacy_statement;
      View viewPointPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (viewPointPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.view_point_recommend_download;
      View viewPointRecommendDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewPointRecommendDownload == null) {
        break missingId;
      }

      id = R.id.view_point_recommend_item;
      View viewPointRecommendItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointRecommendItem == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_item;
      View viewPointWelfareGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftItem == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_item_go_use;
      View viewPointWelfareGiftItemGoUse = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftItemGoUse == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_item_receive;
      View viewPointWelfareGiftItemReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftItemReceive == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_reserve_item;
      View viewPointWelfareGiftReserveItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftReserveItem == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_reserve_item_receive;
      View viewPointWelfareGiftReserveItemReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftReserveItemReceive == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_reserve_show_dialog;
      View viewPointWelfareGiftReserveShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftReserveShowDialog == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_special_receive;
      View viewPointWelfareGiftSpecialReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftSpecialReceive == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_gift_use_show_dialog;
      View viewPointWelfareGiftUseShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareGiftUseShowDialog == null) {
        break missingId;
      }

      id = R.id.view_point_welfare_more;
      View viewPointWelfareMore = ViewBindings.findChildViewById(rootView, id);
      if (viewPointWelfareMore == null) {
        break missingId;
      }

      // Every required view was found; the cast to View changes nothing, and the arguments follow
      // the constructor's parameter order, which matches the field order.
      return new ItemProviderAppDetailClickBinding((View) rootView, viewPointAboutLabelItem,
          viewPointAboutMore, viewPointBtnWelfareParticipateActivities,
          viewPointEventNodeBannerClick, viewPointEventNodeCancelReserveButtonClick,
          viewPointEventNodeItemClick, viewPointEventNodeMoreClick,
          viewPointEventNodeReserveButtonClick, viewPointEventNodeViewButtonClick,
          viewPointImageWelfareParticipateActivities, viewPointPermissionDetails,
          viewPointPrivacyStatement, viewPointRecommendDownload, viewPointRecommendItem,
          viewPointWelfareGiftItem, viewPointWelfareGiftItemGoUse, viewPointWelfareGiftItemReceive,
          viewPointWelfareGiftReserveItem, viewPointWelfareGiftReserveItemReceive,
          viewPointWelfareGiftReserveShowDialog, viewPointWelfareGiftSpecialReceive,
          viewPointWelfareGiftUseShowDialog, viewPointWelfareMore);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // read from rootView's resources, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported when bind runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
