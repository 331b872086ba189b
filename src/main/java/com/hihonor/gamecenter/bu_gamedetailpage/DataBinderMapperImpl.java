/*
 * Resolves data-binding classes for this module's layouts in two steps: a layout resource id is
 * first mapped to a local number from 1 to 17, then the root view's tag picks the concrete binding
 * class. Layouts not in the table yield null, and collectDependencies lists the mappers of other
 * modules that can handle them instead. getLayoutId and convertBrIdToString run the reverse
 * lookups, from a tag string to a resource id and from a property id to its name, through two
 * nested holder classes that are built on first use.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityAppDescBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityEventNodeBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityNewReplyCommentBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityPermissionDetailBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivitySecondTagListBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.AppDetailRemoveFragmentBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.CommentReportActivityBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppCommentPageBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppDetailJumpBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppDetailPageBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.LayoutAppDetailWelfareGiftListBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.LayoutBubbleviewCustomBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.PostCommentBottomSheetActivityBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyCommentEditActivityBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyDetailsLableBindingImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyDetailsLableBindingLdrtlImpl;
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyOneKeyFeedbackActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run upward from 1, and none may be 0, because the lookup table returns 0 for an
   * unknown resource id and the dispatch below treats 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYAPPDESC = 1;

  private static final int LAYOUT_ACTIVITYEVENTNODE = 2;

  private static final int LAYOUT_ACTIVITYNEWREPLYCOMMENT = 3;

  private static final int LAYOUT_ACTIVITYPERMISSIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYSECONDTAGLIST = 5;

  private static final int LAYOUT_APPDETAILREMOVEFRAGMENT = 6;

  private static final int LAYOUT_COMMENTREPORTACTIVITY = 7;

  private static final int LAYOUT_FRAGMENTAPPCOMMENTPAGE = 8;

  private static final int LAYOUT_FRAGMENTAPPDETAILJUMP = 9;

  private static final int LAYOUT_FRAGMENTAPPDETAILPAGE = 10;

  private static final int LAYOUT_LAYOUTAPPDETAILWELFAREGIFTLIST = 11;

  private static final int LAYOUT_LAYOUTBUBBLEVIEWCUSTOM = 12;

  private static final int LAYOUT_POSTCOMMENTBOTTOMSHEETACTIVITY = 13;

  private static final int LAYOUT_ZYAPPDETAILACTIVITY = 14;

  private static final int LAYOUT_ZYCOMMENTEDITACTIVITY = 15;

  private static final int LAYOUT_ZYDETAILSLABLE = 16;

  private static final int LAYOUT_ZYONEKEYFEEDBACKACTIVITY = 17;

  /**
   * Sized for the 17 layouts registered below; keys are R.layout ids and values are the local
   * numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout resource id gets exactly one entry, so every case in getDataBinder has a
    // matching key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_desc, LAYOUT_ACTIVITYAPPDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_node, LAYOUT_ACTIVITYEVENTNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_reply_comment, LAYOUT_ACTIVITYNEWREPLYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_detail, LAYOUT_ACTIVITYPERMISSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_tag_list, LAYOUT_ACTIVITYSECONDTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_detail_remove_fragment, LAYOUT_APPDETAILREMOVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_report_activity, LAYOUT_COMMENTREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_comment_page, LAYOUT_FRAGMENTAPPCOMMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail_jump, LAYOUT_FRAGMENTAPPDETAILJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail_page, LAYOUT_FRAGMENTAPPDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_detail_welfare_gift_list, LAYOUT_LAYOUTAPPDETAILWELFAREGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubbleview_custom, LAYOUT_LAYOUTBUBBLEVIEWCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_comment_bottom_sheet_activity, LAYOUT_POSTCOMMENTBOTTOMSHEETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_app_detail_activity, LAYOUT_ZYAPPDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_comment_edit_activity, LAYOUT_ZYCOMMENTEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_details_lable, LAYOUT_ZYDETAILSLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_one_key_feedback_activity, LAYOUT_ZYONEKEYFEEDBACKACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, for example a layout owned by another module, which skips the
    // switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is expected to read like layout/<name>_0, as the comparisons
      // below show. A view inflated without a tag cannot be matched, hence the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag strings. A view with another tag under a known layout
      // id is rejected with IllegalArgumentException rather than bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPDESC: {
          // For example, an activity_app_desc root tagged layout/activity_app_desc_0 gets an
          // ActivityAppDescBindingImpl, while a tag such as layout-land/activity_app_desc_0
          // reaches the throw below, since only the plain folder variant is listed.
          if("layout/activity_app_desc_0".equals(tag)) {
            return new ActivityAppDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTNODE: {
          if("layout/activity_event_node_0".equals(tag)) {
            return new ActivityEventNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_node is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREPLYCOMMENT: {
          if("layout/activity_new_reply_comment_0".equals(tag)) {
            return new ActivityNewReplyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONDETAIL: {
          if("layout/activity_permission_detail_0".equals(tag)) {
            return new ActivityPermissionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDTAGLIST: {
          if("layout/activity_second_tag_list_0".equals(tag)) {
            return new ActivitySecondTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPDETAILREMOVEFRAGMENT: {
          if("layout/app_detail_remove_fragment_0".equals(tag)) {
            return new AppDetailRemoveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_detail_remove_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTREPORTACTIVITY: {
          if("layout/comment_report_activity_0".equals(tag)) {
            return new CommentReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_report_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPCOMMENTPAGE: {
          if("layout/fragment_app_comment_page_0".equals(tag)) {
            return new FragmentAppCommentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_comment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILJUMP: {
          if("layout/fragment_app_detail_jump_0".equals(tag)) {
            return new FragmentAppDetailJumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_jump is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILPAGE: {
          if("layout/fragment_app_detail_page_0".equals(tag)) {
            return new FragmentAppDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPDETAILWELFAREGIFTLIST: {
          if("layout/layout_app_detail_welfare_gift_list_0".equals(tag)) {
            return new LayoutAppDetailWelfareGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_detail_welfare_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUBBLEVIEWCUSTOM: {
          if("layout/layout_bubbleview_custom_0".equals(tag)) {
            // This layout's binding takes an array of root views, so the single view is wrapped in
            // a one-element array; the array overload below handles several roots.
            return new LayoutBubbleviewCustomBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_bubbleview_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTCOMMENTBOTTOMSHEETACTIVITY: {
          if("layout/post_comment_bottom_sheet_activity_0".equals(tag)) {
            return new PostCommentBottomSheetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_comment_bottom_sheet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ZYAPPDETAILACTIVITY: {
          if("layout/zy_app_detail_activity_0".equals(tag)) {
            return new ZyAppDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_app_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ZYCOMMENTEDITACTIVITY: {
          if("layout/zy_comment_edit_activity_0".equals(tag)) {
            return new ZyCommentEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_comment_edit_activity is invalid. Received: " + tag);
        }
        // Two tag variants share one layout id: the plain folder builds ZyDetailsLableBindingImpl
        // and the layout-ldrtl folder builds ZyDetailsLableBindingLdrtlImpl, so the tag decides
        // which class is created.
        case  LAYOUT_ZYDETAILSLABLE: {
          if("layout/zy_details_lable_0".equals(tag)) {
            return new ZyDetailsLableBindingImpl(component, view);
          }
          if("layout-ldrtl/zy_details_lable_0".equals(tag)) {
            return new ZyDetailsLableBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_details_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_ZYONEKEYFEEDBACKACTIVITY: {
          if("layout/zy_one_key_feedback_activity_0".equals(tag)) {
            return new ZyOneKeyFeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_one_key_feedback_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table, since every case above returns or throws.
    // Returning null marks the layout as not handled here, so other mappers can be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null at once, before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same two-step lookup as the single-view overload: resource id to local number, with 0
    // meaning not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The other views in the array are not tag-checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // layout_bubbleview_custom is the only layout with a multi-root case; any other known id
        // falls out of the switch and returns null.
        case  LAYOUT_LAYOUTBUBBLEVIEWCUSTOM: {
          if("layout/layout_bubbleview_custom_0".equals(tag)) {
            // All roots in the array are handed to the binding constructor.
            return new LayoutBubbleviewCustomBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_bubbleview_custom is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, one for each library or module whose
    // layouts this module may use.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which would throw if unboxed directly, so it is turned
    // into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so every id other than 0, 8 and 13
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds only three of the BR ids, 0, 8 and 13, whose names match BR._all, BR.fragment and
     * BR.sheet. As a nested class, the table is built on first use of sKeys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // 0 is BR._all, which data binding uses to mean every bindable property.
      sKeys.put(0, "_all");
      sKeys.put(8, "fragment");
      sKeys.put(13, "sheet");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each tag string accepted there maps back to
     * its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_app_desc_0", R.layout.activity_app_desc);
      sKeys.put("layout/activity_event_node_0", R.layout.activity_event_node);
      sKeys.put("layout/activity_new_reply_comment_0", R.layout.activity_new_reply_comment);
      sKeys.put("layout/activity_permission_detail_0", R.layout.activity_permission_detail);
      sKeys.put("layout/activity_second_tag_list_0", R.layout.activity_second_tag_list);
      sKeys.put("layout/app_detail_remove_fragment_0", R.layout.app_detail_remove_fragment);
      sKeys.put("layout/comment_report_activity_0", R.layout.comment_report_activity);
      sKeys.put("layout/fragment_app_comment_page_0", R.layout.fragment_app_comment_page);
      sKeys.put("layout/fragment_app_detail_jump_0", R.layout.fragment_app_detail_jump);
      sKeys.put("layout/fragment_app_detail_page_0", R.layout.fragment_app_detail_page);
      sKeys.put("layout/layout_app_detail_welfare_gift_list_0", R.layout.layout_app_detail_welfare_gift_list);
      sKeys.put("layout/layout_bubbleview_custom_0", R.layout.layout_bubbleview_custom);
      sKeys.put("layout/post_comment_bottom_sheet_activity_0", R.layout.post_comment_bottom_sheet_activity);
      sKeys.put("layout/zy_app_detail_activity_0", R.layout.zy_app_detail_activity);
      sKeys.put("layout/zy_comment_edit_activity_0", R.layout.zy_comment_edit_activity);
      sKeys.put("layout/zy_details_lable_0", R.layout.zy_details_lable);
      // Both zy_details_lable tags map to the same resource id, giving 18 keys for 17 layouts.
      sKeys.put("layout-ldrtl/zy_details_lable_0", R.layout.zy_details_lable);
      sKeys.put("layout/zy_one_key_feedback_activity_0", R.layout.zy_one_key_feedback_activity);
    }
  }
}
