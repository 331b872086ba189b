/*
 * Resolves this module's data-binding objects for 24 layouts, working from Android layout resource
 * ids and the tags on root views. A call to getDataBinder first turns the R.layout id into a small
 * local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one string expected for that layout before building the matching binding class. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding-variable ids into names through InnerBrLookup.
 * collectDependencies returns a fresh mapper for each of 19 other packages, and all tables are
 * static and filled in static initializers.
 */
package com.hihonor.gamecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.databinding.ActivityAmsUpdateChangeDetailBindingImpl;
import com.hihonor.gamecenter.databinding.ActivityAssemblyLabelListBindingImpl;
import com.hihonor.gamecenter.databinding.ActivityCommAssemblyBindingImpl;
import com.hihonor.gamecenter.databinding.ActivityMainxBindingImpl;
import com.hihonor.gamecenter.databinding.ActivitySchemeLayoutBindingImpl;
import com.hihonor.gamecenter.databinding.ActivityServerNotAvailableBindingImpl;
import com.hihonor.gamecenter.databinding.BaseBlurHeaderLayoutBindingImpl;
import com.hihonor.gamecenter.databinding.DialogAppStartupImageBindingImpl;
import com.hihonor.gamecenter.databinding.DialogAppStartupImageTextBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentCommonSubBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentMainNavBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentMineLayoutBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentSplashChinaBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentSplashOverseaBindingImpl;
import com.hihonor.gamecenter.databinding.FragmentSubTabsBindingImpl;
import com.hihonor.gamecenter.databinding.ItemCommonServicesBindingImpl;
import com.hihonor.gamecenter.databinding.ItemCommonServicesNotZhBindingImpl;
import com.hihonor.gamecenter.databinding.ItemMainNavTabsIndicatorImageBindingImpl;
import com.hihonor.gamecenter.databinding.ItemMainNavTabsIndicatorTextBindingImpl;
import com.hihonor.gamecenter.databinding.ItemProviderCommonServiceBindingImpl;
import com.hihonor.gamecenter.databinding.ItemProviderGameCarrerAndUserCommunityInfoBindingImpl;
import com.hihonor.gamecenter.databinding.ItemProviderGameSpaceBindingImpl;
import com.hihonor.gamecenter.databinding.ItemProviderGameSpaceTitleBindingImpl;
import com.hihonor.gamecenter.databinding.ItemProviderVipAndEnjoyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and overrides its lookups for this package's
 * layouts; everything it consults lives in the static tables of this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 24 with no gaps, because SparseIntArray.get yields 0 for an absent
   * key and getDataBinder reads 0 as "layout not handled here"; a new layout needs the next free
   * number, never 0.
   */
  private static final int LAYOUT_ACTIVITYAMSUPDATECHANGEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYASSEMBLYLABELLIST = 2;

  private static final int LAYOUT_ACTIVITYCOMMASSEMBLY = 3;

  private static final int LAYOUT_ACTIVITYMAINX = 4;

  private static final int LAYOUT_ACTIVITYSCHEMELAYOUT = 5;

  private static final int LAYOUT_ACTIVITYSERVERNOTAVAILABLE = 6;

  private static final int LAYOUT_BASEBLURHEADERLAYOUT = 7;

  private static final int LAYOUT_DIALOGAPPSTARTUPIMAGE = 8;

  private static final int LAYOUT_DIALOGAPPSTARTUPIMAGETEXT = 9;

  private static final int LAYOUT_FRAGMENTCOMMONSUB = 10;

  private static final int LAYOUT_FRAGMENTMAINNAV = 11;

  private static final int LAYOUT_FRAGMENTMINELAYOUT = 12;

  private static final int LAYOUT_FRAGMENTSPLASHCHINA = 13;

  private static final int LAYOUT_FRAGMENTSPLASHOVERSEA = 14;

  private static final int LAYOUT_FRAGMENTSUBTABS = 15;

  private static final int LAYOUT_ITEMCOMMONSERVICES = 16;

  private static final int LAYOUT_ITEMCOMMONSERVICESNOTZH = 17;

  private static final int LAYOUT_ITEMMAINNAVTABSINDICATORIMAGE = 18;

  private static final int LAYOUT_ITEMMAINNAVTABSINDICATORTEXT = 19;

  private static final int LAYOUT_ITEMPROVIDERCOMMONSERVICE = 20;

  private static final int LAYOUT_ITEMPROVIDERGAMECARRERANDUSERCOMMUNITYINFO = 21;

  private static final int LAYOUT_ITEMPROVIDERGAMESPACE = 22;

  private static final int LAYOUT_ITEMPROVIDERGAMESPACETITLE = 23;

  private static final int LAYOUT_ITEMPROVIDERVIPANDENJOY = 24;

  /**
   * Maps each R.layout resource id to its local index; it is sized for the 24 entries put into it
   * below and is read by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout must appear in four places kept in step: a constant above, a put here, a case in
    // getDataBinder with its expected tag, and an entry in InnerLayoutIdLookup; without the put
    // here getDataBinder returns null for that layout even though the other tables still know it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ams_update_change_detail, LAYOUT_ACTIVITYAMSUPDATECHANGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assembly_label_list, LAYOUT_ACTIVITYASSEMBLYLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_assembly, LAYOUT_ACTIVITYCOMMASSEMBLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainx, LAYOUT_ACTIVITYMAINX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheme_layout, LAYOUT_ACTIVITYSCHEMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_not_available, LAYOUT_ACTIVITYSERVERNOTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_blur_header_layout, LAYOUT_BASEBLURHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_startup_image, LAYOUT_DIALOGAPPSTARTUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_startup_image_text, LAYOUT_DIALOGAPPSTARTUPIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_sub, LAYOUT_FRAGMENTCOMMONSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_nav, LAYOUT_FRAGMENTMAINNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_layout, LAYOUT_FRAGMENTMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_china, LAYOUT_FRAGMENTSPLASHCHINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_oversea, LAYOUT_FRAGMENTSPLASHOVERSEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_tabs, LAYOUT_FRAGMENTSUBTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_services, LAYOUT_ITEMCOMMONSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_services_not_zh, LAYOUT_ITEMCOMMONSERVICESNOTZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_nav_tabs_indicator_image, LAYOUT_ITEMMAINNAVTABSINDICATORIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_nav_tabs_indicator_text, LAYOUT_ITEMMAINNAVTABSINDICATORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_common_service, LAYOUT_ITEMPROVIDERCOMMONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_game_carrer_and_user_community_info, LAYOUT_ITEMPROVIDERGAMECARRERANDUSERCOMMUNITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_game_space, LAYOUT_ITEMPROVIDERGAMESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_game_space_title, LAYOUT_ITEMPROVIDERGAMESPACETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_vip_and_enjoy, LAYOUT_ITEMPROVIDERVIPANDENJOY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.fragment_main_nav gives 11 and reaches the LAYOUT_FRAGMENTMAINNAV case,
    // while any resource id absent from the table gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root view must carry a tag, so a missing one fails with RuntimeException
      // before the switch; checking here also means every case below compares against a non-null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAMSUPDATECHANGEDETAIL: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String with a different name or suffix, just compares false and reaches the throw
          // below.
          if("layout/activity_ams_update_change_detail_0".equals(tag)) {
            return new ActivityAmsUpdateChangeDetailBindingImpl(component, view);
          }
          // A known layout with the wrong tag is an error rather than a null result, and the
          // message carries the received tag to show which root was passed.
          throw new IllegalArgumentException("The tag for activity_ams_update_change_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSEMBLYLABELLIST: {
          if("layout/activity_assembly_label_list_0".equals(tag)) {
            return new ActivityAssemblyLabelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assembly_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMASSEMBLY: {
          if("layout/activity_comm_assembly_0".equals(tag)) {
            return new ActivityCommAssemblyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_assembly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINX: {
          if("layout/activity_mainx_0".equals(tag)) {
            return new ActivityMainxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mainx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEMELAYOUT: {
          if("layout/activity_scheme_layout_0".equals(tag)) {
            return new ActivitySchemeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheme_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERNOTAVAILABLE: {
          if("layout/activity_server_not_available_0".equals(tag)) {
            return new ActivityServerNotAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_not_available is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEBLURHEADERLAYOUT: {
          if("layout/base_blur_header_layout_0".equals(tag)) {
            return new BaseBlurHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_blur_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPSTARTUPIMAGE: {
          if("layout/dialog_app_startup_image_0".equals(tag)) {
            return new DialogAppStartupImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_startup_image is invalid. Received: " + tag);
        }
        // Matching is by whole-string equality, so a tag for dialog_app_startup_image cannot
        // satisfy this case even though its name is a prefix of this one; each case accepts
        // exactly one tag.
        case  LAYOUT_DIALOGAPPSTARTUPIMAGETEXT: {
          if("layout/dialog_app_startup_image_text_0".equals(tag)) {
            return new DialogAppStartupImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_startup_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONSUB: {
          if("layout/fragment_common_sub_0".equals(tag)) {
            return new FragmentCommonSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINNAV: {
          if("layout/fragment_main_nav_0".equals(tag)) {
            return new FragmentMainNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINELAYOUT: {
          if("layout/fragment_mine_layout_0".equals(tag)) {
            return new FragmentMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_layout is invalid. Received: " + tag);
        }
        // fragment_splash_china and fragment_splash_oversea are separate resource ids with
        // separate indexes 13 and 14, so each view is bound to its own class and the two tags are
        // not interchangeable.
        case  LAYOUT_FRAGMENTSPLASHCHINA: {
          if("layout/fragment_splash_china_0".equals(tag)) {
            return new FragmentSplashChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_china is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHOVERSEA: {
          if("layout/fragment_splash_oversea_0".equals(tag)) {
            return new FragmentSplashOverseaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_oversea is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBTABS: {
          if("layout/fragment_sub_tabs_0".equals(tag)) {
            return new FragmentSubTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSERVICES: {
          if("layout/item_common_services_0".equals(tag)) {
            return new ItemCommonServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_services is invalid. Received: " + tag);
        }
        // item_common_services_not_zh has its own resource id, index 17 and binding class,
        // distinct from item_common_services at index 16.
        case  LAYOUT_ITEMCOMMONSERVICESNOTZH: {
          if("layout/item_common_services_not_zh_0".equals(tag)) {
            return new ItemCommonServicesNotZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_services_not_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINNAVTABSINDICATORIMAGE: {
          if("layout/item_main_nav_tabs_indicator_image_0".equals(tag)) {
            return new ItemMainNavTabsIndicatorImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_nav_tabs_indicator_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINNAVTABSINDICATORTEXT: {
          if("layout/item_main_nav_tabs_indicator_text_0".equals(tag)) {
            return new ItemMainNavTabsIndicatorTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_nav_tabs_indicator_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERCOMMONSERVICE: {
          if("layout/item_provider_common_service_0".equals(tag)) {
            return new ItemProviderCommonServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_common_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERGAMECARRERANDUSERCOMMUNITYINFO: {
          if("layout/item_provider_game_carrer_and_user_community_info_0".equals(tag)) {
            return new ItemProviderGameCarrerAndUserCommunityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_game_carrer_and_user_community_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERGAMESPACE: {
          if("layout/item_provider_game_space_0".equals(tag)) {
            return new ItemProviderGameSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_game_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERGAMESPACETITLE: {
          if("layout/item_provider_game_space_title_0".equals(tag)) {
            return new ItemProviderGameSpaceTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_game_space_title is invalid. Received: " + tag);
        }
        // Index 24 is the highest in the table; every case returns or throws, so the switch never
        // falls out to the null return for an index from 1 to 24.
        case  LAYOUT_ITEMPROVIDERVIPANDENJOY: {
          if("layout/item_provider_vip_and_enjoy_0".equals(tag)) {
            return new ItemProviderVipAndEnjoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provider_vip_and_enjoy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, which means the resource id is not among this module's
    // 24 layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integer values, so the null check must come before unboxing, or an
    // unknown tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    // The ArrayList keeps the order of these add calls, starting with the androidx base adapters
    // mapper and ending with com.hihonor.gamecenter.com_utils.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.bu_community.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ai.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_classification.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_floatinglayer.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_game_space.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_gamedetailpage.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_h5.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_mall.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_messagecenter.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_mine.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_search.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_topic.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_welfare.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so it is built by that class's initializer on
   * the first call to convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 matches ids 0 through 24 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Ids run from 0 to 24 with no gaps and follow the names in ASCII order, which is why
      // "AddedActivity", with its capital letter, comes before "activity".
      sKeys.put(0, "_all");
      sKeys.put(1, "AddedActivity");
      sKeys.put(2, "activity");
      sKeys.put(3, "click");
      sKeys.put(4, "dialog");
      sKeys.put(5, "emptyHeight");
      sKeys.put(6, "emptyPrompt");
      sKeys.put(7, "forumBean");
      sKeys.put(8, "fragment");
      sKeys.put(9, "itemBean");
      sKeys.put(10, "page");
      sKeys.put(11, "reportReason");
      sKeys.put(12, "resId");
      sKeys.put(13, "sheet");
      sKeys.put(14, "showContent");
      sKeys.put(15, "showEmpty");
      sKeys.put(16, "showLoading");
      sKeys.put(17, "showNoNetWork");
      sKeys.put(18, "showRecycler");
      sKeys.put(19, "summary");
      sKeys.put(20, "title");
      sKeys.put(21, "userDetailResp");
      sKeys.put(22, "userGiftInfoBean");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "viewModelData");
    }
  }

  /**
   * Tag-to-resource-id table, likewise built on first use by getLayoutId; its keys must match the
   * tag literals that getDataBinder checks, or getLayoutId and getDataBinder will disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 gives one slot per layout; HashMap grows if more entries are added, so the
     * number only sizes the initial table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the getDataBinder
      // cases compare against.
      sKeys.put("layout/activity_ams_update_change_detail_0", R.layout.activity_ams_update_change_detail);
      sKeys.put("layout/activity_assembly_label_list_0", R.layout.activity_assembly_label_list);
      sKeys.put("layout/activity_comm_assembly_0", R.layout.activity_comm_assembly);
      sKeys.put("layout/activity_mainx_0", R.layout.activity_mainx);
      sKeys.put("layout/activity_scheme_layout_0", R.layout.activity_scheme_layout);
      sKeys.put("layout/activity_server_not_available_0", R.layout.activity_server_not_available);
      sKeys.put("layout/base_blur_header_layout_0", R.layout.base_blur_header_layout);
      sKeys.put("layout/dialog_app_startup_image_0", R.layout.dialog_app_startup_image);
      sKeys.put("layout/dialog_app_startup_image_text_0", R.layout.dialog_app_startup_image_text);
      sKeys.put("layout/fragment_common_sub_0", R.layout.fragment_common_sub);
      sKeys.put("layout/fragment_main_nav_0", R.layout.fragment_main_nav);
      sKeys.put("layout/fragment_mine_layout_0", R.layout.fragment_mine_layout);
      sKeys.put("layout/fragment_splash_china_0", R.layout.fragment_splash_china);
      sKeys.put("layout/fragment_splash_oversea_0", R.layout.fragment_splash_oversea);
      sKeys.put("layout/fragment_sub_tabs_0", R.layout.fragment_sub_tabs);
      sKeys.put("layout/item_common_services_0", R.layout.item_common_services);
      sKeys.put("layout/item_common_services_not_zh_0", R.layout.item_common_services_not_zh);
      sKeys.put("layout/item_main_nav_tabs_indicator_image_0", R.layout.item_main_nav_tabs_indicator_image);
      sKeys.put("layout/item_main_nav_tabs_indicator_text_0", R.layout.item_main_nav_tabs_indicator_text);
      sKeys.put("layout/item_provider_common_service_0", R.layout.item_provider_common_service);
      sKeys.put("layout/item_provider_game_carrer_and_user_community_info_0", R.layout.item_provider_game_carrer_and_user_community_info);
      sKeys.put("layout/item_provider_game_space_0", R.layout.item_provider_game_space);
      sKeys.put("layout/item_provider_game_space_title_0", R.layout.item_provider_game_space_title);
      sKeys.put("layout/item_provider_vip_and_enjoy_0", R.layout.item_provider_vip_and_enjoy);
    }
  }
}
