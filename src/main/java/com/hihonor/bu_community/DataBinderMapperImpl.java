/*
 * Maps this module's layout resource ids to their data-binding classes and back. getDataBinder
 * turns a layout id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the one string expected for that layout, and constructs the matching binding
 * from the given component and view. getLayoutId goes the other way, from a tag string to the
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into a property
 * name through InnerBrLookup. All tables are static and filled once by static initializers, so
 * instances carry no state of their own. collectDependencies returns the mappers of six other
 * modules.
 */
package com.hihonor.bu_community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.databinding.ActivityAchievementsDetailsBindingImpl;
import com.hihonor.bu_community.databinding.ActivityAddedCircleBindingImpl;
import com.hihonor.bu_community.databinding.ActivityCircleContainerBindingImpl;
import com.hihonor.bu_community.databinding.ActivityCommunityReportBindingImpl;
import com.hihonor.bu_community.databinding.ActivityCommunityStrategyGuideBindingImpl;
import com.hihonor.bu_community.databinding.ActivityForumDetailBindingImpl;
import com.hihonor.bu_community.databinding.ActivityForumDetailMainBindingImpl;
import com.hihonor.bu_community.databinding.ActivityForumListBindingImpl;
import com.hihonor.bu_community.databinding.ActivityForumSelectListBindingImpl;
import com.hihonor.bu_community.databinding.ActivityPostDetailBindingImpl;
import com.hihonor.bu_community.databinding.ActivityPrivateLetterDetailBindingImpl;
import com.hihonor.bu_community.databinding.ActivityQueryUserBindingImpl;
import com.hihonor.bu_community.databinding.ActivitySearchBindingImpl;
import com.hihonor.bu_community.databinding.ActivitySendDynamicPostBindingImpl;
import com.hihonor.bu_community.databinding.ActivitySendLongPostBindingImpl;
import com.hihonor.bu_community.databinding.ActivitySendPostBindingImpl;
import com.hihonor.bu_community.databinding.ActivityUserAchievementOtherBindingImpl;
import com.hihonor.bu_community.databinding.ActivityUserAchievementShareBindingImpl;
import com.hihonor.bu_community.databinding.ActivityUserMyAchievementListBindingImpl;
import com.hihonor.bu_community.databinding.ActivityUserinfoBindingImpl;
import com.hihonor.bu_community.databinding.ChooseCircleAndCategoryLayoutBindingImpl;
import com.hihonor.bu_community.databinding.CircleComPageLayoutBindingImpl;
import com.hihonor.bu_community.databinding.FooterViewSendPostBindingImpl;
import com.hihonor.bu_community.databinding.FragmentCircleDetailsBindingImpl;
import com.hihonor.bu_community.databinding.FragmentCircleListBindingImpl;
import com.hihonor.bu_community.databinding.FragmentCircleStateBindingImpl;
import com.hihonor.bu_community.databinding.FragmentCommunityCircleGuideBindingImpl;
import com.hihonor.bu_community.databinding.FragmentForumCategoryTabBindingImpl;
import com.hihonor.bu_community.databinding.FragmentUserMyAchievementListBindingImpl;
import com.hihonor.bu_community.databinding.FragmentUserMyAchievementListParentBindingImpl;
import com.hihonor.bu_community.databinding.GuideDialogLayoutBindingImpl;
import com.hihonor.bu_community.databinding.HeaderViewSendPostBindingImpl;
import com.hihonor.bu_community.databinding.ItemAddCircleCategoryHScrollBindingImpl;
import com.hihonor.bu_community.databinding.ItemAddCircleListBindingImpl;
import com.hihonor.bu_community.databinding.ItemAddedCircleVScrollBindingImpl;
import com.hihonor.bu_community.databinding.ItemChooseCategoryBindingImpl;
import com.hihonor.bu_community.databinding.ItemCircleTabBindingImpl;
import com.hihonor.bu_community.databinding.ItemCircleViewBindingImpl;
import com.hihonor.bu_community.databinding.ItemCommunityReportBindingImpl;
import com.hihonor.bu_community.databinding.ItemForumPagePartListBindingImpl;
import com.hihonor.bu_community.databinding.ItemHomeBannerBindingImpl;
import com.hihonor.bu_community.databinding.ItemHomeExpandedBindingImpl;
import com.hihonor.bu_community.databinding.ItemHomeSearchBindingImpl;
import com.hihonor.bu_community.databinding.ItemHomeTitleBindingImpl;
import com.hihonor.bu_community.databinding.ItemLetterUserViewBindingImpl;
import com.hihonor.bu_community.databinding.ItemPinnedListBindingImpl;
import com.hihonor.bu_community.databinding.ItemPostDetailCommentBindingImpl;
import com.hihonor.bu_community.databinding.ItemPostDetailCommentHeadBindingImpl;
import com.hihonor.bu_community.databinding.ItemPostDetailGcVideoBindingImpl;
import com.hihonor.bu_community.databinding.ItemPostDetailTitleBindingImpl;
import com.hihonor.bu_community.databinding.ItemProviderLetterReceiveBindingImpl;
import com.hihonor.bu_community.databinding.ItemProviderLetterSendBindingImpl;
import com.hihonor.bu_community.databinding.ItemProviderLetterTimeBindingImpl;
import com.hihonor.bu_community.databinding.ItemSendPostContentBindingImpl;
import com.hihonor.bu_community.databinding.ItemSendPostImgBindingImpl;
import com.hihonor.bu_community.databinding.ItemSendPostPictureBindingImpl;
import com.hihonor.bu_community.databinding.ItemTopicNewsHorizontalBindingImpl;
import com.hihonor.bu_community.databinding.ItemTopicTypeHorizontalBindingImpl;
import com.hihonor.bu_community.databinding.ItemUserAchievementBadgeBindingImpl;
import com.hihonor.bu_community.databinding.ItemUserAchievementBadgeEmptyBindingImpl;
import com.hihonor.bu_community.databinding.ItemviewFollowListBindingImpl;
import com.hihonor.bu_community.databinding.ItemviewForumListBindingImpl;
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBindingImpl;
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBindingImpl;
import com.hihonor.bu_community.databinding.UserAchievementBadgePageEmptyViewBindingImpl;
import com.hihonor.bu_community.databinding.VideoContentItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

