/*
 * Resolves data-binding layouts of this module: given a layout resource id and the inflated root
 * view or views, it picks the matching binding class and builds it. A static table first turns the
 * resource id into a small internal number from 1 to 61. getDataBinder then splits those numbers
 * into blocks of fifty and hands each block to one of two private switch methods, which check the
 * root view's tag string before constructing the binding. getLayoutId runs the reverse path, from
 * tag string to resource id, through a lazily built map, and convertBrIdToString answers from a
 * one-entry table. collectDependencies supplies six more mappers, and all lookup state is static,
 * filled once in static initializers and only read afterwards.
 */
package com.hihonor.gamecenter.bu_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.databinding.ActivityBaseSearchBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ActivityBlurBaseLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ActivityCommunityAssemblyMoreListLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ActivityFullscreenVideoBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ActivityHorizontalVideoBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.AppActivityBaseBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.BrowseTasksFloatingLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComItemBannerBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComListBtnLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComListLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComNoRefreshListLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComVideoLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewActivityBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewFragmentBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildActivitiesBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildCardBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildKvItemBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildNewsTextBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderCommonHScrollBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderHScrollKvBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderKvBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderStrategyGuideHeadBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemStrategyTopicCardBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyHeroCardBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyHeroItemCardBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyMessageItemProviderBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.CommunityTitleProviderBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.DialogWaitPaymentBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.FragmentPreviewImageBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ImmersiveBannerViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ImmersiveWelfareCenterBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildBigVideoBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildMallBenefitsBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildNewGameZoneBigVideoBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildNewGameZoneHVideoBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildNodeTimeBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemChildTimelineBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemCommunityStrategyGuideCatalogueBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemFlashSaleBannerBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemGameWelfareItemBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemNetworkAccelerateBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleInsideBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderImmersiveBannerBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderTopicVoteBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemStrategyLabelBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemStrategyTopicCardBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemSubTabLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.LayoutAppIconBorderMarkViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.LayoutUploadPostProgressBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.NetworkUnglivableViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.NormalWebViewFragmentBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.PageRetryEmptyViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ScrollableNetworkUnglivableViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ScrollablePageRetryEmptyViewBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ToolbarLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.UserinfoListLayoutBindingImpl;
import com.hihonor.gamecenter.bu_base.databinding.ViewStreamlinedInstallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way. Both getDataBinder overloads
 * return null for layouts outside this module rather than throwing. They throw only when a layout
 * is known here but its root tag is missing or does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run without gaps from 1 to 61, in the same order as the tag table
   * below. Zero is never used because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as unknown. The numbering also drives the block
   * split: numbers 1 to 50 go to the first switch method and 51 and above to the second, so
   * renumbering means moving cases between those methods.
   */
  private static final int LAYOUT_ACTIVITYBASESEARCH = 1;

  private static final int LAYOUT_ACTIVITYBLURBASELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYASSEMBLYMORELISTLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 4;

  private static final int LAYOUT_ACTIVITYHORIZONTALVIDEO = 5;

  private static final int LAYOUT_APPACTIVITYBASE = 6;

  private static final int LAYOUT_BROWSETASKSFLOATINGLAYOUT = 7;

  private static final int LAYOUT_COMITEMBANNER = 8;

  private static final int LAYOUT_COMLISTBTNLAYOUT = 9;

  private static final int LAYOUT_COMLISTLAYOUT = 10;

  private static final int LAYOUT_COMNOREFRESHLISTLAYOUT = 11;

  private static final int LAYOUT_COMPAGELAYOUT = 12;

  private static final int LAYOUT_COMVIDEOLAYOUT = 13;

  private static final int LAYOUT_COMWEBVIEWACTIVITY = 14;

  private static final int LAYOUT_COMWEBVIEWFRAGMENT = 15;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERCHILDACTIVITIES = 16;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERCHILDCARD = 17;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERCHILDKVITEM = 18;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERCHILDNEWSTEXT = 19;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERCOMMONHSCROLL = 20;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERHSCROLLKV = 21;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERKV = 22;

  private static final int LAYOUT_COMMUNITYITEMPROVIDERSTRATEGYGUIDEHEAD = 23;

  private static final int LAYOUT_COMMUNITYITEMSTRATEGYTOPICCARD = 24;

  private static final int LAYOUT_COMMUNITYSTRATEGYHEROCARD = 25;

  /**
   * Numbers here are only switch labels; their values carry no meaning beyond their position in
   * the 1-to-61 sequence and the block they fall in.
   */
  private static final int LAYOUT_COMMUNITYSTRATEGYHEROITEMCARD = 26;

  private static final int LAYOUT_COMMUNITYSTRATEGYMESSAGEITEMPROVIDER = 27;

  private static final int LAYOUT_COMMUNITYTITLEPROVIDER = 28;

  private static final int LAYOUT_DIALOGWAITPAYMENT = 29;

  private static final int LAYOUT_FRAGMENTPREVIEWIMAGE = 30;

  private static final int LAYOUT_IMMERSIVEBANNERVIEW = 31;

  private static final int LAYOUT_IMMERSIVEWELFARECENTER = 32;

  private static final int LAYOUT_ITEMCHILDBIGVIDEO = 33;

  private static final int LAYOUT_ITEMCHILDMALLBENEFITS = 34;

  private static final int LAYOUT_ITEMCHILDNEWGAMEZONEBIGVIDEO = 35;

  private static final int LAYOUT_ITEMCHILDNEWGAMEZONEHVIDEO = 36;

  private static final int LAYOUT_ITEMCHILDNODETIME = 37;

  private static final int LAYOUT_ITEMCHILDTIMELINE = 38;

  private static final int LAYOUT_ITEMCOMMUNITYSTRATEGYGUIDECATALOGUE = 39;

  private static final int LAYOUT_ITEMFLASHSALEBANNER = 40;

  private static final int LAYOUT_ITEMGAMEWELFAREITEM = 41;

  private static final int LAYOUT_ITEMNETWORKACCELERATE = 42;

  private static final int LAYOUT_ITEMPROVIDERCOMMONTITLE = 43;

  private static final int LAYOUT_ITEMPROVIDERCOMMONTITLEINSIDE = 44;

  private static final int LAYOUT_ITEMPROVIDERIMMERSIVEBANNER = 45;

  private static final int LAYOUT_ITEMPROVIDERTOPICVOTE = 46;

  private static final int LAYOUT_ITEMSTRATEGYLABEL = 47;

  private static final int LAYOUT_ITEMSTRATEGYTOPICCARD = 48;

  private static final int LAYOUT_ITEMSUBTABLAYOUT = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMVOUCHER = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1. This layout also has an entry in the View[] overload.
   */
  private static final int LAYOUT_LAYOUTAPPICONBORDERMARKVIEW = 51;

  private static final int LAYOUT_LAYOUTUPLOADPOSTPROGRESS = 52;

  private static final int LAYOUT_NETWORKUNGLIVABLEVIEW = 53;

  private static final int LAYOUT_NORMALWEBVIEWFRAGMENT = 54;

  private static final int LAYOUT_PAGERETRYEMPTYVIEW = 55;

  private static final int LAYOUT_PROGRESSBARINTERN = 56;

  private static final int LAYOUT_SCROLLABLENETWORKUNGLIVABLEVIEW = 57;

  private static final int LAYOUT_SCROLLABLEPAGERETRYEMPTYVIEW = 58;

  private static final int LAYOUT_TOOLBARLAYOUT = 59;

  private static final int LAYOUT_USERINFOLISTLAYOUT = 60;

  /**
   * 61 is the highest number and equals the count of layouts, which is also the initial capacity
   * given to both layout lookup tables.
   */
  private static final int LAYOUT_VIEWSTREAMLINEDINSTALL = 61;

  /**
   * Maps R.layout resource ids, which are large unrelated ints, to the dense internal numbers
   * above so the switches can use small case labels. The capacity of 61 holds every entry without
   * growing. A resource id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Filled once when the class loads, before any method can run. A resource id put twice would
    // keep only the later number. Every number put here needs a matching case in one of the switch
    // methods, or getDataBinder will return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_search, LAYOUT_ACTIVITYBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blur_base_layout, LAYOUT_ACTIVITYBLURBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_assembly_more_list_layout, LAYOUT_ACTIVITYCOMMUNITYASSEMBLYMORELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horizontal_video, LAYOUT_ACTIVITYHORIZONTALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_base, LAYOUT_APPACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_tasks_floating_layout, LAYOUT_BROWSETASKSFLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_item_banner, LAYOUT_COMITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_list_btn_layout, LAYOUT_COMLISTBTNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_list_layout, LAYOUT_COMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_no_refresh_list_layout, LAYOUT_COMNOREFRESHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_page_layout, LAYOUT_COMPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_video_layout, LAYOUT_COMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_web_view_activity, LAYOUT_COMWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_web_view_fragment, LAYOUT_COMWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_child_activities, LAYOUT_COMMUNITYITEMPROVIDERCHILDACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_child_card, LAYOUT_COMMUNITYITEMPROVIDERCHILDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_child_kv_item, LAYOUT_COMMUNITYITEMPROVIDERCHILDKVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_child_news_text, LAYOUT_COMMUNITYITEMPROVIDERCHILDNEWSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_common_h_scroll, LAYOUT_COMMUNITYITEMPROVIDERCOMMONHSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_h_scroll_kv, LAYOUT_COMMUNITYITEMPROVIDERHSCROLLKV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_kv, LAYOUT_COMMUNITYITEMPROVIDERKV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_provider_strategy_guide_head, LAYOUT_COMMUNITYITEMPROVIDERSTRATEGYGUIDEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_strategy_topic_card, LAYOUT_COMMUNITYITEMSTRATEGYTOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_strategy_hero_card, LAYOUT_COMMUNITYSTRATEGYHEROCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_strategy_hero_item_card, LAYOUT_COMMUNITYSTRATEGYHEROITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_strategy_message_item_provider, LAYOUT_COMMUNITYSTRATEGYMESSAGEITEMPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_title_provider, LAYOUT_COMMUNITYTITLEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wait_payment, LAYOUT_DIALOGWAITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_image, LAYOUT_FRAGMENTPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immersive_banner_view, LAYOUT_IMMERSIVEBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immersive_welfare_center, LAYOUT_IMMERSIVEWELFARECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_big_video, LAYOUT_ITEMCHILDBIGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_mall_benefits, LAYOUT_ITEMCHILDMALLBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_new_game_zone_big_video, LAYOUT_ITEMCHILDNEWGAMEZONEBIGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_new_game_zone_h_video, LAYOUT_ITEMCHILDNEWGAMEZONEHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_node_time, LAYOUT_ITEMCHILDNODETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_timeline, LAYOUT_ITEMCHILDTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_strategy_guide_catalogue, LAYOUT_ITEMCOMMUNITYSTRATEGYGUIDECATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_sale_banner, LAYOUT_ITEMFLASHSALEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_welfare_item, LAYOUT_ITEMGAMEWELFAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_accelerate, LAYOUT_ITEMNETWORKACCELERATE);
    // This layout, the next one and layout_app_icon_border_mark_view are the only ones the View[]
    // overload accepts. Their bindings are built from an array of root views in both overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_common_title, LAYOUT_ITEMPROVIDERCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_common_title_inside, LAYOUT_ITEMPROVIDERCOMMONTITLEINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_immersive_banner, LAYOUT_ITEMPROVIDERIMMERSIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_topic_vote, LAYOUT_ITEMPROVIDERTOPICVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strategy_label, LAYOUT_ITEMSTRATEGYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strategy_topic_card, LAYOUT_ITEMSTRATEGYTOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_tab_layout, LAYOUT_ITEMSUBTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_icon_border_mark_view, LAYOUT_LAYOUTAPPICONBORDERMARKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upload_post_progress, LAYOUT_LAYOUTUPLOADPOSTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_unglivable_view, LAYOUT_NETWORKUNGLIVABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.normal_web_view_fragment, LAYOUT_NORMALWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_retry_empty_view, LAYOUT_PAGERETRYEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_intern, LAYOUT_PROGRESSBARINTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_network_unglivable_view, LAYOUT_SCROLLABLENETWORKUNGLIVABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_page_retry_empty_view, LAYOUT_SCROLLABLEPAGERETRYEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinfo_list_layout, LAYOUT_USERINFOLISTLAYOUT);
    // Last put. After this block the table holds 61 entries, one per internal number, and nothing
    // writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_streamlined_install, LAYOUT_VIEWSTREAMLINEDINSTALL);
  }

  /**
   * Single-root path. Example: for R.layout.com_list_layout the table gives 10, and the root tag
   * is checked to be non-null. Then (10 - 1) / 50 = 0 picks internalGetViewDataBinding0, whose
   * case compares the tag with "layout/com_list_layout_0" and builds ComListLayoutBindingImpl. A
   * resource id from another module yields 0 here, and the method returns null without touching
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for > 0 rather than != 0 relies on every stored number being positive. An absent
    // key comes back as 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never required to carry one. A known layout whose root has no tag fails with a plain
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 exist. A method index of 2 or more has no case and falls through to
      // the null return, so a layout numbered 101 would need a third method and a case here.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts the table does not list, and for a listed number with no switch case.
    // Either way the caller gets no binding and no exception.
    return null;
  }

  /**
   * Multi-root path, used when a layout's root holds several sibling views. A null or empty array
   * returns null before any lookup. Only three layouts have cases here; any other listed layout
   * falls through to null, even though the single-view overload would build it. Tag checks follow
   * the same rules as the single-view path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. views[0] is dereferenced once the length check passes,
      // and the tags of later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // These cases call the same constructors that the single-view switch uses for these three
      // layouts; there the lone view is wrapped in a one-element array. So both overloads produce
      // the same binding type for a given layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPROVIDERCOMMONTITLE: {
          // The tag must equal the full string, including the "layout/" prefix and "_0" suffix.
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/item_provider_common_title_0".equals(tag)) {
            return new ItemProviderCommonTitleBindingImpl(component, views);
          }
          // A mismatched tag means the view was inflated from a different layout than the id
          // claims. The message names the expected layout and echoes the received tag.
          throw new IllegalArgumentException("The tag for item_provider_common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVIDERCOMMONTITLEINSIDE: {
          if ("layout/item_provider_common_title_inside_0".equals(tag)) {
            return new ItemProviderCommonTitleInsideBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_provider_common_title_inside is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPICONBORDERMARKVIEW: {
          if ("layout/layout_app_icon_border_mark_view_0".equals(tag)) {
            return new LayoutAppIconBorderMarkViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_app_icon_border_mark_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles internal numbers 1 to 50, the first block. Each case follows one pattern: compare the
   * tag with the layout's "layout/<name>_0" string and build the binding from the root view on a
   * match; otherwise throw IllegalArgumentException. Splitting cases across methods limits each
   * switch to fifty labels.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example of the shared pattern: a root tagged "layout/activity_base_search_0" gives
      // ActivityBaseSearchBindingImpl. A root tagged with any other value throws, naming
      // activity_base_search and the tag received.
      case  LAYOUT_ACTIVITYBASESEARCH: {
        if ("layout/activity_base_search_0".equals(tag)) {
          return new ActivityBaseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLURBASELAYOUT: {
        if ("layout/activity_blur_base_layout_0".equals(tag)) {
          return new ActivityBlurBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blur_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYASSEMBLYMORELISTLAYOUT: {
        if ("layout/activity_community_assembly_more_list_layout_0".equals(tag)) {
          return new ActivityCommunityAssemblyMoreListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_assembly_more_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
        if ("layout/activity_fullscreen_video_0".equals(tag)) {
          return new ActivityFullscreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHORIZONTALVIDEO: {
        if ("layout/activity_horizontal_video_0".equals(tag)) {
          return new ActivityHorizontalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_horizontal_video is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYBASE: {
        if ("layout/app_activity_base_0".equals(tag)) {
          return new AppActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_BROWSETASKSFLOATINGLAYOUT: {
        if ("layout/browse_tasks_floating_layout_0".equals(tag)) {
          return new BrowseTasksFloatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_tasks_floating_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMITEMBANNER: {
        if ("layout/com_item_banner_0".equals(tag)) {
          return new ComItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COMLISTBTNLAYOUT: {
        if ("layout/com_list_btn_layout_0".equals(tag)) {
          return new ComListBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_list_btn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMLISTLAYOUT: {
        if ("layout/com_list_layout_0".equals(tag)) {
          return new ComListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMNOREFRESHLISTLAYOUT: {
        if ("layout/com_no_refresh_list_layout_0".equals(tag)) {
          return new ComNoRefreshListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_no_refresh_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPAGELAYOUT: {
        if ("layout/com_page_layout_0".equals(tag)) {
          return new ComPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMVIDEOLAYOUT: {
        if ("layout/com_video_layout_0".equals(tag)) {
          return new ComVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMWEBVIEWACTIVITY: {
        if ("layout/com_web_view_activity_0".equals(tag)) {
          return new ComWebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_web_view_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMWEBVIEWFRAGMENT: {
        if ("layout/com_web_view_fragment_0".equals(tag)) {
          return new ComWebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for com_web_view_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERCHILDACTIVITIES: {
        if ("layout/community_item_provider_child_activities_0".equals(tag)) {
          return new CommunityItemProviderChildActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_child_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERCHILDCARD: {
        if ("layout/community_item_provider_child_card_0".equals(tag)) {
          return new CommunityItemProviderChildCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_child_card is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERCHILDKVITEM: {
        if ("layout/community_item_provider_child_kv_item_0".equals(tag)) {
          return new CommunityItemProviderChildKvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_child_kv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERCHILDNEWSTEXT: {
        if ("layout/community_item_provider_child_news_text_0".equals(tag)) {
          return new CommunityItemProviderChildNewsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_child_news_text is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERCOMMONHSCROLL: {
        if ("layout/community_item_provider_common_h_scroll_0".equals(tag)) {
          return new CommunityItemProviderCommonHScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_common_h_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERHSCROLLKV: {
        if ("layout/community_item_provider_h_scroll_kv_0".equals(tag)) {
          return new CommunityItemProviderHScrollKvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_h_scroll_kv is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERKV: {
        if ("layout/community_item_provider_kv_0".equals(tag)) {
          return new CommunityItemProviderKvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_kv is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMPROVIDERSTRATEGYGUIDEHEAD: {
        if ("layout/community_item_provider_strategy_guide_head_0".equals(tag)) {
          return new CommunityItemProviderStrategyGuideHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_provider_strategy_guide_head is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYITEMSTRATEGYTOPICCARD: {
        if ("layout/community_item_strategy_topic_card_0".equals(tag)) {
          return new CommunityItemStrategyTopicCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_item_strategy_topic_card is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSTRATEGYHEROCARD: {
        if ("layout/community_strategy_hero_card_0".equals(tag)) {
          return new CommunityStrategyHeroCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_strategy_hero_card is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSTRATEGYHEROITEMCARD: {
        if ("layout/community_strategy_hero_item_card_0".equals(tag)) {
          return new CommunityStrategyHeroItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_strategy_hero_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYSTRATEGYMESSAGEITEMPROVIDER: {
        if ("layout/community_strategy_message_item_provider_0".equals(tag)) {
          return new CommunityStrategyMessageItemProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_strategy_message_item_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYTITLEPROVIDER: {
        if ("layout/community_title_provider_0".equals(tag)) {
          return new CommunityTitleProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_title_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWAITPAYMENT: {
        if ("layout/dialog_wait_payment_0".equals(tag)) {
          return new DialogWaitPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wait_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWIMAGE: {
        if ("layout/fragment_preview_image_0".equals(tag)) {
          return new FragmentPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_IMMERSIVEBANNERVIEW: {
        if ("layout/immersive_banner_view_0".equals(tag)) {
          return new ImmersiveBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for immersive_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_IMMERSIVEWELFARECENTER: {
        if ("layout/immersive_welfare_center_0".equals(tag)) {
          return new ImmersiveWelfareCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for immersive_welfare_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDBIGVIDEO: {
        if ("layout/item_child_big_video_0".equals(tag)) {
          return new ItemChildBigVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_big_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDMALLBENEFITS: {
        if ("layout/item_child_mall_benefits_0".equals(tag)) {
          return new ItemChildMallBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_mall_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDNEWGAMEZONEBIGVIDEO: {
        if ("layout/item_child_new_game_zone_big_video_0".equals(tag)) {
          return new ItemChildNewGameZoneBigVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_new_game_zone_big_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDNEWGAMEZONEHVIDEO: {
        if ("layout/item_child_new_game_zone_h_video_0".equals(tag)) {
          return new ItemChildNewGameZoneHVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_new_game_zone_h_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDNODETIME: {
        if ("layout/item_child_node_time_0".equals(tag)) {
          return new ItemChildNodeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_node_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDTIMELINE: {
        if ("layout/item_child_timeline_0".equals(tag)) {
          return new ItemChildTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYSTRATEGYGUIDECATALOGUE: {
        if ("layout/item_community_strategy_guide_catalogue_0".equals(tag)) {
          return new ItemCommunityStrategyGuideCatalogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_strategy_guide_catalogue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLASHSALEBANNER: {
        if ("layout/item_flash_sale_banner_0".equals(tag)) {
          return new ItemFlashSaleBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flash_sale_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEWELFAREITEM: {
        if ("layout/item_game_welfare_item_0".equals(tag)) {
          return new ItemGameWelfareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETWORKACCELERATE: {
        if ("layout/item_network_accelerate_0".equals(tag)) {
          return new ItemNetworkAccelerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_network_accelerate is invalid. Received: " + tag);
      }
      // Unlike its neighbours, this binding is built from a View[], so the single view is wrapped
      // in a one-element array. This matches how the multi-root overload constructs the same
      // class.
      case  LAYOUT_ITEMPROVIDERCOMMONTITLE: {
        if ("layout/item_provider_common_title_0".equals(tag)) {
          return new ItemProviderCommonTitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_provider_common_title is invalid. Received: " + tag);
      }
      // Same array wrapping as the case above, for the inside variant of the common title layout.
      case  LAYOUT_ITEMPROVIDERCOMMONTITLEINSIDE: {
        if ("layout/item_provider_common_title_inside_0".equals(tag)) {
          return new ItemProviderCommonTitleInsideBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_provider_common_title_inside is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROVIDERIMMERSIVEBANNER: {
        if ("layout/item_provider_immersive_banner_0".equals(tag)) {
          return new ItemProviderImmersiveBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_provider_immersive_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROVIDERTOPICVOTE: {
        if ("layout/item_provider_topic_vote_0".equals(tag)) {
          return new ItemProviderTopicVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_provider_topic_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYLABEL: {
        if ("layout/item_strategy_label_0".equals(tag)) {
          return new ItemStrategyLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTRATEGYTOPICCARD: {
        if ("layout/item_strategy_topic_card_0".equals(tag)) {
          return new ItemStrategyTopicCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strategy_topic_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBTABLAYOUT: {
        if ("layout/item_sub_tab_layout_0".equals(tag)) {
          return new ItemSubTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_tab_layout is invalid. Received: " + tag);
      }
      // Number 50, the last case of this block. The next layout, number 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMVOUCHER: {
        if ("layout/item_voucher_0".equals(tag)) {
          return new ItemVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only numbers 1 to 50 here, and each has a case above, so this return
    // serves only numbers outside that range.
    return null;
  }

  /**
   * Second block: internal numbers 51 to 61, chosen when (number - 1) / 50 equals 1. Cases follow
   * the same tag-check-then-construct pattern as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Built from a one-element View[], like the two common-title cases, since the multi-root
      // overload also handles this layout.
      case  LAYOUT_LAYOUTAPPICONBORDERMARKVIEW: {
        if ("layout/layout_app_icon_border_mark_view_0".equals(tag)) {
          return new LayoutAppIconBorderMarkViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_app_icon_border_mark_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPLOADPOSTPROGRESS: {
        if ("layout/layout_upload_post_progress_0".equals(tag)) {
          return new LayoutUploadPostProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_post_progress is invalid. Received: " + tag);
      }
      // This layout and its scrollable variant further down are separate layouts with separate
      // tags, so a root from one fails the other's check and throws.
      case  LAYOUT_NETWORKUNGLIVABLEVIEW: {
        if ("layout/network_unglivable_view_0".equals(tag)) {
          return new NetworkUnglivableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_unglivable_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NORMALWEBVIEWFRAGMENT: {
        if ("layout/normal_web_view_fragment_0".equals(tag)) {
          return new NormalWebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for normal_web_view_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERETRYEMPTYVIEW: {
        if ("layout/page_retry_empty_view_0".equals(tag)) {
          return new PageRetryEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_retry_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBARINTERN: {
        if ("layout/progress_bar_intern_0".equals(tag)) {
          return new ProgressBarInternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_intern is invalid. Received: " + tag);
      }
      case  LAYOUT_SCROLLABLENETWORKUNGLIVABLEVIEW: {
        if ("layout/scrollable_network_unglivable_view_0".equals(tag)) {
          return new ScrollableNetworkUnglivableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scrollable_network_unglivable_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SCROLLABLEPAGERETRYEMPTYVIEW: {
        if ("layout/scrollable_page_retry_empty_view_0".equals(tag)) {
          return new ScrollablePageRetryEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scrollable_page_retry_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUT: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOLISTLAYOUT: {
        if ("layout/userinfo_list_layout_0".equals(tag)) {
          return new UserinfoListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for userinfo_list_layout is invalid. Received: " + tag);
      }
      // Number 61, the last layout. A new layout numbered 62 to 100 would get its case in this
      // method.
      case  LAYOUT_VIEWSTREAMLINEDINSTALL: {
        if ("layout/view_streamlined_install_0".equals(tag)) {
          return new ViewStreamlinedInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_streamlined_install is invalid. Received: " + tag);
      }
    }
    // Same fallthrough as the first block: only numbers outside 51 to 61 reach this.
    return null;
  }

  /**
   * Lists six other mappers, one per dependency library or module, for layouts and BR ids this
   * class does not cover. New instances are created on every call, and the list's initial capacity
   * of 6 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the data-binding library's own base-adapters mapper; the others are the
    // mappers of the packages named in each line.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.core_mms.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a BR field id into its name using InnerBrLookup, which holds only id 0 mapped to "_all".
   * SparseArray.get returns null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the binding path: from a root view tag string to its R.layout id. A null tag
   * returns 0 before the map is touched. An unknown tag also returns 0, and the ternary avoids
   * unboxing a null Integer, which would throw NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use here triggers InnerLayoutIdLookup's static initializer, so the 61-entry map is
    // built only if some caller asks for a layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM initializes it on first access to sKeys, not when the outer class loads,
   * so getDataBinder calls never pay for building this map. Its keys are the tag strings the
   * switch cases compare against, and its values are the resource ids keyed in
   * INTERNAL_LAYOUT_ID_LOOKUP. So for any listed layout, getLayoutId(tag) followed by
   * getDataBinder with that id and a view carrying the tag reaches a binding.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Example: "layout/activity_base_search_0" maps to R.layout.activity_base_search, the same
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into internal number 1.
      sKeys.put("layout/activity_base_search_0", R.layout.activity_base_search);
      sKeys.put("layout/activity_blur_base_layout_0", R.layout.activity_blur_base_layout);
      sKeys.put("layout/activity_community_assembly_more_list_layout_0", R.layout.activity_community_assembly_more_list_layout);
      sKeys.put("layout/activity_fullscreen_video_0", R.layout.activity_fullscreen_video);
      sKeys.put("layout/activity_horizontal_video_0", R.layout.activity_horizontal_video);
      sKeys.put("layout/app_activity_base_0", R.layout.app_activity_base);
      sKeys.put("layout/browse_tasks_floating_layout_0", R.layout.browse_tasks_floating_layout);
      sKeys.put("layout/com_item_banner_0", R.layout.com_item_banner);
      sKeys.put("layout/com_list_btn_layout_0", R.layout.com_list_btn_layout);
      sKeys.put("layout/com_list_layout_0", R.layout.com_list_layout);
      sKeys.put("layout/com_no_refresh_list_layout_0", R.layout.com_no_refresh_list_layout);
      sKeys.put("layout/com_page_layout_0", R.layout.com_page_layout);
      sKeys.put("layout/com_video_layout_0", R.layout.com_video_layout);
      sKeys.put("layout/com_web_view_activity_0", R.layout.com_web_view_activity);
      sKeys.put("layout/com_web_view_fragment_0", R.layout.com_web_view_fragment);
      sKeys.put("layout/community_item_provider_child_activities_0", R.layout.community_item_provider_child_activities);
      sKeys.put("layout/community_item_provider_child_card_0", R.layout.community_item_provider_child_card);
      sKeys.put("layout/community_item_provider_child_kv_item_0", R.layout.community_item_provider_child_kv_item);
      sKeys.put("layout/community_item_provider_child_news_text_0", R.layout.community_item_provider_child_news_text);
      sKeys.put("layout/community_item_provider_common_h_scroll_0", R.layout.community_item_provider_common_h_scroll);
      sKeys.put("layout/community_item_provider_h_scroll_kv_0", R.layout.community_item_provider_h_scroll_kv);
      sKeys.put("layout/community_item_provider_kv_0", R.layout.community_item_provider_kv);
      sKeys.put("layout/community_item_provider_strategy_guide_head_0", R.layout.community_item_provider_strategy_guide_head);
      sKeys.put("layout/community_item_strategy_topic_card_0", R.layout.community_item_strategy_topic_card);
      sKeys.put("layout/community_strategy_hero_card_0", R.layout.community_strategy_hero_card);
      sKeys.put("layout/community_strategy_hero_item_card_0", R.layout.community_strategy_hero_item_card);
      sKeys.put("layout/community_strategy_message_item_provider_0", R.layout.community_strategy_message_item_provider);
      sKeys.put("layout/community_title_provider_0", R.layout.community_title_provider);
      sKeys.put("layout/dialog_wait_payment_0", R.layout.dialog_wait_payment);
      sKeys.put("layout/fragment_preview_image_0", R.layout.fragment_preview_image);
      sKeys.put("layout/immersive_banner_view_0", R.layout.immersive_banner_view);
      sKeys.put("layout/immersive_welfare_center_0", R.layout.immersive_welfare_center);
      sKeys.put("layout/item_child_big_video_0", R.layout.item_child_big_video);
      sKeys.put("layout/item_child_mall_benefits_0", R.layout.item_child_mall_benefits);
      sKeys.put("layout/item_child_new_game_zone_big_video_0", R.layout.item_child_new_game_zone_big_video);
      sKeys.put("layout/item_child_new_game_zone_h_video_0", R.layout.item_child_new_game_zone_h_video);
      sKeys.put("layout/item_child_node_time_0", R.layout.item_child_node_time);
      sKeys.put("layout/item_child_timeline_0", R.layout.item_child_timeline);
      sKeys.put("layout/item_community_strategy_guide_catalogue_0", R.layout.item_community_strategy_guide_catalogue);
      sKeys.put("layout/item_flash_sale_banner_0", R.layout.item_flash_sale_banner);
      sKeys.put("layout/item_game_welfare_item_0", R.layout.item_game_welfare_item);
      sKeys.put("layout/item_network_accelerate_0", R.layout.item_network_accelerate);
      sKeys.put("layout/item_provider_common_title_0", R.layout.item_provider_common_title);
      sKeys.put("layout/item_provider_common_title_inside_0", R.layout.item_provider_common_title_inside);
      sKeys.put("layout/item_provider_immersive_banner_0", R.layout.item_provider_immersive_banner);
      sKeys.put("layout/item_provider_topic_vote_0", R.layout.item_provider_topic_vote);
      sKeys.put("layout/item_strategy_label_0", R.layout.item_strategy_label);
      sKeys.put("layout/item_strategy_topic_card_0", R.layout.item_strategy_topic_card);
      sKeys.put("layout/item_sub_tab_layout_0", R.layout.item_sub_tab_layout);
      sKeys.put("layout/item_voucher_0", R.layout.item_voucher);
      // Entries follow the internal numbering; this one pairs with number 51, the first of the
      // second block.
      sKeys.put("layout/layout_app_icon_border_mark_view_0", R.layout.layout_app_icon_border_mark_view);
      sKeys.put("layout/layout_upload_post_progress_0", R.layout.layout_upload_post_progress);
      sKeys.put("layout/network_unglivable_view_0", R.layout.network_unglivable_view);
      sKeys.put("layout/normal_web_view_fragment_0", R.layout.normal_web_view_fragment);
      sKeys.put("layout/page_retry_empty_view_0", R.layout.page_retry_empty_view);
      sKeys.put("layout/progress_bar_intern_0", R.layout.progress_bar_intern);
      sKeys.put("layout/scrollable_network_unglivable_view_0", R.layout.scrollable_network_unglivable_view);
      sKeys.put("layout/scrollable_page_retry_empty_view_0", R.layout.scrollable_page_retry_empty_view);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/userinfo_list_layout_0", R.layout.userinfo_list_layout);
      // Last of the 61 entries. A layout added to the binding tables needs its tag here too, or
      // getLayoutId will return 0 for it.
      sKeys.put("layout/view_streamlined_install_0", R.layout.view_streamlined_install);
    }
  }

  /**
   * BR id to name table. With a single entry, convertBrIdToString can name only id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is mapped to "_all"; no other ids are registered in this module's table.
      sKeys.put(0, "_all");
    }
  }
}
