/*
 * Turns layout resource ids and root-view tag strings into binding objects for 54 layouts, and
 * turns binding variable ids into names. A tag goes through getLayoutId to an R.layout id.
 * getDataBinder maps that id through INTERNAL_LAYOUT_ID_LOOKUP to a local id, switches on it,
 * checks the view's tag against the one string that layout accepts, and constructs that binding.
 * The constants with their cases, the SparseIntArray and InnerLayoutIdLookup's HashMap must all
 * name the same layouts and tags. All lookup state is static, filled once in static initializers
 * and only read afterwards; collectDependencies returns six other mappers.
 */
package com.hihonor.gamecenter.bu_welfare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.databinding.ActivityAppWelfareDetailNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityAutoRenewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityCardOpeningRecordBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityEquityStatementBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityGameWelfareListNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityGiftDetailBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyOtherPrizesBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyOtherPrizesDetailsBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyReceiveGiftListNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyWelfareBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityRefreshListBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareCenterNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareEnjoyCardActivatedBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareHotGiftNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.DialogWelfareEnjoyCardStatusBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentCardAutoRenewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentEquityStatementBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentSubEquityStatementBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentWelfareCenterNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentWelfareDiscountDialogBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardCouponBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardGiftBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardInfoChildBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardInfoListBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardPrivilegeInfoCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemChildWelfareCenterVipActivityBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemChildWelfareCenterVipCouponBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemChildWelfareCenterVipGiftBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemChildWelfareCenterVipSingleActivityBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemChildWelfareCenterVipSingleCouponBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCompareCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCompareChildInfoBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCouponListBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemEclusiveGiftBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemHotGameActivityBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemProductCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemVipGradeExclusiveChildBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemVoucherWelfareBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemWelfareCardComboBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemWelfareHotGiftBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.LayoutCardCouponGameListViewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.LayoutCardGameListViewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.LayoutCardGuideContentViewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ViewMyOtherPrizesItemFootViewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ViewPrivilegeCouponVerticalBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ViewReceiveGiftItemFootViewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyGameWelfareNewBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentCardOpeningRecordBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentReleaseRecordBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardGuideSingleCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardGuideTabCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardGuideUpgradeCardBindingImpl;
import com.hihonor.gamecenter.bu_welfare.databinding.ItemCardInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout ids and root-view tags to binding classes, and its binding
 * variable ids to names. It answers only for the 54 layouts listed; for anything else it returns
 * null or 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this module". Each id must be unique and stay in
   * 1..54. A new layout needs its own constant here, a put in the static block, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup. If any of these is missing, the layout
   * resolves to null or throws.
   */
  private static final int LAYOUT_ACTIVITYAPPWELFAREDETAILNEW = 1;

  /**
   * Value 2 serves only as a switch label inside getDataBinder. It is never compared with an
   * R.layout id or with a variable id, so it can share a number with either (InnerBrLookup also
   * has a key 2) without any clash.
   */
  private static final int LAYOUT_ACTIVITYAUTORENEW = 2;

  /**
   * Case labels must be constant expressions, so these fields have to stay static final with
   * literal values. Making any of them computed would stop the switch in getDataBinder from
   * compiling.
   */
  private static final int LAYOUT_ACTIVITYCARDOPENINGRECORD = 3;

  private static final int LAYOUT_ACTIVITYEQUITYSTATEMENT = 4;

  private static final int LAYOUT_ACTIVITYGAMEWELFARELISTNEW = 5;

  private static final int LAYOUT_ACTIVITYGIFTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYMYOTHERPRIZES = 7;

  private static final int LAYOUT_ACTIVITYMYOTHERPRIZESDETAILS = 8;

  private static final int LAYOUT_ACTIVITYMYRECEIVEGIFTLISTNEW = 9;

  private static final int LAYOUT_ACTIVITYMYWELFARE = 10;

  private static final int LAYOUT_ACTIVITYREFRESHLIST = 11;

  private static final int LAYOUT_ACTIVITYWELFARECARD = 12;

  private static final int LAYOUT_ACTIVITYWELFARECENTERNEW = 13;

  private static final int LAYOUT_ACTIVITYWELFAREENJOYCARDACTIVATED = 14;

  private static final int LAYOUT_ACTIVITYWELFAREHOTGIFTNEW = 15;

  /**
   * The dialog layout is resolved exactly like the activity, fragment and item layouts. The mapper
   * draws no distinction by layout kind, only by id and tag string.
   */
  private static final int LAYOUT_DIALOGWELFAREENJOYCARDSTATUS = 16;

  private static final int LAYOUT_FRAGMENTCARDAUTORENEW = 17;

  private static final int LAYOUT_FRAGMENTEQUITYSTATEMENT = 18;

  private static final int LAYOUT_FRAGMENTSUBEQUITYSTATEMENT = 19;

  private static final int LAYOUT_FRAGMENTWELFARECENTERNEW = 20;

  private static final int LAYOUT_FRAGMENTWELFAREDISCOUNTDIALOG = 21;

  private static final int LAYOUT_ITEMCARDCOUPON = 22;

  private static final int LAYOUT_ITEMCARDGIFT = 23;

  private static final int LAYOUT_ITEMCARDINFOCHILD = 24;

  private static final int LAYOUT_ITEMCARDINFOLIST = 25;

  private static final int LAYOUT_ITEMCARDPRIVILEGEINFOCARD = 26;

  private static final int LAYOUT_ITEMCHILDWELFARECENTERVIPACTIVITY = 27;

  private static final int LAYOUT_ITEMCHILDWELFARECENTERVIPCOUPON = 28;

  private static final int LAYOUT_ITEMCHILDWELFARECENTERVIPGIFT = 29;

  private static final int LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLEACTIVITY = 30;

  private static final int LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLECOUPON = 31;

  private static final int LAYOUT_ITEMCOMPARECARD = 32;

  private static final int LAYOUT_ITEMCOMPARECHILDINFO = 33;

  private static final int LAYOUT_ITEMCOUPONLIST = 34;

  private static final int LAYOUT_ITEMECLUSIVEGIFT = 35;

  private static final int LAYOUT_ITEMHOTGAMEACTIVITY = 36;

  private static final int LAYOUT_ITEMPRODUCTCARD = 37;

  private static final int LAYOUT_ITEMVIPGRADEEXCLUSIVECHILD = 38;

  private static final int LAYOUT_ITEMVOUCHERWELFARE = 39;

  private static final int LAYOUT_ITEMWELFARECARDCOMBO = 40;

  private static final int LAYOUT_ITEMWELFAREHOTGIFT = 41;

  private static final int LAYOUT_LAYOUTCARDCOUPONGAMELISTVIEW = 42;

  private static final int LAYOUT_LAYOUTCARDGAMELISTVIEW = 43;

  private static final int LAYOUT_LAYOUTCARDGUIDECONTENTVIEW = 44;

  private static final int LAYOUT_VIEWMYOTHERPRIZESITEMFOOTVIEW = 45;

  private static final int LAYOUT_VIEWPRIVILEGECOUPONVERTICAL = 46;

  private static final int LAYOUT_VIEWRECEIVEGIFTITEMFOOTVIEW = 47;

  /**
   * Ids 1 to 47 follow the layout names in alphabetical order, and 48 to 54 start a second run.
   * The switch matches by value, so neither the order of these constants nor the order of the
   * cases affects which binding is built.
   */
  private static final int LAYOUT_ACTIVITYMYGAMEWELFARENEW = 48;

  private static final int LAYOUT_FRAGMENTCARDOPENINGRECORD = 49;

  private static final int LAYOUT_FRAGMENTRELEASERECORD = 50;

  private static final int LAYOUT_ITEMCARDGUIDESINGLECARD = 51;

  private static final int LAYOUT_ITEMCARDGUIDETABCARD = 52;

  private static final int LAYOUT_ITEMCARDGUIDEUPGRADECARD = 53;

  /**
   * The highest id, 54, equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A 55th layout would still resolve, because both containers grow when they
   * run out of room.
   */
  private static final int LAYOUT_ITEMCARDINFO = 54;

  /**
   * Sized for the 54 entries put in the static block below. R.layout ids are the keys and the
   * local constants are the values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Keys are app-wide R.layout ids and values are the local ids. For example,
    // R.layout.item_card_info maps to 54, so getDataBinder can switch on fixed case labels rather
    // than on resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_welfare_detail_new, LAYOUT_ACTIVITYAPPWELFAREDETAILNEW);
    // An entry added here without a matching case gives a positive local id, so getDataBinder
    // reads the view's tag, then leaves the switch with no case taken and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_renew, LAYOUT_ACTIVITYAUTORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_opening_record, LAYOUT_ACTIVITYCARDOPENINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equity_statement, LAYOUT_ACTIVITYEQUITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_welfare_list_new, LAYOUT_ACTIVITYGAMEWELFARELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_detail, LAYOUT_ACTIVITYGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_other_prizes, LAYOUT_ACTIVITYMYOTHERPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_other_prizes_details, LAYOUT_ACTIVITYMYOTHERPRIZESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_receive_gift_list_new, LAYOUT_ACTIVITYMYRECEIVEGIFTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_welfare, LAYOUT_ACTIVITYMYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_list, LAYOUT_ACTIVITYREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_card, LAYOUT_ACTIVITYWELFARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_center_new, LAYOUT_ACTIVITYWELFARECENTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_enjoy_card_activated, LAYOUT_ACTIVITYWELFAREENJOYCARDACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_hot_gift_new, LAYOUT_ACTIVITYWELFAREHOTGIFTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_enjoy_card_status, LAYOUT_DIALOGWELFAREENJOYCARDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_auto_renew, LAYOUT_FRAGMENTCARDAUTORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equity_statement, LAYOUT_FRAGMENTEQUITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_equity_statement, LAYOUT_FRAGMENTSUBEQUITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_center_new, LAYOUT_FRAGMENTWELFARECENTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_discount_dialog, LAYOUT_FRAGMENTWELFAREDISCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_coupon, LAYOUT_ITEMCARDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_gift, LAYOUT_ITEMCARDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_info_child, LAYOUT_ITEMCARDINFOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_info_list, LAYOUT_ITEMCARDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_privilege_info_card, LAYOUT_ITEMCARDPRIVILEGEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_welfare_center_vip_activity, LAYOUT_ITEMCHILDWELFARECENTERVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_welfare_center_vip_coupon, LAYOUT_ITEMCHILDWELFARECENTERVIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_welfare_center_vip_gift, LAYOUT_ITEMCHILDWELFARECENTERVIPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_welfare_center_vip_single_activity, LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_welfare_center_vip_single_coupon, LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_card, LAYOUT_ITEMCOMPARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_child_info, LAYOUT_ITEMCOMPARECHILDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eclusive_gift, LAYOUT_ITEMECLUSIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_game_activity, LAYOUT_ITEMHOTGAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_card, LAYOUT_ITEMPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_grade_exclusive_child, LAYOUT_ITEMVIPGRADEEXCLUSIVECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_welfare, LAYOUT_ITEMVOUCHERWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_card_combo, LAYOUT_ITEMWELFARECARDCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_hot_gift, LAYOUT_ITEMWELFAREHOTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_coupon_game_list_view, LAYOUT_LAYOUTCARDCOUPONGAMELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_game_list_view, LAYOUT_LAYOUTCARDGAMELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_guide_content_view, LAYOUT_LAYOUTCARDGUIDECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_other_prizes_item_foot_view, LAYOUT_VIEWMYOTHERPRIZESITEMFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privilege_coupon_vertical, LAYOUT_VIEWPRIVILEGECOUPONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receive_gift_item_foot_view, LAYOUT_VIEWRECEIVEGIFTITEMFOOTVIEW);
    // Put order has no effect on lookups, because SparseIntArray keeps its keys sorted and
    // searches them by binary search. That is why entries 48 to 54 can sit after the alphabetical
    // run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_game_welfare_new, LAYOUT_ACTIVITYMYGAMEWELFARENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_opening_record, LAYOUT_FRAGMENTCARDOPENINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_record, LAYOUT_FRAGMENTRELEASERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_guide_single_card, LAYOUT_ITEMCARDGUIDESINGLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_guide_tab_card, LAYOUT_ITEMCARDGUIDETABCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_guide_upgrade_card, LAYOUT_ITEMCARDGUIDEUPGRADECARD);
    // Each key must be distinct for all 54 layouts to resolve. If two R.layout ids here were
    // equal, the later put would overwrite the earlier value and one layout would never reach its
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_info, LAYOUT_ITEMCARDINFO);
  }

  /**
   * Builds the binding for one root view after two checks: the layout id must be one of this
   * module's 54, and the view's tag must equal that layout's tag string. Example:
   * R.layout.item_card_info looks up local id 54, the switch reaches case LAYOUT_ITEMCARDINFO, and
   * a view tagged "layout/item_card_info_0" yields a new ItemCardInfoBindingImpl. The component is
   * handed to the binding constructor as given, and every call creates a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table, get returns 0. The method then skips straight to return
    // null without calling view.getTag, so the view is only dereferenced for mapped ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local ids are positive, so this test is the same as "found". No negative value can come
    // out of the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the switch. At this point view must be non-null, or
      // getTag throws a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout with an untagged view throws rather than returning null. As a result, a
        // null result from this method always means the layout id is not mapped here.
        throw new RuntimeException("view must have a tag");
      }
      // Every case is a block that ends in either return or throw, so no case falls through to the
      // next. A case written without its throw would fall into the following case's tag check.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPWELFAREDETAILNEW: {
          // equals is called on the literal, so a tag of any non-String type is simply unequal and
          // does not cause a cast error. A different suffix or any extra character also fails;
          // only the exact string that InnerLayoutIdLookup lists for this layout passes.
          if ("layout/activity_app_welfare_detail_new_0".equals(tag)) {
            return new ActivityAppWelfareDetailNewBindingImpl(component, view);
          }
          // Reached when the view carries some other tag. For example, passing a view tagged
          // "layout/activity_auto_renew_0" with this layout's id selects case 1, the string check
          // fails, and the message shows the tag that was received.
          throw new IllegalArgumentException("The tag for activity_app_welfare_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTORENEW: {
          if ("layout/activity_auto_renew_0".equals(tag)) {
            return new ActivityAutoRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDOPENINGRECORD: {
          if ("layout/activity_card_opening_record_0".equals(tag)) {
            return new ActivityCardOpeningRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_opening_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUITYSTATEMENT: {
          if ("layout/activity_equity_statement_0".equals(tag)) {
            return new ActivityEquityStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equity_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEWELFARELISTNEW: {
          if ("layout/activity_game_welfare_list_new_0".equals(tag)) {
            return new ActivityGameWelfareListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_welfare_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTDETAIL: {
          if ("layout/activity_gift_detail_0".equals(tag)) {
            return new ActivityGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYOTHERPRIZES: {
          if ("layout/activity_my_other_prizes_0".equals(tag)) {
            return new ActivityMyOtherPrizesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_other_prizes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYOTHERPRIZESDETAILS: {
          if ("layout/activity_my_other_prizes_details_0".equals(tag)) {
            return new ActivityMyOtherPrizesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_other_prizes_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRECEIVEGIFTLISTNEW: {
          if ("layout/activity_my_receive_gift_list_new_0".equals(tag)) {
            return new ActivityMyReceiveGiftListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_receive_gift_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWELFARE: {
          if ("layout/activity_my_welfare_0".equals(tag)) {
            return new ActivityMyWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHLIST: {
          if ("layout/activity_refresh_list_0".equals(tag)) {
            return new ActivityRefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECARD: {
          if ("layout/activity_welfare_card_0".equals(tag)) {
            return new ActivityWelfareCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECENTERNEW: {
          if ("layout/activity_welfare_center_new_0".equals(tag)) {
            return new ActivityWelfareCenterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_center_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFAREENJOYCARDACTIVATED: {
          if ("layout/activity_welfare_enjoy_card_activated_0".equals(tag)) {
            return new ActivityWelfareEnjoyCardActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_enjoy_card_activated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFAREHOTGIFTNEW: {
          if ("layout/activity_welfare_hot_gift_new_0".equals(tag)) {
            return new ActivityWelfareHotGiftNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_hot_gift_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFAREENJOYCARDSTATUS: {
          if ("layout/dialog_welfare_enjoy_card_status_0".equals(tag)) {
            return new DialogWelfareEnjoyCardStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_enjoy_card_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDAUTORENEW: {
          if ("layout/fragment_card_auto_renew_0".equals(tag)) {
            return new FragmentCardAutoRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_auto_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUITYSTATEMENT: {
          if ("layout/fragment_equity_statement_0".equals(tag)) {
            return new FragmentEquityStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equity_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBEQUITYSTATEMENT: {
          if ("layout/fragment_sub_equity_statement_0".equals(tag)) {
            return new FragmentSubEquityStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_equity_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARECENTERNEW: {
          if ("layout/fragment_welfare_center_new_0".equals(tag)) {
            return new FragmentWelfareCenterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_center_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFAREDISCOUNTDIALOG: {
          if ("layout/fragment_welfare_discount_dialog_0".equals(tag)) {
            return new FragmentWelfareDiscountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare_discount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDCOUPON: {
          if ("layout/item_card_coupon_0".equals(tag)) {
            return new ItemCardCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDGIFT: {
          if ("layout/item_card_gift_0".equals(tag)) {
            return new ItemCardGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDINFOCHILD: {
          if ("layout/item_card_info_child_0".equals(tag)) {
            return new ItemCardInfoChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_info_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDINFOLIST: {
          if ("layout/item_card_info_list_0".equals(tag)) {
            return new ItemCardInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPRIVILEGEINFOCARD: {
          if ("layout/item_card_privilege_info_card_0".equals(tag)) {
            return new ItemCardPrivilegeInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_privilege_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDWELFARECENTERVIPACTIVITY: {
          if ("layout/item_child_welfare_center_vip_activity_0".equals(tag)) {
            return new ItemChildWelfareCenterVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_welfare_center_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDWELFARECENTERVIPCOUPON: {
          if ("layout/item_child_welfare_center_vip_coupon_0".equals(tag)) {
            return new ItemChildWelfareCenterVipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_welfare_center_vip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDWELFARECENTERVIPGIFT: {
          if ("layout/item_child_welfare_center_vip_gift_0".equals(tag)) {
            return new ItemChildWelfareCenterVipGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_welfare_center_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLEACTIVITY: {
          if ("layout/item_child_welfare_center_vip_single_activity_0".equals(tag)) {
            return new ItemChildWelfareCenterVipSingleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_welfare_center_vip_single_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDWELFARECENTERVIPSINGLECOUPON: {
          if ("layout/item_child_welfare_center_vip_single_coupon_0".equals(tag)) {
            return new ItemChildWelfareCenterVipSingleCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_welfare_center_vip_single_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPARECARD: {
          if ("layout/item_compare_card_0".equals(tag)) {
            return new ItemCompareCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compare_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPARECHILDINFO: {
          if ("layout/item_compare_child_info_0".equals(tag)) {
            return new ItemCompareChildInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compare_child_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLIST: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            return new ItemCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECLUSIVEGIFT: {
          if ("layout/item_eclusive_gift_0".equals(tag)) {
            return new ItemEclusiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eclusive_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGAMEACTIVITY: {
          if ("layout/item_hot_game_activity_0".equals(tag)) {
            return new ItemHotGameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_game_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTCARD: {
          if ("layout/item_product_card_0".equals(tag)) {
            return new ItemProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGRADEEXCLUSIVECHILD: {
          if ("layout/item_vip_grade_exclusive_child_0".equals(tag)) {
            return new ItemVipGradeExclusiveChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_grade_exclusive_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERWELFARE: {
          if ("layout/item_voucher_welfare_0".equals(tag)) {
            return new ItemVoucherWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARECARDCOMBO: {
          if ("layout/item_welfare_card_combo_0".equals(tag)) {
            return new ItemWelfareCardComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_card_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFAREHOTGIFT: {
          if ("layout/item_welfare_hot_gift_0".equals(tag)) {
            return new ItemWelfareHotGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare_hot_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDCOUPONGAMELISTVIEW: {
          if ("layout/layout_card_coupon_game_list_view_0".equals(tag)) {
            return new LayoutCardCouponGameListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_coupon_game_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDGAMELISTVIEW: {
          if ("layout/layout_card_game_list_view_0".equals(tag)) {
            return new LayoutCardGameListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_game_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDGUIDECONTENTVIEW: {
          if ("layout/layout_card_guide_content_view_0".equals(tag)) {
            return new LayoutCardGuideContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_guide_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYOTHERPRIZESITEMFOOTVIEW: {
          if ("layout/view_my_other_prizes_item_foot_view_0".equals(tag)) {
            return new ViewMyOtherPrizesItemFootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_other_prizes_item_foot_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRIVILEGECOUPONVERTICAL: {
          if ("layout/view_privilege_coupon_vertical_0".equals(tag)) {
            return new ViewPrivilegeCouponVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_privilege_coupon_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECEIVEGIFTITEMFOOTVIEW: {
          if ("layout/view_receive_gift_item_foot_view_0".equals(tag)) {
            return new ViewReceiveGiftItemFootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_receive_gift_item_foot_view is invalid. Received: " + tag);
        }
        // The second run, ids 48 to 54, starts here. Its cases follow the same return-or-throw
        // pattern and need matching entries in both lookup tables.
        case  LAYOUT_ACTIVITYMYGAMEWELFARENEW: {
          if ("layout/activity_my_game_welfare_new_0".equals(tag)) {
            return new ActivityMyGameWelfareNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game_welfare_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDOPENINGRECORD: {
          if ("layout/fragment_card_opening_record_0".equals(tag)) {
            return new FragmentCardOpeningRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_opening_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASERECORD: {
          if ("layout/fragment_release_record_0".equals(tag)) {
            return new FragmentReleaseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDGUIDESINGLECARD: {
          if ("layout/item_card_guide_single_card_0".equals(tag)) {
            return new ItemCardGuideSingleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_guide_single_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDGUIDETABCARD: {
          if ("layout/item_card_guide_tab_card_0".equals(tag)) {
            return new ItemCardGuideTabCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_guide_tab_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDGUIDEUPGRADECARD: {
          if ("layout/item_card_guide_upgrade_card_0".equals(tag)) {
            return new ItemCardGuideUpgradeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_guide_upgrade_card is invalid. Received: " + tag);
        }
        // The tag "layout/item_card_info_0" is the same string that InnerLayoutIdLookup maps to
        // R.layout.item_card_info. So for this layout getLayoutId and this check agree across the
        // full round trip of tag, then id, then binding.
        case  LAYOUT_ITEMCARDINFO: {
          if ("layout/item_card_info_0".equals(tag)) {
            return new ItemCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 54 in INTERNAL_LAYOUT_ID_LOOKUP. Every
    // mapped id has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Takes several root views for one layout. It checks the array, maps the layout id, and for a
   * mapped id requires a non-null tag on the first view. No branch then builds a binding, so every
   * call that does not throw returns null. Example: two views, a tagged first view and
   * R.layout.item_card_info give null; the same call with an untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read. A null array therefore returns null rather than
    // throwing a NullPointerException, and an empty array returns null rather than throwing an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-missing rule as in the single-view method applies: an unmapped id skips the
    // tag check and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements are not examined. A null first element
      // throws a NullPointerException for mapped ids.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag into its R.layout id, which is the id getDataBinder expects, not the
   * local id from 1 to 54. Example: "layout/fragment_release_record_0" yields
   * R.layout.fragment_release_record, and passing that to getDataBinder reaches local case 50. A
   * tag this mapper does not list gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never forces InnerLayoutIdLookup to load. HashMap would
    // accept a null key, but since none is stored, the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers its class initialization. The 54 puts
    // therefore run once, on the first non-null tag lookup, under the JVM's class-initialization
    // lock, and later calls only read the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer throws a NullPointerException, so a missing tag has to be
    // tested before the conversion to int. Callers get 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up among InnerBrLookup's four entries. For example, 2 returns "activity" and 22
   * returns "userGiftInfoBean", while 3 or 23 return null because those keys are absent. A
   * negative id behaves like any other missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup, so callers must handle a missing name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The first call loads InnerBrLookup and runs its static block once. After that, each call is
    // only a read of the shared SparseArray.
    return tmpVal;
  }

  /**
   * Lists six other mappers in a fixed order, the order of the adds below: the data-binding base
   * adapters mapper, one more library mapper, and four mappers under the same parent package as
   * this one. This method itself does not query any of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below, so the list never grows.
    // These mappers cover layouts and variable ids from other modules; this mapper answers only
    // for its own 54 layouts and four variable names.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call creates a new ArrayList and six new mapper instances. Nothing here caches them, so
    // repeated calls return distinct lists holding fresh objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    // Last of the six adds. A seventh would exceed the initial capacity and make the list grow
    // once, without changing what it returns.
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the SparseArray is built only when convertBrIdToString first reads
   * sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by variable id. SparseArray stores its keys sorted, so each get is a binary search
     * over four keys and returns null for absent ones.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all" and the other three names take their ids in BR. The capacity of 4 covers
      // every entry.
      sKeys.put(0, "_all");
      // The keys 0, 2, 4 and 22 are not contiguous. Ids 1, 3, 5 to 21 and anything above 22 have
      // no name here.
      sKeys.put(2, "activity");
      sKeys.put(4, "dialog");
      // With a highest key of 22 and only four names, the sparse array needs four slots. A plain
      // array indexed by id would need 23.
      sKeys.put(22, "userGiftInfoBean");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder. Each key is one case's expected tag, and
   * each value is the R.layout id whose local id selects that case. Like InnerBrLookup, it is
   * built lazily on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 54 up to a table of 64, with a resize threshold of 64 × 0.75 =
     * 48. The 54 entries therefore rehash the table once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Round trip for this entry: the tag gives R.layout.activity_app_welfare_detail_new,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1 accepts the same tag string.
      // Editing the string here but not in the case makes getDataBinder throw for views carrying
      // the new tag.
      sKeys.put("layout/activity_app_welfare_detail_new_0", R.layout.activity_app_welfare_detail_new);
      sKeys.put("layout/activity_auto_renew_0", R.layout.activity_auto_renew);
      sKeys.put("layout/activity_card_opening_record_0", R.layout.activity_card_opening_record);
      sKeys.put("layout/activity_equity_statement_0", R.layout.activity_equity_statement);
      sKeys.put("layout/activity_game_welfare_list_new_0", R.layout.activity_game_welfare_list_new);
      sKeys.put("layout/activity_gift_detail_0", R.layout.activity_gift_detail);
      sKeys.put("layout/activity_my_other_prizes_0", R.layout.activity_my_other_prizes);
      sKeys.put("layout/activity_my_other_prizes_details_0", R.layout.activity_my_other_prizes_details);
      sKeys.put("layout/activity_my_receive_gift_list_new_0", R.layout.activity_my_receive_gift_list_new);
      sKeys.put("layout/activity_my_welfare_0", R.layout.activity_my_welfare);
      sKeys.put("layout/activity_refresh_list_0", R.layout.activity_refresh_list);
      sKeys.put("layout/activity_welfare_card_0", R.layout.activity_welfare_card);
      sKeys.put("layout/activity_welfare_center_new_0", R.layout.activity_welfare_center_new);
      sKeys.put("layout/activity_welfare_enjoy_card_activated_0", R.layout.activity_welfare_enjoy_card_activated);
      sKeys.put("layout/activity_welfare_hot_gift_new_0", R.layout.activity_welfare_hot_gift_new);
      sKeys.put("layout/dialog_welfare_enjoy_card_status_0", R.layout.dialog_welfare_enjoy_card_status);
      sKeys.put("layout/fragment_card_auto_renew_0", R.layout.fragment_card_auto_renew);
      sKeys.put("layout/fragment_equity_statement_0", R.layout.fragment_equity_statement);
      sKeys.put("layout/fragment_sub_equity_statement_0", R.layout.fragment_sub_equity_statement);
      sKeys.put("layout/fragment_welfare_center_new_0", R.layout.fragment_welfare_center_new);
      sKeys.put("layout/fragment_welfare_discount_dialog_0", R.layout.fragment_welfare_discount_dialog);
      sKeys.put("layout/item_card_coupon_0", R.layout.item_card_coupon);
      sKeys.put("layout/item_card_gift_0", R.layout.item_card_gift);
      sKeys.put("layout/item_card_info_child_0", R.layout.item_card_info_child);
      sKeys.put("layout/item_card_info_list_0", R.layout.item_card_info_list);
      sKeys.put("layout/item_card_privilege_info_card_0", R.layout.item_card_privilege_info_card);
      sKeys.put("layout/item_child_welfare_center_vip_activity_0", R.layout.item_child_welfare_center_vip_activity);
      sKeys.put("layout/item_child_welfare_center_vip_coupon_0", R.layout.item_child_welfare_center_vip_coupon);
      sKeys.put("layout/item_child_welfare_center_vip_gift_0", R.layout.item_child_welfare_center_vip_gift);
      sKeys.put("layout/item_child_welfare_center_vip_single_activity_0", R.layout.item_child_welfare_center_vip_single_activity);
      sKeys.put("layout/item_child_welfare_center_vip_single_coupon_0", R.layout.item_child_welfare_center_vip_single_coupon);
      sKeys.put("layout/item_compare_card_0", R.layout.item_compare_card);
      sKeys.put("layout/item_compare_child_info_0", R.layout.item_compare_child_info);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      sKeys.put("layout/item_eclusive_gift_0", R.layout.item_eclusive_gift);
      sKeys.put("layout/item_hot_game_activity_0", R.layout.item_hot_game_activity);
      sKeys.put("layout/item_product_card_0", R.layout.item_product_card);
      sKeys.put("layout/item_vip_grade_exclusive_child_0", R.layout.item_vip_grade_exclusive_child);
      sKeys.put("layout/item_voucher_welfare_0", R.layout.item_voucher_welfare);
      sKeys.put("layout/item_welfare_card_combo_0", R.layout.item_welfare_card_combo);
      sKeys.put("layout/item_welfare_hot_gift_0", R.layout.item_welfare_hot_gift);
      sKeys.put("layout/layout_card_coupon_game_list_view_0", R.layout.layout_card_coupon_game_list_view);
      sKeys.put("layout/layout_card_game_list_view_0", R.layout.layout_card_game_list_view);
      sKeys.put("layout/layout_card_guide_content_view_0", R.layout.layout_card_guide_content_view);
      sKeys.put("layout/view_my_other_prizes_item_foot_view_0", R.layout.view_my_other_prizes_item_foot_view);
      sKeys.put("layout/view_privilege_coupon_vertical_0", R.layout.view_privilege_coupon_vertical);
      sKeys.put("layout/view_receive_gift_item_foot_view_0", R.layout.view_receive_gift_item_foot_view);
      // These are the entries for the second run, 48 to 54. HashMap lookup ignores insertion
      // order, so their position at the end changes nothing.
      sKeys.put("layout/activity_my_game_welfare_new_0", R.layout.activity_my_game_welfare_new);
      sKeys.put("layout/fragment_card_opening_record_0", R.layout.fragment_card_opening_record);
      sKeys.put("layout/fragment_release_record_0", R.layout.fragment_release_record);
      sKeys.put("layout/item_card_guide_single_card_0", R.layout.item_card_guide_single_card);
      sKeys.put("layout/item_card_guide_tab_card_0", R.layout.item_card_guide_tab_card);
      sKeys.put("layout/item_card_guide_upgrade_card_0", R.layout.item_card_guide_upgrade_card);
      // On the 49th put the size passed the threshold of 48, so the table doubled to 128 buckets
      // with a new threshold of 96; this 54th put causes no further resize. A repeated tag key
      // would instead overwrite its earlier value and leave 53 entries.
      sKeys.put("layout/item_card_info_0", R.layout.item_card_info);
    }
  }
}