/**
 * Has no instance fields. Every method reads only the static tables, so any two instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 66 with no gaps, and none is 0. SparseIntArray.get reports a
   * missing key as 0, and getDataBinder relies on that to tell an unlisted layout from one of
   * these.
   */
  private static final int LAYOUT_ACTIVITYACHIEVEMENTSDETAILS = 1;

  private static final int LAYOUT_ACTIVITYADDEDCIRCLE = 2;

  private static final int LAYOUT_ACTIVITYCIRCLECONTAINER = 3;

  private static final int LAYOUT_ACTIVITYCOMMUNITYREPORT = 4;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSTRATEGYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYFORUMLIST = 6;

  private static final int LAYOUT_ACTIVITYFORUMSELECTLIST = 7;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPRIVATELETTERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYQUERYUSER = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSENDDYNAMICPOST = 12;

  private static final int LAYOUT_ACTIVITYSENDLONGPOST = 13;

  private static final int LAYOUT_ACTIVITYSENDPOST = 14;

  private static final int LAYOUT_ACTIVITYUSERACHIEVEMENTOTHER = 15;

  private static final int LAYOUT_ACTIVITYUSERACHIEVEMENTSHARE = 16;

  private static final int LAYOUT_ACTIVITYUSERMYACHIEVEMENTLIST = 17;

  private static final int LAYOUT_ACTIVITYUSERINFO = 18;

  private static final int LAYOUT_CHOOSECIRCLEANDCATEGORYLAYOUT = 19;

  private static final int LAYOUT_CIRCLECOMPAGELAYOUT = 20;

  private static final int LAYOUT_FOOTERVIEWSENDPOST = 21;

  private static final int LAYOUT_FRAGMENTCIRCLEDETAILS = 22;

  private static final int LAYOUT_FRAGMENTCIRCLELIST = 23;

  private static final int LAYOUT_FRAGMENTCIRCLESTATE = 24;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCIRCLEGUIDE = 25;

  private static final int LAYOUT_FRAGMENTFORUMCATEGORYTAB = 26;

  private static final int LAYOUT_FRAGMENTUSERMYACHIEVEMENTLIST = 27;

  private static final int LAYOUT_FRAGMENTUSERMYACHIEVEMENTLISTPARENT = 28;

  private static final int LAYOUT_GUIDEDIALOGLAYOUT = 29;

  private static final int LAYOUT_HEADERVIEWSENDPOST = 30;

  private static final int LAYOUT_ITEMADDCIRCLECATEGORYHSCROLL = 31;

  private static final int LAYOUT_ITEMADDCIRCLELIST = 32;

  private static final int LAYOUT_ITEMADDEDCIRCLEVSCROLL = 33;

  private static final int LAYOUT_ITEMCHOOSECATEGORY = 34;

  private static final int LAYOUT_ITEMCIRCLETAB = 35;

  private static final int LAYOUT_ITEMCIRCLEVIEW = 36;

  private static final int LAYOUT_ITEMCOMMUNITYREPORT = 37;

  private static final int LAYOUT_ITEMFORUMPAGEPARTLIST = 38;

  private static final int LAYOUT_ITEMHOMEBANNER = 39;

  private static final int LAYOUT_ITEMHOMEEXPANDED = 40;

  private static final int LAYOUT_ITEMHOMESEARCH = 41;

  private static final int LAYOUT_ITEMHOMETITLE = 42;

  private static final int LAYOUT_ITEMLETTERUSERVIEW = 43;

  private static final int LAYOUT_ITEMPINNEDLIST = 44;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENT = 45;

  private static final int LAYOUT_ITEMPOSTDETAILCOMMENTHEAD = 46;

  private static final int LAYOUT_ITEMPOSTDETAILGCVIDEO = 47;

  private static final int LAYOUT_ITEMPOSTDETAILTITLE = 48;

  private static final int LAYOUT_ITEMPROVIDERLETTERRECEIVE = 49;

  private static final int LAYOUT_ITEMPROVIDERLETTERSEND = 50;

  private static final int LAYOUT_ITEMPROVIDERLETTERTIME = 51;

  private static final int LAYOUT_ITEMSENDPOSTCONTENT = 52;

  private static final int LAYOUT_ITEMSENDPOSTIMG = 53;

  private static final int LAYOUT_ITEMSENDPOSTPICTURE = 54;

  private static final int LAYOUT_ITEMTOPICNEWSHORIZONTAL = 55;

  private static final int LAYOUT_ITEMTOPICTYPEHORIZONTAL = 56;

  private static final int LAYOUT_ITEMUSERACHIEVEMENTBADGE = 57;

  private static final int LAYOUT_ITEMUSERACHIEVEMENTBADGEEMPTY = 58;

  private static final int LAYOUT_ITEMVIEWFOLLOWLIST = 59;

  private static final int LAYOUT_ITEMVIEWFORUMLIST = 60;

  private static final int LAYOUT_POSTDETAILBLURBASELAYOUT = 61;

  private static final int LAYOUT_POSTDETAILBOTTOMLAYOUT = 62;

  private static final int LAYOUT_USERACHIEVEMENTBADGEPAGEEMPTYVIEW = 63;

  private static final int LAYOUT_VIDEOCONTENTITEMVIEW = 64;

  /**
   * Ids 65 and 66 break the alphabetical order of the others. Nothing depends on that order. Each
   * id only has to be unique and have both a table entry and a switch case.
   */
  private static final int LAYOUT_ACTIVITYFORUMDETAILMAIN = 65;

  /**
   * Must stay distinct from 65. activity_forum_detail and activity_forum_detail_main are separate
   * layouts, with separate tags and separate binding classes.
   */
  private static final int LAYOUT_ACTIVITYFORUMDETAIL = 66;

  /**
   * Keyed by R.layout id, with the internal id above as the value. The initial capacity of 64 is
   * below the 66 entries put into it, but SparseIntArray grows as needed, so the number only
   * shapes the first allocation. Keys never put here read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // reads it. Adding a layout takes four things: a constant, a put here, a case in getDataBinder
    // and an entry in InnerLayoutIdLookup. Without the put, getDataBinder returns null for that
    // layout. Without the case it also returns null, because the switch has no default.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievements_details, LAYOUT_ACTIVITYACHIEVEMENTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_circle, LAYOUT_ACTIVITYADDEDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_container, LAYOUT_ACTIVITYCIRCLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_report, LAYOUT_ACTIVITYCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_strategy_guide, LAYOUT_ACTIVITYCOMMUNITYSTRATEGYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forum_list, LAYOUT_ACTIVITYFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forum_select_list, LAYOUT_ACTIVITYFORUMSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_letter_detail, LAYOUT_ACTIVITYPRIVATELETTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_user, LAYOUT_ACTIVITYQUERYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_dynamic_post, LAYOUT_ACTIVITYSENDDYNAMICPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_long_post, LAYOUT_ACTIVITYSENDLONGPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_post, LAYOUT_ACTIVITYSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_achievement_other, LAYOUT_ACTIVITYUSERACHIEVEMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_achievement_share, LAYOUT_ACTIVITYUSERACHIEVEMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_my_achievement_list, LAYOUT_ACTIVITYUSERMYACHIEVEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_circle_and_category_layout, LAYOUT_CHOOSECIRCLEANDCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_com_page_layout, LAYOUT_CIRCLECOMPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view_send_post, LAYOUT_FOOTERVIEWSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_details, LAYOUT_FRAGMENTCIRCLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_list, LAYOUT_FRAGMENTCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_state, LAYOUT_FRAGMENTCIRCLESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_circle_guide, LAYOUT_FRAGMENTCOMMUNITYCIRCLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum_category_tab, LAYOUT_FRAGMENTFORUMCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_my_achievement_list, LAYOUT_FRAGMENTUSERMYACHIEVEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_my_achievement_list_parent, LAYOUT_FRAGMENTUSERMYACHIEVEMENTLISTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_dialog_layout, LAYOUT_GUIDEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view_send_post, LAYOUT_HEADERVIEWSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_circle_category_h_scroll, LAYOUT_ITEMADDCIRCLECATEGORYHSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_circle_list, LAYOUT_ITEMADDCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_circle_v_scroll, LAYOUT_ITEMADDEDCIRCLEVSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_category, LAYOUT_ITEMCHOOSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_tab, LAYOUT_ITEMCIRCLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_view, LAYOUT_ITEMCIRCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_report, LAYOUT_ITEMCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_page_part_list, LAYOUT_ITEMFORUMPAGEPARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_expanded, LAYOUT_ITEMHOMEEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_search, LAYOUT_ITEMHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_title, LAYOUT_ITEMHOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_letter_user_view, LAYOUT_ITEMLETTERUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinned_list, LAYOUT_ITEMPINNEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_detail_comment, LAYOUT_ITEMPOSTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_detail_comment_head, LAYOUT_ITEMPOSTDETAILCOMMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_detail_gc_video, LAYOUT_ITEMPOSTDETAILGCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_detail_title, LAYOUT_ITEMPOSTDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_letter_receive, LAYOUT_ITEMPROVIDERLETTERRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_letter_send, LAYOUT_ITEMPROVIDERLETTERSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_letter_time, LAYOUT_ITEMPROVIDERLETTERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_post_content, LAYOUT_ITEMSENDPOSTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_post_img, LAYOUT_ITEMSENDPOSTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_post_picture, LAYOUT_ITEMSENDPOSTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_news_horizontal, LAYOUT_ITEMTOPICNEWSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_type_horizontal, LAYOUT_ITEMTOPICTYPEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_achievement_badge, LAYOUT_ITEMUSERACHIEVEMENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_achievement_badge_empty, LAYOUT_ITEMUSERACHIEVEMENTBADGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_follow_list, LAYOUT_ITEMVIEWFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_forum_list, LAYOUT_ITEMVIEWFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_blur_base_layout, LAYOUT_POSTDETAILBLURBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_bottom_layout, LAYOUT_POSTDETAILBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_achievement_badge_page_empty_view, LAYOUT_USERACHIEVEMENTBADGEPAGEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_content_item_view, LAYOUT_VIDEOCONTENTITEMVIEW);
    // These two entries sit at the end, but SparseIntArray keeps its keys sorted internally, so
    // where a put appears does not affect lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forum_detail_main, LAYOUT_ACTIVITYFORUMDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forum_detail, LAYOUT_ACTIVITYFORUMDETAIL);
  }

  /**
   * Returns the binding for a single-root view inflated from layoutId, or null when layoutId is
   * not one of the 66 layouts listed here. The view must be non-null because its tag is read at
   * once. For a known layout, the tag must be exactly the string in that layout's case. A missing
   * tag throws RuntimeException and any other tag throws IllegalArgumentException, so a known
   * layout never yields null from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_home_title maps to 42, which selects the LAYOUT_ITEMHOMETITLE case
    // below. A layout id that was never put into the table maps to the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not listed here. The method then returns null without reading the
    // view's tag at all.
    if(localizedLayoutId > 0) {
      // Read once, then shared by the null check and by whichever case runs.
      final Object tag = view.getTag();
      // Checked before the switch, so an untagged root of any known layout fails with the same
      // message. The cases below then only have to reject tags that are present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 66 internal ids has a case here, and every case ends in return or throw.
      // Nothing falls through, and the order of the cases does not matter.
      switch(localizedLayoutId) {
        // The test is exact String equality. A tag of another type, or the right name with a
        // different prefix or suffix than "layout/" and "_0", fails it and reaches the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYACHIEVEMENTSDETAILS: {
          if ("layout/activity_achievements_details_0".equals(tag)) {
            // The component and view are passed to the binding constructor as received. The same
            // holds in every case below.
            return new ActivityAchievementsDetailsBindingImpl(component, view);
          }
          // The message joins a fixed prefix naming the expected layout with the tag actually
          // found, by way of LogRegistryHelper.concat. A mismatch therefore reports what the view
          // really carried.
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_achievements_details is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDEDCIRCLE: {
          if ("layout/activity_added_circle_0".equals(tag)) {
            return new ActivityAddedCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_added_circle is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCIRCLECONTAINER: {
          if ("layout/activity_circle_container_0".equals(tag)) {
            return new ActivityCircleContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_circle_container is invalid. Received: ", tag));
        }
        // Distinct from item_community_report, case 37. The two tags differ in their first word,
        // so a view tagged for one layout never passes the other's check.
        case  LAYOUT_ACTIVITYCOMMUNITYREPORT: {
          if ("layout/activity_community_report_0".equals(tag)) {
            return new ActivityCommunityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_community_report is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSTRATEGYGUIDE: {
          if ("layout/activity_community_strategy_guide_0".equals(tag)) {
            return new ActivityCommunityStrategyGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_community_strategy_guide is invalid. Received: ", tag));
        }
        // Not to be confused with itemview_forum_list (case 60) or activity_forum_select_list
        // (case 7). Each has its own exact tag, and equality never matches one against another.
        case  LAYOUT_ACTIVITYFORUMLIST: {
          if ("layout/activity_forum_list_0".equals(tag)) {
            return new ActivityForumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_forum_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFORUMSELECTLIST: {
          if ("layout/activity_forum_select_list_0".equals(tag)) {
            return new ActivityForumSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_forum_select_list is invalid. Received: ", tag));
        }
        // The item_post_detail_* cases further down are separate layouts. A tag such as
        // "layout/item_post_detail_title_0" arriving here fails the comparison and throws.
        case  LAYOUT_ACTIVITYPOSTDETAIL: {
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_post_detail is invalid. Received: ", tag));
        }
        // Only the full "layout/activity_private_letter_detail_0" passes. The letter item layouts
        // in cases 43 and 49 to 51 carry different tags.
        case  LAYOUT_ACTIVITYPRIVATELETTERDETAIL: {
          if ("layout/activity_private_letter_detail_0".equals(tag)) {
            return new ActivityPrivateLetterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_private_letter_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQUERYUSER: {
          if ("layout/activity_query_user_0".equals(tag)) {
            return new ActivityQueryUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_query_user is invalid. Received: ", tag));
        }
        // Distinct from item_home_search, case 41. A view tagged "layout/item_home_search_0" fails
        // here even though both names contain "search".
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSENDDYNAMICPOST: {
          if ("layout/activity_send_dynamic_post_0".equals(tag)) {
            return new ActivitySendDynamicPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_send_dynamic_post is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSENDLONGPOST: {
          if ("layout/activity_send_long_post_0".equals(tag)) {
            return new ActivitySendLongPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_send_long_post is invalid. Received: ", tag));
        }
        // The three send-post activity layouts, dynamic, long and plain, use three separate tags.
        // "layout/activity_send_post_0" matches only this case, not case 12 or case 13.
        case  LAYOUT_ACTIVITYSENDPOST: {
          if ("layout/activity_send_post_0".equals(tag)) {
            return new ActivitySendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_send_post is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUSERACHIEVEMENTOTHER: {
          if ("layout/activity_user_achievement_other_0".equals(tag)) {
            return new ActivityUserAchievementOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_user_achievement_other is invalid. Received: ", tag));
        }
        // The two achievement activities in cases 15 and 16 and the list in case 17 share the
        // "activity_user_" prefix, but each passes only with its own complete tag.
        case  LAYOUT_ACTIVITYUSERACHIEVEMENTSHARE: {
          if ("layout/activity_user_achievement_share_0".equals(tag)) {
            return new ActivityUserAchievementShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_user_achievement_share is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYUSERMYACHIEVEMENTLIST: {
          if ("layout/activity_user_my_achievement_list_0".equals(tag)) {
            return new ActivityUserMyAchievementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_user_my_achievement_list is invalid. Received: ", tag));
        }
        // The tag uses "userinfo" as one word, as the layout file name does. A tag written
        // "layout/activity_user_info_0" would not match.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_userinfo is invalid. Received: ", tag));
        }
        case  LAYOUT_CHOOSECIRCLEANDCATEGORYLAYOUT: {
          if ("layout/choose_circle_and_category_layout_0".equals(tag)) {
            return new ChooseCircleAndCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for choose_circle_and_category_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_CIRCLECOMPAGELAYOUT: {
          if ("layout/circle_com_page_layout_0".equals(tag)) {
            return new CircleComPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for circle_com_page_layout is invalid. Received: ", tag));
        }
        // Footer and header (case 30) for send-post are separate layouts. Swapping their tags
        // makes both checks throw.
        case  LAYOUT_FOOTERVIEWSENDPOST: {
          if ("layout/footer_view_send_post_0".equals(tag)) {
            return new FooterViewSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for footer_view_send_post is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCIRCLEDETAILS: {
          if ("layout/fragment_circle_details_0".equals(tag)) {
            return new FragmentCircleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_circle_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCIRCLELIST: {
          if ("layout/fragment_circle_list_0".equals(tag)) {
            return new FragmentCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_circle_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCIRCLESTATE: {
          if ("layout/fragment_circle_state_0".equals(tag)) {
            return new FragmentCircleStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_circle_state is invalid. Received: ", tag));
        }
        // Distinct from activity_community_strategy_guide (case 5) and guide_dialog_layout (case
        // 29). The word "guide" alone does not select any of them.
        case  LAYOUT_FRAGMENTCOMMUNITYCIRCLEGUIDE: {
          if ("layout/fragment_community_circle_guide_0".equals(tag)) {
            return new FragmentCommunityCircleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_community_circle_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFORUMCATEGORYTAB: {
          if ("layout/fragment_forum_category_tab_0".equals(tag)) {
            return new FragmentForumCategoryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_forum_category_tab is invalid. Received: ", tag));
        }
        // This tag and its _parent variant differ only by that suffix. Because the check is exact
        // equality, "layout/fragment_user_my_achievement_list_parent_0" fails here and passes only
        // in case 28.
        case  LAYOUT_FRAGMENTUSERMYACHIEVEMENTLIST: {
          if ("layout/fragment_user_my_achievement_list_0".equals(tag)) {
            return new FragmentUserMyAchievementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_user_my_achievement_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUSERMYACHIEVEMENTLISTPARENT: {
          if ("layout/fragment_user_my_achievement_list_parent_0".equals(tag)) {
            return new FragmentUserMyAchievementListParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_user_my_achievement_list_parent is invalid. Received: ", tag));
        }
        case  LAYOUT_GUIDEDIALOGLAYOUT: {
          if ("layout/guide_dialog_layout_0".equals(tag)) {
            return new GuideDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for guide_dialog_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERVIEWSENDPOST: {
          if ("layout/header_view_send_post_0".equals(tag)) {
            return new HeaderViewSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for header_view_send_post is invalid. Received: ", tag));
        }
        // The binding class name spells the h_scroll part as HScroll, while the tag keeps the
        // underscored file name. Only the tag takes part in the check.
        case  LAYOUT_ITEMADDCIRCLECATEGORYHSCROLL: {
          if ("layout/item_add_circle_category_h_scroll_0".equals(tag)) {
            return new ItemAddCircleCategoryHScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_add_circle_category_h_scroll is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDCIRCLELIST: {
          if ("layout/item_add_circle_list_0".equals(tag)) {
            return new ItemAddCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_add_circle_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDEDCIRCLEVSCROLL: {
          if ("layout/item_added_circle_v_scroll_0".equals(tag)) {
            return new ItemAddedCircleVScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_added_circle_v_scroll is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHOOSECATEGORY: {
          if ("layout/item_choose_category_0".equals(tag)) {
            return new ItemChooseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_choose_category is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCIRCLETAB: {
          if ("layout/item_circle_tab_0".equals(tag)) {
            return new ItemCircleTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_circle_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCIRCLEVIEW: {
          if ("layout/item_circle_view_0".equals(tag)) {
            return new ItemCircleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_circle_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOMMUNITYREPORT: {
          if ("layout/item_community_report_0".equals(tag)) {
            return new ItemCommunityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_community_report is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFORUMPAGEPARTLIST: {
          if ("layout/item_forum_page_part_list_0".equals(tag)) {
            return new ItemForumPagePartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_forum_page_part_list is invalid. Received: ", tag));
        }
        // Cases 39 to 42 share the "item_home_" prefix. The switch is keyed by the internal id, so
        // each can only receive views that the lookup sent to it.
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_home_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMEEXPANDED: {
          if ("layout/item_home_expanded_0".equals(tag)) {
            return new ItemHomeExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_home_expanded is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMESEARCH: {
          if ("layout/item_home_search_0".equals(tag)) {
            return new ItemHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_home_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMHOMETITLE: {
          if ("layout/item_home_title_0".equals(tag)) {
            return new ItemHomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_home_title is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLETTERUSERVIEW: {
          if ("layout/item_letter_user_view_0".equals(tag)) {
            return new ItemLetterUserViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_letter_user_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPINNEDLIST: {
          if ("layout/item_pinned_list_0".equals(tag)) {
            return new ItemPinnedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_pinned_list is invalid. Received: ", tag));
        }
        // item_post_detail_comment and item_post_detail_comment_head (case 46) differ only by
        // "_head". A head view reaching this case throws rather than binding as a comment.
        case  LAYOUT_ITEMPOSTDETAILCOMMENT: {
          if ("layout/item_post_detail_comment_0".equals(tag)) {
            return new ItemPostDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_post_detail_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPOSTDETAILCOMMENTHEAD: {
          if ("layout/item_post_detail_comment_head_0".equals(tag)) {
            return new ItemPostDetailCommentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_post_detail_comment_head is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPOSTDETAILGCVIDEO: {
          if ("layout/item_post_detail_gc_video_0".equals(tag)) {
            return new ItemPostDetailGcVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_post_detail_gc_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPOSTDETAILTITLE: {
          if ("layout/item_post_detail_title_0".equals(tag)) {
            return new ItemPostDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_post_detail_title is invalid. Received: ", tag));
        }
        // Receive, send (case 50) and time (case 51) are three layouts with three bindings. A
        // view's tag must name the exact one its layout id selected.
        case  LAYOUT_ITEMPROVIDERLETTERRECEIVE: {
          if ("layout/item_provider_letter_receive_0".equals(tag)) {
            return new ItemProviderLetterReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_provider_letter_receive is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPROVIDERLETTERSEND: {
          if ("layout/item_provider_letter_send_0".equals(tag)) {
            return new ItemProviderLetterSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_provider_letter_send is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPROVIDERLETTERTIME: {
          if ("layout/item_provider_letter_time_0".equals(tag)) {
            return new ItemProviderLetterTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_provider_letter_time is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSENDPOSTCONTENT: {
          if ("layout/item_send_post_content_0".equals(tag)) {
            return new ItemSendPostContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_send_post_content is invalid. Received: ", tag));
        }
        // item_send_post_img and item_send_post_picture (case 54) are separate layouts despite
        // their similar names, each with its own tag and binding.
        case  LAYOUT_ITEMSENDPOSTIMG: {
          if ("layout/item_send_post_img_0".equals(tag)) {
            return new ItemSendPostImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_send_post_img is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSENDPOSTPICTURE: {
          if ("layout/item_send_post_picture_0".equals(tag)) {
            return new ItemSendPostPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_send_post_picture is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTOPICNEWSHORIZONTAL: {
          if ("layout/item_topic_news_horizontal_0".equals(tag)) {
            return new ItemTopicNewsHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_topic_news_horizontal is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTOPICTYPEHORIZONTAL: {
          if ("layout/item_topic_type_horizontal_0".equals(tag)) {
            return new ItemTopicTypeHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_topic_type_horizontal is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUSERACHIEVEMENTBADGE: {
          if ("layout/item_user_achievement_badge_0".equals(tag)) {
            return new ItemUserAchievementBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_user_achievement_badge is invalid. Received: ", tag));
        }
        // Accepts only the "_empty" badge tag. The plain badge tag belongs to case 57, and
        // user_achievement_badge_page_empty_view to case 63.
        case  LAYOUT_ITEMUSERACHIEVEMENTBADGEEMPTY: {
          if ("layout/item_user_achievement_badge_empty_0".equals(tag)) {
            return new ItemUserAchievementBadgeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_user_achievement_badge_empty is invalid. Received: ", tag));
        }
        // The binding class keeps "itemview" with a lowercase v, following the layout name
        // "itemview_follow_list".
        case  LAYOUT_ITEMVIEWFOLLOWLIST: {
          if ("layout/itemview_follow_list_0".equals(tag)) {
            return new ItemviewFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for itemview_follow_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWFORUMLIST: {
          if ("layout/itemview_forum_list_0".equals(tag)) {
            return new ItemviewForumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for itemview_forum_list is invalid. Received: ", tag));
        }
        // post_detail_blur_base_layout and post_detail_bottom_layout carry no item_ or activity_
        // prefix, so their tags start straight after "layout/".
        case  LAYOUT_POSTDETAILBLURBASELAYOUT: {
          if ("layout/post_detail_blur_base_layout_0".equals(tag)) {
            return new PostDetailBlurBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for post_detail_blur_base_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_POSTDETAILBOTTOMLAYOUT: {
          if ("layout/post_detail_bottom_layout_0".equals(tag)) {
            return new PostDetailBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for post_detail_bottom_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_USERACHIEVEMENTBADGEPAGEEMPTYVIEW: {
          if ("layout/user_achievement_badge_page_empty_view_0".equals(tag)) {
            return new UserAchievementBadgePageEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for user_achievement_badge_page_empty_view is invalid. Received: ", tag));
        }
        // Distinct from item_post_detail_gc_video, case 47. Both hold "video", but each tag
        // matches only its own layout.
        case  LAYOUT_VIDEOCONTENTITEMVIEW: {
          if ("layout/video_content_item_view_0".equals(tag)) {
            return new VideoContentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for video_content_item_view is invalid. Received: ", tag));
        }
        // The tag here ends in "_main_0". A view tagged "layout/activity_forum_detail_0" fails
        // this case and belongs to case 66.
        case  LAYOUT_ACTIVITYFORUMDETAILMAIN: {
          if ("layout/activity_forum_detail_main_0".equals(tag)) {
            return new ActivityForumDetailMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_forum_detail_main is invalid. Received: ", tag));
        }
        // The last case, for internal id 66. Dropping it would make this layout return null, since
        // the switch has no default.
        case  LAYOUT_ACTIVITYFORUMDETAIL: {
          if ("layout/activity_forum_detail_0".equals(tag)) {
            return new ActivityForumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_forum_detail is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. Every known id returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a view array. It returns null for a null or empty array without looking up the
   * layout. For a layout listed here, it reads only the tag of views[0] and throws
   * RuntimeException when that tag is missing. The other views are never read. Every path that
   * does not throw returns null, for known and unknown layouts alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty array. For a known layout,
    // views[0] must itself be non-null, because getTag is called on it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule, 0 meaning not listed, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unlisted-layout path and a tagged known layout end here.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. It takes a tag such as "layout/item_home_title_0"
   * and returns R.layout.item_home_title, or 0 for a null or unlisted tag. 0 works as the
   * not-found value because Android resource ids are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // initialised by such a call.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's static initializer. Its map is
    // therefore built on the first getLayoutId call with a non-null tag, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the test turns an unlisted tag
    // into 0. Matching is exact: "layout/item_home_title_1" also gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The first call initialises InnerBrLookup and fills its table. Later calls only read it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, so an unknown id gives
    // null rather than an exception. Valid ids here are the BR ids put in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of six new mapper instances on each call, and the capacity of 6 matches the
   * number added. Nothing is cached between calls. None of these mappers is consulted by the other
   * methods here, whose tables hold only this module's 66 layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base-adapters mapper from the androidx data-binding library comes first. The other five
    // are named by their fully qualified class names, so no import is needed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id to name table. As a nested static class, it is initialised the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Seven entries keyed by their BR ids; the capacity matches the count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // An id missing from this table makes convertBrIdToString return null. Each key is the
      // name's id in BR.
      sKeys.put(0, "_all");
      // Ids are not contiguous. After 0 come 1, 2, 7, 8, 11 and 23, so convertBrIdToString(7)
      // gives "forumBean" while 3 to 6, 9, 10 and 12 to 22 give null.
      sKeys.put(1, "AddedActivity");
      sKeys.put(2, "activity");
      sKeys.put(7, "forumBean");
      sKeys.put(8, "fragment");
      sKeys.put(11, "reportReason");
      // 23 is the largest listed id. Any id above it, and any negative id, also reads back null.
      sKeys.put(23, "viewModel");
    }
  }

  /**
   * Holder for the tag to layout id map, read only by getLayoutId and initialised on that method's
   * first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 64 and the default load factor 0.75, the resize threshold is 48. The
     * 66 puts below therefore double the table once, to 128 buckets with threshold 96, and no
     * further resize follows. Keys must be unique, or a later put would replace an earlier layout
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key is the same literal that getDataBinder compares in the case for that layout. Each
      // value is the R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to that case. The
      // three tables must change together to stay consistent.
      sKeys.put("layout/activity_achievements_details_0", R.layout.activity_achievements_details);
      sKeys.put("layout/activity_added_circle_0", R.layout.activity_added_circle);
      sKeys.put("layout/activity_circle_container_0", R.layout.activity_circle_container);
      sKeys.put("layout/activity_community_report_0", R.layout.activity_community_report);
      sKeys.put("layout/activity_community_strategy_guide_0", R.layout.activity_community_strategy_guide);
      sKeys.put("layout/activity_forum_list_0", R.layout.activity_forum_list);
      sKeys.put("layout/activity_forum_select_list_0", R.layout.activity_forum_select_list);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_private_letter_detail_0", R.layout.activity_private_letter_detail);
      sKeys.put("layout/activity_query_user_0", R.layout.activity_query_user);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_send_dynamic_post_0", R.layout.activity_send_dynamic_post);
      sKeys.put("layout/activity_send_long_post_0", R.layout.activity_send_long_post);
      sKeys.put("layout/activity_send_post_0", R.layout.activity_send_post);
      sKeys.put("layout/activity_user_achievement_other_0", R.layout.activity_user_achievement_other);
      sKeys.put("layout/activity_user_achievement_share_0", R.layout.activity_user_achievement_share);
      sKeys.put("layout/activity_user_my_achievement_list_0", R.layout.activity_user_my_achievement_list);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/choose_circle_and_category_layout_0", R.layout.choose_circle_and_category_layout);
      sKeys.put("layout/circle_com_page_layout_0", R.layout.circle_com_page_layout);
      sKeys.put("layout/footer_view_send_post_0", R.layout.footer_view_send_post);
      sKeys.put("layout/fragment_circle_details_0", R.layout.fragment_circle_details);
      sKeys.put("layout/fragment_circle_list_0", R.layout.fragment_circle_list);
      sKeys.put("layout/fragment_circle_state_0", R.layout.fragment_circle_state);
      sKeys.put("layout/fragment_community_circle_guide_0", R.layout.fragment_community_circle_guide);
      sKeys.put("layout/fragment_forum_category_tab_0", R.layout.fragment_forum_category_tab);
      sKeys.put("layout/fragment_user_my_achievement_list_0", R.layout.fragment_user_my_achievement_list);
      sKeys.put("layout/fragment_user_my_achievement_list_parent_0", R.layout.fragment_user_my_achievement_list_parent);
      sKeys.put("layout/guide_dialog_layout_0", R.layout.guide_dialog_layout);
      sKeys.put("layout/header_view_send_post_0", R.layout.header_view_send_post);
      sKeys.put("layout/item_add_circle_category_h_scroll_0", R.layout.item_add_circle_category_h_scroll);
      sKeys.put("layout/item_add_circle_list_0", R.layout.item_add_circle_list);
      sKeys.put("layout/item_added_circle_v_scroll_0", R.layout.item_added_circle_v_scroll);
      sKeys.put("layout/item_choose_category_0", R.layout.item_choose_category);
      sKeys.put("layout/item_circle_tab_0", R.layout.item_circle_tab);
      sKeys.put("layout/item_circle_view_0", R.layout.item_circle_view);
      sKeys.put("layout/item_community_report_0", R.layout.item_community_report);
      sKeys.put("layout/item_forum_page_part_list_0", R.layout.item_forum_page_part_list);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_expanded_0", R.layout.item_home_expanded);
      sKeys.put("layout/item_home_search_0", R.layout.item_home_search);
      sKeys.put("layout/item_home_title_0", R.layout.item_home_title);
      sKeys.put("layout/item_letter_user_view_0", R.layout.item_letter_user_view);
      sKeys.put("layout/item_pinned_list_0", R.layout.item_pinned_list);
      sKeys.put("layout/item_post_detail_comment_0", R.layout.item_post_detail_comment);
      sKeys.put("layout/item_post_detail_comment_head_0", R.layout.item_post_detail_comment_head);
      sKeys.put("layout/item_post_detail_gc_video_0", R.layout.item_post_detail_gc_video);
      sKeys.put("layout/item_post_detail_title_0", R.layout.item_post_detail_title);
      sKeys.put("layout/item_provider_letter_receive_0", R.layout.item_provider_letter_receive);
      sKeys.put("layout/item_provider_letter_send_0", R.layout.item_provider_letter_send);
      sKeys.put("layout/item_provider_letter_time_0", R.layout.item_provider_letter_time);
      sKeys.put("layout/item_send_post_content_0", R.layout.item_send_post_content);
      sKeys.put("layout/item_send_post_img_0", R.layout.item_send_post_img);
      sKeys.put("layout/item_send_post_picture_0", R.layout.item_send_post_picture);
      sKeys.put("layout/item_topic_news_horizontal_0", R.layout.item_topic_news_horizontal);
      sKeys.put("layout/item_topic_type_horizontal_0", R.layout.item_topic_type_horizontal);
      sKeys.put("layout/item_user_achievement_badge_0", R.layout.item_user_achievement_badge);
      sKeys.put("layout/item_user_achievement_badge_empty_0", R.layout.item_user_achievement_badge_empty);
      sKeys.put("layout/itemview_follow_list_0", R.layout.itemview_follow_list);
      sKeys.put("layout/itemview_forum_list_0", R.layout.itemview_forum_list);
      sKeys.put("layout/post_detail_blur_base_layout_0", R.layout.post_detail_blur_base_layout);
      sKeys.put("layout/post_detail_bottom_layout_0", R.layout.post_detail_bottom_layout);
      sKeys.put("layout/user_achievement_badge_page_empty_view_0", R.layout.user_achievement_badge_page_empty_view);
      sKeys.put("layout/video_content_item_view_0", R.layout.video_content_item_view);
      // Two keys that differ only by "_main", mapping to two different layout ids. Each matches
      // the tag checked in case 65 or case 66 respectively.
      sKeys.put("layout/activity_forum_detail_main_0", R.layout.activity_forum_detail_main);
      sKeys.put("layout/activity_forum_detail_0", R.layout.activity_forum_detail);
    }
  }
}
