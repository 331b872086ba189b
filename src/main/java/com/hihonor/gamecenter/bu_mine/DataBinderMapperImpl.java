/*
 * Maps the layouts of this module to their generated data binding classes, and answers the reverse
 * lookups that the androidx data binding library asks of a module mapper. getDataBinder turns an
 * R.layout id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP and insists that the root
 * view carries a tag. It then routes by blocks of 50 to internalGetViewDataBinding0 or
 * internalGetViewDataBinding1, which check the tag string before constructing the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * Every lookup table is static, filled in a static initializer and only read afterwards in this
 * file, so all instances share them.
 */
package com.hihonor.gamecenter.bu_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.databinding.ActivityAboutBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityAddMyWishListBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityCustomCaptureBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityExpenseDetailsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityExpenseRecordBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameCareerBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameServiceControlBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameServiceSwitchBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameSpaceBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityHistoryReserveBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityImitateParamBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityInstallManageBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityIntelligentRecommendBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyReserveBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyWishListBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyWishListDetailsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityNetworkAccelerateBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityPrivilegeDescBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundEntranceBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundFillInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundLetterBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundOrderStateBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundWriteNameBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingGcFloatBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingMsgNotifyBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySupplementaryMaterialsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUninstallBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpdateManageBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpdateManageFragmentBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpgradeCouponListBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVipPrivilegesBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherDetailBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherGoodsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ContentLimitAgeLevelInfoActivityBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentCommonVoucherBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundGameInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundGuardianInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundOtherInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundReceiptBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentFillRefundUserInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentMyReserveAssBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentMyReserveBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.FragmentSupplementaryMaterialsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemCouponBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemCouponCnBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemExclusiveActivityBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemExpenseContentBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemExpenseTitleBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemFillRefundGameInfoBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerAchievementsBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerCommonBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerCommonBottomBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerDateBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerGameTimeBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerGroupTitleBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerLevelUpBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoContentBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerNoMoreBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerPlayGameCountBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerRetryBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerSpaceBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemMyGameCareerTitleBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemPrivilegesViewBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemPrivilegesViewCnBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemVipCouponBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemVipPageHeaderBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemVipPrivilegesBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemVoucherDetailCouponBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ItemVoucherDetailIntroduceBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.OverseaAboutMainLayoutBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.ReceiptViewPageBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.SettingContentLimitActivityLayoutBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.SettingOtherItemLayoutBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.SettingMobileInstallActivityLayoutBindingImpl;
import com.hihonor.gamecenter.bu_mine.databinding.LayoutVoucherDetailEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and each method reads only the static tables or its own arguments, so
 * separate instances behave identically. Layouts not listed here get null or 0 from the lookup
 * methods, and collectDependencies supplies further mappers alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are private to this class and start at 1, so 0, the value SparseIntArray.get
   * returns for a missing key, never collides with a real layout. Each constant is used twice: as
   * a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in one of the two dispatch methods,
   * and the two uses must agree.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDMYWISHLIST = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMCAPTURE = 3;

  private static final int LAYOUT_ACTIVITYEXPENSEDETAILS = 4;

  private static final int LAYOUT_ACTIVITYEXPENSERECORD = 5;

  private static final int LAYOUT_ACTIVITYGAMECAREER = 6;

  private static final int LAYOUT_ACTIVITYGAMESERVICECONTROL = 7;

  private static final int LAYOUT_ACTIVITYGAMESERVICESWITCH = 8;

  private static final int LAYOUT_ACTIVITYGAMESPACE = 9;

  private static final int LAYOUT_ACTIVITYHISTORYRESERVE = 10;

  private static final int LAYOUT_ACTIVITYIMITATEPARAM = 11;

  private static final int LAYOUT_ACTIVITYINSTALLMANAGE = 12;

  private static final int LAYOUT_ACTIVITYINTELLIGENTRECOMMEND = 13;

  private static final int LAYOUT_ACTIVITYMYRESERVE = 14;

  private static final int LAYOUT_ACTIVITYMYWISHLIST = 15;

  private static final int LAYOUT_ACTIVITYMYWISHLISTDETAILS = 16;

  private static final int LAYOUT_ACTIVITYNETWORKACCELERATE = 17;

  private static final int LAYOUT_ACTIVITYPRIVILEGEDESC = 18;

  private static final int LAYOUT_ACTIVITYREFUNDENTRANCE = 19;

  private static final int LAYOUT_ACTIVITYREFUNDFILLINFO = 20;

  private static final int LAYOUT_ACTIVITYREFUNDLETTER = 21;

  private static final int LAYOUT_ACTIVITYREFUNDORDERSTATE = 22;

  private static final int LAYOUT_ACTIVITYREFUNDWRITENAME = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSETTINGGCFLOAT = 25;

  private static final int LAYOUT_ACTIVITYSETTINGMSGNOTIFY = 26;

  private static final int LAYOUT_ACTIVITYSUPPLEMENTARYMATERIALS = 27;

  private static final int LAYOUT_ACTIVITYUNINSTALL = 28;

  private static final int LAYOUT_ACTIVITYUPDATEMANAGE = 29;

  private static final int LAYOUT_ACTIVITYUPDATEMANAGEFRAGMENT = 30;

  private static final int LAYOUT_ACTIVITYUPGRADECOUPONLIST = 31;

  private static final int LAYOUT_ACTIVITYVIPPRIVILEGES = 32;

  private static final int LAYOUT_ACTIVITYVOUCHER = 33;

  private static final int LAYOUT_ACTIVITYVOUCHERDETAIL = 34;

  private static final int LAYOUT_ACTIVITYVOUCHERGOODS = 35;

  private static final int LAYOUT_CONTENTLIMITAGELEVELINFOACTIVITY = 36;

  private static final int LAYOUT_FRAGMENTCOMMONVOUCHER = 37;

  private static final int LAYOUT_FRAGMENTFILLREFUNDGAMEINFO = 38;

  private static final int LAYOUT_FRAGMENTFILLREFUNDGUARDIANINFO = 39;

  private static final int LAYOUT_FRAGMENTFILLREFUNDOTHERINFO = 40;

  private static final int LAYOUT_FRAGMENTFILLREFUNDRECEIPT = 41;

  private static final int LAYOUT_FRAGMENTFILLREFUNDUSERINFO = 42;

  private static final int LAYOUT_FRAGMENTMYRESERVE = 43;

  private static final int LAYOUT_FRAGMENTMYRESERVEASS = 44;

  private static final int LAYOUT_FRAGMENTSUPPLEMENTARYMATERIALS = 45;

  private static final int LAYOUT_ITEMCOUPON = 46;

  private static final int LAYOUT_ITEMCOUPONCN = 47;

  private static final int LAYOUT_ITEMEXCLUSIVEACTIVITY = 48;

  private static final int LAYOUT_ITEMEXPENSECONTENT = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinding0, since (50 - 1) / 50 = 0, so its
   * case lives in that method.
   */
  private static final int LAYOUT_ITEMEXPENSETITLE = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case must sit in
   * internalGetViewDataBinding1. Renumbering a layout across the 50/51 boundary means moving its
   * case between the two methods as well.
   */
  private static final int LAYOUT_ITEMFILLREFUNDGAMEINFO = 51;

  private static final int LAYOUT_ITEMMYGAMECAREERACHIEVEMENTS = 52;

  private static final int LAYOUT_ITEMMYGAMECAREERCOMMON = 53;

  private static final int LAYOUT_ITEMMYGAMECAREERCOMMONBOTTOM = 54;

  private static final int LAYOUT_ITEMMYGAMECAREERDATE = 55;

  private static final int LAYOUT_ITEMMYGAMECAREERGAMETIME = 56;

  private static final int LAYOUT_ITEMMYGAMECAREERGROUPTITLE = 57;

  private static final int LAYOUT_ITEMMYGAMECAREERLEVELUP = 58;

  private static final int LAYOUT_ITEMMYGAMECAREERNOCONTENT = 59;

  private static final int LAYOUT_ITEMMYGAMECAREERNOMORE = 60;

  private static final int LAYOUT_ITEMMYGAMECAREERPLAYGAMECOUNT = 61;

  private static final int LAYOUT_ITEMMYGAMECAREERRETRY = 62;

  private static final int LAYOUT_ITEMMYGAMECAREERSPACE = 63;

  private static final int LAYOUT_ITEMMYGAMECAREERTITLE = 64;

  private static final int LAYOUT_ITEMPRIVILEGESVIEW = 65;

  private static final int LAYOUT_ITEMPRIVILEGESVIEWCN = 66;

  private static final int LAYOUT_ITEMVIPCOUPON = 67;

  private static final int LAYOUT_ITEMVIPPAGEHEADER = 68;

  private static final int LAYOUT_ITEMVIPPRIVILEGES = 69;

  private static final int LAYOUT_ITEMVOUCHERDETAILCOUPON = 70;

  private static final int LAYOUT_ITEMVOUCHERDETAILINTRODUCE = 71;

  private static final int LAYOUT_OVERSEAABOUTMAINLAYOUT = 72;

  private static final int LAYOUT_RECEIPTVIEWPAGE = 73;

  private static final int LAYOUT_SETTINGCONTENTLIMITACTIVITYLAYOUT = 74;

  /**
   * Ids run consecutively from 1 up to this 75. The next constant is 77, so 76 is never stored in
   * the lookup table and never reaches a switch.
   */
  private static final int LAYOUT_SETTINGOTHERITEMLAYOUT = 75;


  /**
   * 77 falls in block 1 because (77 - 1) / 50 = 76 / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTVOUCHERDETAILEMPTY = 77;

  /**
   * 78 is the highest internal id. A new layout numbered 79 through 100 would still route to
   * internalGetViewDataBinding1 and would need a case there, while 101 or more needs a new block.
   */
  private static final int LAYOUT_SETTINGMOBILEINSTALLACTIVITYLAYOUT = 78;

  /**
   * Capacity 78 equals the number of entries put below, so filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Keys are resource ids from the generated R class, and values are the internal ids above. The
    // table is filled when this class is initialized, before any of its methods can run.
    // SparseIntArray.put with an existing key replaces the value, so a layout put twice keeps only
    // its last internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_add_my_wish_list, LAYOUT_ACTIVITYADDMYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_custom_capture, LAYOUT_ACTIVITYCUSTOMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_expense_details, LAYOUT_ACTIVITYEXPENSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_expense_record, LAYOUT_ACTIVITYEXPENSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_game_career, LAYOUT_ACTIVITYGAMECAREER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_game_service_control, LAYOUT_ACTIVITYGAMESERVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_game_service_switch, LAYOUT_ACTIVITYGAMESERVICESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_game_space, LAYOUT_ACTIVITYGAMESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_history_reserve, LAYOUT_ACTIVITYHISTORYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_imitate_param, LAYOUT_ACTIVITYIMITATEPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_install_manage, LAYOUT_ACTIVITYINSTALLMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_intelligent_recommend, LAYOUT_ACTIVITYINTELLIGENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_my_reserve, LAYOUT_ACTIVITYMYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_my_wish_list, LAYOUT_ACTIVITYMYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_my_wish_list_details, LAYOUT_ACTIVITYMYWISHLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_network_accelerate, LAYOUT_ACTIVITYNETWORKACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_privilege_desc, LAYOUT_ACTIVITYPRIVILEGEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_entrance, LAYOUT_ACTIVITYREFUNDENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_fill_info, LAYOUT_ACTIVITYREFUNDFILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_letter, LAYOUT_ACTIVITYREFUNDLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_order_state, LAYOUT_ACTIVITYREFUNDORDERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_write_name, LAYOUT_ACTIVITYREFUNDWRITENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_setting_gc_float, LAYOUT_ACTIVITYSETTINGGCFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_setting_msg_notify, LAYOUT_ACTIVITYSETTINGMSGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_supplementary_materials, LAYOUT_ACTIVITYSUPPLEMENTARYMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_uninstall, LAYOUT_ACTIVITYUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_update_manage, LAYOUT_ACTIVITYUPDATEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_update_manage_fragment, LAYOUT_ACTIVITYUPDATEMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_upgrade_coupon_list, LAYOUT_ACTIVITYUPGRADECOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_vip_privileges, LAYOUT_ACTIVITYVIPPRIVILEGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher_detail, LAYOUT_ACTIVITYVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher_goods, LAYOUT_ACTIVITYVOUCHERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.content_limit_age_level_info_activity, LAYOUT_CONTENTLIMITAGELEVELINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_common_voucher, LAYOUT_FRAGMENTCOMMONVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_game_info, LAYOUT_FRAGMENTFILLREFUNDGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_guardian_info, LAYOUT_FRAGMENTFILLREFUNDGUARDIANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_other_info, LAYOUT_FRAGMENTFILLREFUNDOTHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_receipt, LAYOUT_FRAGMENTFILLREFUNDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_user_info, LAYOUT_FRAGMENTFILLREFUNDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_my_reserve, LAYOUT_FRAGMENTMYRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_my_reserve_ass, LAYOUT_FRAGMENTMYRESERVEASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.fragment_supplementary_materials, LAYOUT_FRAGMENTSUPPLEMENTARYMATERIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_coupon_cn, LAYOUT_ITEMCOUPONCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_exclusive_activity, LAYOUT_ITEMEXCLUSIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_expense_content, LAYOUT_ITEMEXPENSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_expense_title, LAYOUT_ITEMEXPENSETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_fill_refund_game_info, LAYOUT_ITEMFILLREFUNDGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_achievements, LAYOUT_ITEMMYGAMECAREERACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_common, LAYOUT_ITEMMYGAMECAREERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_common_bottom, LAYOUT_ITEMMYGAMECAREERCOMMONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_date, LAYOUT_ITEMMYGAMECAREERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_game_time, LAYOUT_ITEMMYGAMECAREERGAMETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_group_title, LAYOUT_ITEMMYGAMECAREERGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_level_up, LAYOUT_ITEMMYGAMECAREERLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_no_content, LAYOUT_ITEMMYGAMECAREERNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_no_more, LAYOUT_ITEMMYGAMECAREERNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_play_game_count, LAYOUT_ITEMMYGAMECAREERPLAYGAMECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_retry, LAYOUT_ITEMMYGAMECAREERRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_space, LAYOUT_ITEMMYGAMECAREERSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_title, LAYOUT_ITEMMYGAMECAREERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_privileges_view, LAYOUT_ITEMPRIVILEGESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_privileges_view_cn, LAYOUT_ITEMPRIVILEGESVIEWCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_vip_coupon, LAYOUT_ITEMVIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_vip_page_header, LAYOUT_ITEMVIPPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_vip_privileges, LAYOUT_ITEMVIPPRIVILEGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_voucher_detail_coupon, LAYOUT_ITEMVOUCHERDETAILCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.item_voucher_detail_introduce, LAYOUT_ITEMVOUCHERDETAILINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.oversea_about_main_layout, LAYOUT_OVERSEAABOUTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.receipt_view_page, LAYOUT_RECEIPTVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.setting_content_limit_activity_layout, LAYOUT_SETTINGCONTENTLIMITACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.setting_other_item_layout, LAYOUT_SETTINGOTHERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.layout_voucher_detail_empty, LAYOUT_LAYOUTVOUCHERDETAILEMPTY);
    // This last entry maps to the highest internal id, 78. Any R.layout id not put in this block
    // looks up as 0, and getDataBinder rejects it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_mine.R.layout.setting_mobile_install_activity_layout, LAYOUT_SETTINGMOBILEINSTALLACTIVITYLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks an internal id, the
   * internal id picks a block and then a case, and the case checks the view's tag before calling
   * the BindingImpl constructor with the component and the view. For example, R.layout.item_coupon
   * gives 46, and (46 - 1) / 50 = 0 selects internalGetViewDataBinding0. A tag of
   * "layout/item_coupon_0" then yields an ItemCouponBindingImpl. An unknown layout gives null, and
   * a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put in the table comes back as 0, the SparseIntArray default,
    // which the next test treats as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids are at least 1 and no negative value is ever stored, so this test separates
    // hits from the default 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after a hit, so views of layouts this mapper does not know are never
      // inspected or rejected here.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched against its tag string, so this case fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are grouped in blocks of 50: (id - 1) / 50 gives 0 for ids 1..50 and 1 for
      // ids 51..78. For example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. An id of 101 or
      // more would give 2, which has no case and falls through to return null. Adding a layout
      // past 100 therefore needs another case and another dispatch method.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 through 50, and each of them has a case in
        // internalGetViewDataBinding0.
        case 0:  {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal ids 51 through 100. Of these, 51 to 75, 77 and 78 have cases in
        // internalGetViewDataBinding1.
        case 1:  {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table, or when the computed block number matches
    // neither case.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder. Null or empty input returns null before any lookup is
   * made. For a known layout it requires a tag on views[0] only and throws a RuntimeException when
   * that tag is null. No branch constructs a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout id was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Views after index 0 are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known layouts whose first view has a non-null tag.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id through InnerLayoutIdLookup. For example,
   * "layout/item_coupon_0" gives R.layout.item_coupon, which INTERNAL_LAYOUT_ID_LOOKUP in turn
   * maps to internal id 46. The first call with a non-null tag initializes InnerLayoutIdLookup and
   * fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result an unknown tag gets, and it returns before the nested
    // lookup class is touched.
    if (tag == null) {
      return 0;
    }
    // Any string not put in InnerLayoutIdLookup gives null here, including a known layout name
    // with a different suffix, such as "layout/item_coupon_1".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id from InnerBrLookup and initializes that class on first
   * use. Ids 0, 2, 3, 5, 6, 8, 9, 12 and 14 through 22 have names. For example, 3 gives "click"
   * and 0 gives "_all", while 1, 4, 7, 10, 11, 13, negative ids and ids above 22 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry make SparseArray.get return null, which is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding a fresh instance of each of the seven other mappers, in
   * the order they are added. The capacity of 7 matches the seven add calls, so the list does not
   * grow while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the base-adapters mapper from the androidx data binding library. The
    // entries after it come from other packages of the program and from a third-party adapter
    // library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    result.add(new com.hihonor.hm.content.tag.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal ids 1 through 50. internalId is the value from
   * INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id, and getDataBinder has already ensured that tag
   * is non-null. Each case accepts exactly one tag string. A match constructs the binding from the
   * component and the view. Anything else throws an IllegalArgumentException whose message names
   * the layout and the tag received.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The labels are compile-time constants, so this switch compiles only while every label in it
    // is distinct.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so the comparison cannot throw even for a null
        // tag. A non-String tag, or a String belonging to another layout such as
        // "layout/activity_setting_0", fails the test.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the received tag verbatim. For an id that has a case, this method
        // either returns a binding or throws, and never returns null.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMYWISHLIST: {
        if ("layout/activity_add_my_wish_list_0".equals(tag)) {
          return new ActivityAddMyWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_my_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAPTURE: {
        if ("layout/activity_custom_capture_0".equals(tag)) {
          return new ActivityCustomCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSEDETAILS: {
        if ("layout/activity_expense_details_0".equals(tag)) {
          return new ActivityExpenseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSERECORD: {
        if ("layout/activity_expense_record_0".equals(tag)) {
          return new ActivityExpenseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_record is invalid. Received: " + tag);
      }
      // Internal id 6 gives (6 - 1) / 50 = 0, so activity_game_career is routed here. The accepted
      // string must equal the InnerLayoutIdLookup key for the same layout, or getLayoutId and this
      // check will disagree.
      case  LAYOUT_ACTIVITYGAMECAREER: {
        if ("layout/activity_game_career_0".equals(tag)) {
          return new ActivityGameCareerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_career is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESERVICECONTROL: {
        if ("layout/activity_game_service_control_0".equals(tag)) {
          return new ActivityGameServiceControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_service_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESERVICESWITCH: {
        if ("layout/activity_game_service_switch_0".equals(tag)) {
          return new ActivityGameServiceSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_service_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESPACE: {
        if ("layout/activity_game_space_0".equals(tag)) {
          return new ActivityGameSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYRESERVE: {
        if ("layout/activity_history_reserve_0".equals(tag)) {
          return new ActivityHistoryReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMITATEPARAM: {
        if ("layout/activity_imitate_param_0".equals(tag)) {
          return new ActivityImitateParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imitate_param is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLMANAGE: {
        if ("layout/activity_install_manage_0".equals(tag)) {
          return new ActivityInstallManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTELLIGENTRECOMMEND: {
        if ("layout/activity_intelligent_recommend_0".equals(tag)) {
          return new ActivityIntelligentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligent_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRESERVE: {
        if ("layout/activity_my_reserve_0".equals(tag)) {
          return new ActivityMyReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_reserve is invalid. Received: " + tag);
      }
      // activity_my_wish_list (15) and activity_my_wish_list_details (16) have separate cases and
      // separate tags. The longer tag never satisfies the shorter case, because equals compares
      // the whole string.
      case  LAYOUT_ACTIVITYMYWISHLIST: {
        if ("layout/activity_my_wish_list_0".equals(tag)) {
          return new ActivityMyWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWISHLISTDETAILS: {
        if ("layout/activity_my_wish_list_details_0".equals(tag)) {
          return new ActivityMyWishListDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wish_list_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKACCELERATE: {
        if ("layout/activity_network_accelerate_0".equals(tag)) {
          return new ActivityNetworkAccelerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_accelerate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVILEGEDESC: {
        if ("layout/activity_privilege_desc_0".equals(tag)) {
          return new ActivityPrivilegeDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privilege_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDENTRANCE: {
        if ("layout/activity_refund_entrance_0".equals(tag)) {
          return new ActivityRefundEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDFILLINFO: {
        if ("layout/activity_refund_fill_info_0".equals(tag)) {
          return new ActivityRefundFillInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_fill_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDLETTER: {
        if ("layout/activity_refund_letter_0".equals(tag)) {
          return new ActivityRefundLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDORDERSTATE: {
        if ("layout/activity_refund_order_state_0".equals(tag)) {
          return new ActivityRefundOrderStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_order_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDWRITENAME: {
        if ("layout/activity_refund_write_name_0".equals(tag)) {
          return new ActivityRefundWriteNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_write_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGGCFLOAT: {
        if ("layout/activity_setting_gc_float_0".equals(tag)) {
          return new ActivitySettingGcFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_gc_float is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGMSGNOTIFY: {
        if ("layout/activity_setting_msg_notify_0".equals(tag)) {
          return new ActivitySettingMsgNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_msg_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLEMENTARYMATERIALS: {
        if ("layout/activity_supplementary_materials_0".equals(tag)) {
          return new ActivitySupplementaryMaterialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplementary_materials is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNINSTALL: {
        if ("layout/activity_uninstall_0".equals(tag)) {
          return new ActivityUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEMANAGE: {
        if ("layout/activity_update_manage_0".equals(tag)) {
          return new ActivityUpdateManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEMANAGEFRAGMENT: {
        if ("layout/activity_update_manage_fragment_0".equals(tag)) {
          return new ActivityUpdateManageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADECOUPONLIST: {
        if ("layout/activity_upgrade_coupon_list_0".equals(tag)) {
          return new ActivityUpgradeCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPPRIVILEGES: {
        if ("layout/activity_vip_privileges_0".equals(tag)) {
          return new ActivityVipPrivilegesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_privileges is invalid. Received: " + tag);
      }
      // activity_voucher (33), activity_voucher_detail (34) and activity_voucher_goods (35) share
      // a prefix, but each case accepts only its own full tag.
      case  LAYOUT_ACTIVITYVOUCHER: {
        if ("layout/activity_voucher_0".equals(tag)) {
          return new ActivityVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERDETAIL: {
        if ("layout/activity_voucher_detail_0".equals(tag)) {
          return new ActivityVoucherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERGOODS: {
        if ("layout/activity_voucher_goods_0".equals(tag)) {
          return new ActivityVoucherGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLIMITAGELEVELINFOACTIVITY: {
        if ("layout/content_limit_age_level_info_activity_0".equals(tag)) {
          return new ContentLimitAgeLevelInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_limit_age_level_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONVOUCHER: {
        if ("layout/fragment_common_voucher_0".equals(tag)) {
          return new FragmentCommonVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLREFUNDGAMEINFO: {
        if ("layout/fragment_fill_refund_game_info_0".equals(tag)) {
          return new FragmentFillRefundGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_refund_game_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLREFUNDGUARDIANINFO: {
        if ("layout/fragment_fill_refund_guardian_info_0".equals(tag)) {
          return new FragmentFillRefundGuardianInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_refund_guardian_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLREFUNDOTHERINFO: {
        if ("layout/fragment_fill_refund_other_info_0".equals(tag)) {
          return new FragmentFillRefundOtherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_refund_other_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLREFUNDRECEIPT: {
        if ("layout/fragment_fill_refund_receipt_0".equals(tag)) {
          return new FragmentFillRefundReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_refund_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLREFUNDUSERINFO: {
        if ("layout/fragment_fill_refund_user_info_0".equals(tag)) {
          return new FragmentFillRefundUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_refund_user_info is invalid. Received: " + tag);
      }
      // fragment_my_reserve (43) and fragment_my_reserve_ass (44) differ only by a suffix, and the
      // exact equals test keeps their tags apart.
      case  LAYOUT_FRAGMENTMYRESERVE: {
        if ("layout/fragment_my_reserve_0".equals(tag)) {
          return new FragmentMyReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRESERVEASS: {
        if ("layout/fragment_my_reserve_ass_0".equals(tag)) {
          return new FragmentMyReserveAssBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_reserve_ass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLEMENTARYMATERIALS: {
        if ("layout/fragment_supplementary_materials_0".equals(tag)) {
          return new FragmentSupplementaryMaterialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplementary_materials is invalid. Received: " + tag);
      }
      // item_coupon (46) and item_coupon_cn (47) are separate layouts with separate binding
      // classes, so a view inflated from one never passes the check for the other.
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONCN: {
        if ("layout/item_coupon_cn_0".equals(tag)) {
          return new ItemCouponCnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_cn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXCLUSIVEACTIVITY: {
        if ("layout/item_exclusive_activity_0".equals(tag)) {
          return new ItemExclusiveActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exclusive_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPENSECONTENT: {
        if ("layout/item_expense_content_0".equals(tag)) {
          return new ItemExpenseContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expense_content is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this method. A layout numbered 51 or above must go in
      // internalGetViewDataBinding1, because getDataBinder never routes such an id here.
      case  LAYOUT_ITEMEXPENSETITLE: {
        if ("layout/item_expense_title_0".equals(tag)) {
          return new ItemExpenseTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expense_title is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case. Through getDataBinder, only the values 1 to 50
    // arrive here, and each of them has a case above.
    return null;
  }

  /**
   * Builds bindings for the internal ids that getDataBinder routes to block 1. It follows the same
   * rules as internalGetViewDataBinding0: an exact tag match constructs the binding, a mismatch
   * throws IllegalArgumentException, and an id without a case returns null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first id in this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMFILLREFUNDGAMEINFO: {
        if ("layout/item_fill_refund_game_info_0".equals(tag)) {
          return new ItemFillRefundGameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fill_refund_game_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERACHIEVEMENTS: {
        if ("layout/item_my_game_career_achievements_0".equals(tag)) {
          return new ItemMyGameCareerAchievementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_achievements is invalid. Received: " + tag);
      }
      // Ids 52 to 64 are the thirteen item_my_game_career layouts, each with its own tag.
      // item_my_game_career_common (53) and item_my_game_career_common_bottom (54) differ only by
      // a suffix, and equals keeps them apart.
      case  LAYOUT_ITEMMYGAMECAREERCOMMON: {
        if ("layout/item_my_game_career_common_0".equals(tag)) {
          return new ItemMyGameCareerCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERCOMMONBOTTOM: {
        if ("layout/item_my_game_career_common_bottom_0".equals(tag)) {
          return new ItemMyGameCareerCommonBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_common_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERDATE: {
        if ("layout/item_my_game_career_date_0".equals(tag)) {
          return new ItemMyGameCareerDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERGAMETIME: {
        if ("layout/item_my_game_career_game_time_0".equals(tag)) {
          return new ItemMyGameCareerGameTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_game_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERGROUPTITLE: {
        if ("layout/item_my_game_career_group_title_0".equals(tag)) {
          return new ItemMyGameCareerGroupTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_group_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERLEVELUP: {
        if ("layout/item_my_game_career_level_up_0".equals(tag)) {
          return new ItemMyGameCareerLevelUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_level_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERNOCONTENT: {
        if ("layout/item_my_game_career_no_content_0".equals(tag)) {
          return new ItemMyGameCareerNoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_no_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERNOMORE: {
        if ("layout/item_my_game_career_no_more_0".equals(tag)) {
          return new ItemMyGameCareerNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_no_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERPLAYGAMECOUNT: {
        if ("layout/item_my_game_career_play_game_count_0".equals(tag)) {
          return new ItemMyGameCareerPlayGameCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_play_game_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERRETRY: {
        if ("layout/item_my_game_career_retry_0".equals(tag)) {
          return new ItemMyGameCareerRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERSPACE: {
        if ("layout/item_my_game_career_space_0".equals(tag)) {
          return new ItemMyGameCareerSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMECAREERTITLE: {
        if ("layout/item_my_game_career_title_0".equals(tag)) {
          return new ItemMyGameCareerTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_career_title is invalid. Received: " + tag);
      }
      // item_privileges_view (65) and item_privileges_view_cn (66) are distinct cases. A tag from
      // one always throws when it reaches the other.
      case  LAYOUT_ITEMPRIVILEGESVIEW: {
        if ("layout/item_privileges_view_0".equals(tag)) {
          return new ItemPrivilegesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privileges_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVILEGESVIEWCN: {
        if ("layout/item_privileges_view_cn_0".equals(tag)) {
          return new ItemPrivilegesViewCnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privileges_view_cn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPCOUPON: {
        if ("layout/item_vip_coupon_0".equals(tag)) {
          return new ItemVipCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPAGEHEADER: {
        if ("layout/item_vip_page_header_0".equals(tag)) {
          return new ItemVipPageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_page_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPRIVILEGES: {
        if ("layout/item_vip_privileges_0".equals(tag)) {
          return new ItemVipPrivilegesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_privileges is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERDETAILCOUPON: {
        if ("layout/item_voucher_detail_coupon_0".equals(tag)) {
          return new ItemVoucherDetailCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_detail_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERDETAILINTRODUCE: {
        if ("layout/item_voucher_detail_introduce_0".equals(tag)) {
          return new ItemVoucherDetailIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_detail_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERSEAABOUTMAINLAYOUT: {
        if ("layout/oversea_about_main_layout_0".equals(tag)) {
          return new OverseaAboutMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oversea_about_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTVIEWPAGE: {
        if ("layout/receipt_view_page_0".equals(tag)) {
          return new ReceiptViewPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_view_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGCONTENTLIMITACTIVITYLAYOUT: {
        if ("layout/setting_content_limit_activity_layout_0".equals(tag)) {
          return new SettingContentLimitActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_content_limit_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGOTHERITEMLAYOUT: {
        if ("layout/setting_other_item_layout_0".equals(tag)) {
          return new SettingOtherItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_other_item_layout is invalid. Received: " + tag);
      }
      // Id 77 gives 76 / 50 = 1, which routes it here. No case uses 76, matching the table, which
      // never yields it.
      case  LAYOUT_LAYOUTVOUCHERDETAILEMPTY: {
        if ("layout/layout_voucher_detail_empty_0".equals(tag)) {
          return new LayoutVoucherDetailEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_voucher_detail_empty is invalid. Received: " + tag);
      }
      // Id 78, the highest internal id, also lands in block 1, since 77 / 50 = 1.
      case  LAYOUT_SETTINGMOBILEINSTALLACTIVITYLAYOUT: {
        if ("layout/setting_mobile_install_activity_layout_0".equals(tag)) {
          return new SettingMobileInstallActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_mobile_install_activity_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids in 51..100 without a case here. Ids 79..100 map to this method but
    // currently match nothing.
    return null;
  }

  /**
   * Holder for BR id names. As a separate static nested class, it is initialized, and its table
   * filled, when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 covers the 17 keys put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Key 0 is "_all"; each other name is keyed by its id in BR.
      sKeys.put(0, "_all");
      // Keys are not contiguous: 1, 4, 7, 10, 11 and 13 are skipped. SparseArray keeps its keys
      // sorted and finds them by binary search, so the gaps cost nothing.
      sKeys.put(2, "activity");
      sKeys.put(3, "click");
      sKeys.put(5, "emptyHeight");
      sKeys.put(6, "emptyPrompt");
      sKeys.put(8, "fragment");
      sKeys.put(9, "itemBean");
      sKeys.put(12, "resId");
      sKeys.put(14, "showContent");
      sKeys.put(15, "showEmpty");
      sKeys.put(16, "showLoading");
      sKeys.put(17, "showNoNetWork");
      sKeys.put(18, "showRecycler");
      sKeys.put(19, "summary");
      sKeys.put(20, "title");
      sKeys.put(21, "userDetailResp");
      // 22 is the largest key, so any id above it returns null.
      sKeys.put(22, "userGiftInfoBean");
    }
  }

  /**
   * Uses the same lazy pattern as InnerBrLookup: the map is filled on the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 78 rounds up to a table of 128 with a resize threshold of 96 at the
     * default load factor of 0.75, so the 78 puts below do not trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key is the exact tag string that the matching case in the dispatch methods accepts.
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A new
      // layout therefore needs an entry in this map, in that table, and a case in the right block.
      sKeys.put("layout/activity_about_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_about);
      sKeys.put("layout/activity_add_my_wish_list_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_add_my_wish_list);
      sKeys.put("layout/activity_custom_capture_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_custom_capture);
      sKeys.put("layout/activity_expense_details_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_expense_details);
      sKeys.put("layout/activity_expense_record_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_expense_record);
      sKeys.put("layout/activity_game_career_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_game_career);
      sKeys.put("layout/activity_game_service_control_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_game_service_control);
      sKeys.put("layout/activity_game_service_switch_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_game_service_switch);
      sKeys.put("layout/activity_game_space_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_game_space);
      sKeys.put("layout/activity_history_reserve_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_history_reserve);
      sKeys.put("layout/activity_imitate_param_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_imitate_param);
      sKeys.put("layout/activity_install_manage_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_install_manage);
      sKeys.put("layout/activity_intelligent_recommend_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_intelligent_recommend);
      sKeys.put("layout/activity_my_reserve_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_my_reserve);
      sKeys.put("layout/activity_my_wish_list_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_my_wish_list);
      sKeys.put("layout/activity_my_wish_list_details_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_my_wish_list_details);
      sKeys.put("layout/activity_network_accelerate_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_network_accelerate);
      sKeys.put("layout/activity_privilege_desc_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_privilege_desc);
      sKeys.put("layout/activity_refund_entrance_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_entrance);
      sKeys.put("layout/activity_refund_fill_info_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_fill_info);
      sKeys.put("layout/activity_refund_letter_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_letter);
      sKeys.put("layout/activity_refund_order_state_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_order_state);
      sKeys.put("layout/activity_refund_write_name_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_refund_write_name);
      sKeys.put("layout/activity_setting_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_gc_float_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_setting_gc_float);
      sKeys.put("layout/activity_setting_msg_notify_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_setting_msg_notify);
      sKeys.put("layout/activity_supplementary_materials_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_supplementary_materials);
      sKeys.put("layout/activity_uninstall_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_uninstall);
      sKeys.put("layout/activity_update_manage_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_update_manage);
      sKeys.put("layout/activity_update_manage_fragment_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_update_manage_fragment);
      sKeys.put("layout/activity_upgrade_coupon_list_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_upgrade_coupon_list);
      sKeys.put("layout/activity_vip_privileges_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_vip_privileges);
      sKeys.put("layout/activity_voucher_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher);
      sKeys.put("layout/activity_voucher_detail_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher_detail);
      sKeys.put("layout/activity_voucher_goods_0", com.hihonor.gamecenter.bu_mine.R.layout.activity_voucher_goods);
      sKeys.put("layout/content_limit_age_level_info_activity_0", com.hihonor.gamecenter.bu_mine.R.layout.content_limit_age_level_info_activity);
      sKeys.put("layout/fragment_common_voucher_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_common_voucher);
      sKeys.put("layout/fragment_fill_refund_game_info_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_game_info);
      sKeys.put("layout/fragment_fill_refund_guardian_info_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_guardian_info);
      sKeys.put("layout/fragment_fill_refund_other_info_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_other_info);
      sKeys.put("layout/fragment_fill_refund_receipt_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_receipt);
      sKeys.put("layout/fragment_fill_refund_user_info_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_fill_refund_user_info);
      sKeys.put("layout/fragment_my_reserve_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_my_reserve);
      sKeys.put("layout/fragment_my_reserve_ass_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_my_reserve_ass);
      sKeys.put("layout/fragment_supplementary_materials_0", com.hihonor.gamecenter.bu_mine.R.layout.fragment_supplementary_materials);
      sKeys.put("layout/item_coupon_0", com.hihonor.gamecenter.bu_mine.R.layout.item_coupon);
      sKeys.put("layout/item_coupon_cn_0", com.hihonor.gamecenter.bu_mine.R.layout.item_coupon_cn);
      sKeys.put("layout/item_exclusive_activity_0", com.hihonor.gamecenter.bu_mine.R.layout.item_exclusive_activity);
      sKeys.put("layout/item_expense_content_0", com.hihonor.gamecenter.bu_mine.R.layout.item_expense_content);
      sKeys.put("layout/item_expense_title_0", com.hihonor.gamecenter.bu_mine.R.layout.item_expense_title);
      sKeys.put("layout/item_fill_refund_game_info_0", com.hihonor.gamecenter.bu_mine.R.layout.item_fill_refund_game_info);
      sKeys.put("layout/item_my_game_career_achievements_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_achievements);
      sKeys.put("layout/item_my_game_career_common_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_common);
      sKeys.put("layout/item_my_game_career_common_bottom_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_common_bottom);
      sKeys.put("layout/item_my_game_career_date_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_date);
      sKeys.put("layout/item_my_game_career_game_time_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_game_time);
      sKeys.put("layout/item_my_game_career_group_title_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_group_title);
      sKeys.put("layout/item_my_game_career_level_up_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_level_up);
      sKeys.put("layout/item_my_game_career_no_content_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_no_content);
      sKeys.put("layout/item_my_game_career_no_more_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_no_more);
      sKeys.put("layout/item_my_game_career_play_game_count_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_play_game_count);
      sKeys.put("layout/item_my_game_career_retry_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_retry);
      sKeys.put("layout/item_my_game_career_space_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_space);
      sKeys.put("layout/item_my_game_career_title_0", com.hihonor.gamecenter.bu_mine.R.layout.item_my_game_career_title);
      sKeys.put("layout/item_privileges_view_0", com.hihonor.gamecenter.bu_mine.R.layout.item_privileges_view);
      sKeys.put("layout/item_privileges_view_cn_0", com.hihonor.gamecenter.bu_mine.R.layout.item_privileges_view_cn);
      sKeys.put("layout/item_vip_coupon_0", com.hihonor.gamecenter.bu_mine.R.layout.item_vip_coupon);
      sKeys.put("layout/item_vip_page_header_0", com.hihonor.gamecenter.bu_mine.R.layout.item_vip_page_header);
      sKeys.put("layout/item_vip_privileges_0", com.hihonor.gamecenter.bu_mine.R.layout.item_vip_privileges);
      sKeys.put("layout/item_voucher_detail_coupon_0", com.hihonor.gamecenter.bu_mine.R.layout.item_voucher_detail_coupon);
      sKeys.put("layout/item_voucher_detail_introduce_0", com.hihonor.gamecenter.bu_mine.R.layout.item_voucher_detail_introduce);
      sKeys.put("layout/oversea_about_main_layout_0", com.hihonor.gamecenter.bu_mine.R.layout.oversea_about_main_layout);
      sKeys.put("layout/receipt_view_page_0", com.hihonor.gamecenter.bu_mine.R.layout.receipt_view_page);
      sKeys.put("layout/setting_content_limit_activity_layout_0", com.hihonor.gamecenter.bu_mine.R.layout.setting_content_limit_activity_layout);
      sKeys.put("layout/setting_other_item_layout_0", com.hihonor.gamecenter.bu_mine.R.layout.setting_other_item_layout);
      // HashMap.put replaces the value for a repeated key, so if two layouts shared a tag string,
      // getLayoutId would return only the R.layout id put later.
      sKeys.put("layout/layout_voucher_detail_empty_0", com.hihonor.gamecenter.bu_mine.R.layout.layout_voucher_detail_empty);
      sKeys.put("layout/setting_mobile_install_activity_layout_0", com.hihonor.gamecenter.bu_mine.R.layout.setting_mobile_install_activity_layout);
    }
  }
}
