/*
 * Resolves this module's seven data-binding layouts: it maps a layout resource id to a local
 * index, checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching generated binding class. getLayoutId runs the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids back into names. Both reverse tables sit in nested holder
 * classes, which Java initialises only on first use. collectDependencies returns the mappers of
 * six other modules, whose layouts this mapper does not resolve.
 */
package com.hihonor.gamecenter.bu_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.databinding.ActivityCouponGameSearchBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.ActivityWelfareGiftDetailBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.FragmentCouponGameRecommendBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.FragmentCouponGameResultBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchRecommendBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchResultBindingImpl;
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchSingleListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout from another module.
   */
  private static final int LAYOUT_ACTIVITYCOUPONGAMESEARCH = 1;

  private static final int LAYOUT_ACTIVITYWELFAREGIFTDETAIL = 2;

  private static final int LAYOUT_FRAGMENTCOUPONGAMERECOMMEND = 3;

  private static final int LAYOUT_FRAGMENTCOUPONGAMERESULT = 4;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 5;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 6;

  private static final int LAYOUT_FRAGMENTSEARCHSINGLELIST = 7;

  /**
   * Keys are R.layout ids and values are the local indices above; sized for exactly seven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.activity_coupon_game_search, LAYOUT_ACTIVITYCOUPONGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.activity_welfare_gift_detail, LAYOUT_ACTIVITYWELFAREGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.fragment_coupon_game_recommend, LAYOUT_FRAGMENTCOUPONGAMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.fragment_coupon_game_result, LAYOUT_FRAGMENTCOUPONGAMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.gamecenter.bu_search.R.layout.fragment_search_single_list, LAYOUT_FRAGMENTSEARCHSINGLELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the switch, so null is returned and another
    // mapper can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry its layout tag; an untagged view fails here rather than being bound to
      // the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUPONGAMESEARCH: {
          // The comparison is exact, so any other tag, even one naming the same layout, throws
          // instead of returning a binding.
          if("layout/activity_coupon_game_search_0".equals(tag)) {
            return new ActivityCouponGameSearchBindingImpl(component, view);
          }
          // The message includes the tag that was received, showing which layout the view really
          // came from.
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_coupon_game_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWELFAREGIFTDETAIL: {
          if("layout/activity_welfare_gift_detail_0".equals(tag)) {
            return new ActivityWelfareGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_welfare_gift_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOUPONGAMERECOMMEND: {
          if("layout/fragment_coupon_game_recommend_0".equals(tag)) {
            return new FragmentCouponGameRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_coupon_game_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOUPONGAMERESULT: {
          if("layout/fragment_coupon_game_result_0".equals(tag)) {
            return new FragmentCouponGameResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_coupon_game_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
          if("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_search_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_search_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHSINGLELIST: {
          if("layout/fragment_search_single_list_0".equals(tag)) {
            return new FragmentSearchSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_search_single_list is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No case builds a binding here, so
    // even a tagged view falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers test for 0 rather than
    // null.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_search_result_0" maps to R.layout.fragment_search_result; a
    // miss gives null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 8 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, and they are returned in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for just two BR ids, 0 (_all) and 8 (fragment), matching BR's numbering.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8, "fragment");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: seven entries, each mapping a tag string to its
   * R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_coupon_game_search_0", com.hihonor.gamecenter.bu_search.R.layout.activity_coupon_game_search);
      sKeys.put("layout/activity_welfare_gift_detail_0", com.hihonor.gamecenter.bu_search.R.layout.activity_welfare_gift_detail);
      sKeys.put("layout/fragment_coupon_game_recommend_0", com.hihonor.gamecenter.bu_search.R.layout.fragment_coupon_game_recommend);
      sKeys.put("layout/fragment_coupon_game_result_0", com.hihonor.gamecenter.bu_search.R.layout.fragment_coupon_game_result);
      sKeys.put("layout/fragment_search_recommend_0", com.hihonor.gamecenter.bu_search.R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_search_result_0", com.hihonor.gamecenter.bu_search.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_single_list_0", com.hihonor.gamecenter.bu_search.R.layout.fragment_search_single_list);
    }
  }
}
