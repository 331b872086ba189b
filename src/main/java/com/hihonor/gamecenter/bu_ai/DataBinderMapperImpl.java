/*
 * Maps this module's five layout resources to their binding classes and back. getDataBinder turns
 * a resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the one string that layout's root must carry, and builds the matching binding class;
 * getLayoutId runs the reverse path from tag string to resource id through InnerLayoutIdLookup.
 * The two tables and the switch must stay in step, so adding a layout means an entry in each table
 * plus a new case.
 */
package com.hihonor.gamecenter.bu_ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.databinding.ActivityAiSearchBindingImpl;
import com.hihonor.gamecenter.bu_ai.databinding.ItemAiBindingImpl;
import com.hihonor.gamecenter.bu_ai.databinding.ItemViewBottomBindingImpl;
import com.hihonor.gamecenter.bu_ai.databinding.ItemViewSearchContentBindingImpl;
import com.hihonor.gamecenter.bu_ai.databinding.ItemviewQueryWordListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these five. The codes need not follow field order: search content is 4
   * and query word list is 5.
   */
  private static final int LAYOUT_ACTIVITYAISEARCH = 1;

  private static final int LAYOUT_ITEMAI = 2;

  private static final int LAYOUT_ITEMVIEWBOTTOM = 3;

  private static final int LAYOUT_ITEMVIEWQUERYWORDLIST = 5;

  private static final int LAYOUT_ITEMVIEWSEARCHCONTENT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_search, LAYOUT_ACTIVITYAISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai, LAYOUT_ITEMAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_bottom, LAYOUT_ITEMVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_search_content, LAYOUT_ITEMVIEWSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_query_word_list, LAYOUT_ITEMVIEWQUERYWORDLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_ai yields 2, the root tag must equal "layout/item_ai_0", and an
    // ItemAiBindingImpl is returned; a layout id that is not in the table yields 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case below compares the tag, so a missing tag is rejected before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAISEARCH: {
          if("layout/activity_ai_search_0".equals(tag)) {
            return new ActivityAiSearchBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is known but the root tag is any other string, such as one
          // with a different suffix.
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_ai_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMAI: {
          if("layout/item_ai_0".equals(tag)) {
            return new ItemAiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_ai is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWBOTTOM: {
          if("layout/item_view_bottom_0".equals(tag)) {
            return new ItemViewBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_view_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWSEARCHCONTENT: {
          if("layout/item_view_search_content_0".equals(tag)) {
            return new ItemViewSearchContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_view_search_content is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWQUERYWORDLIST: {
          if("layout/itemview_query_word_list_0".equals(tag)) {
            return new ItemviewQueryWordListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for itemview_query_word_list is invalid. Received: ", tag));
        }
      }
    }
    // Null tells the caller that this mapper does not own layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. Only views[0] is inspected: a null tag
    // there throws for a known layout, and every other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag and an unknown tag both map to 0, the same "not found" value getDataBinder uses;
    // "layout/item_ai_0", for example, returns R.layout.item_ai.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for missing keys, so only ids 0 and 2 (_all and activity in BR)
    // produce a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Reverse table from BR ids to names, kept in its own nested class so that it is initialized
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "activity");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId; its keys are the same strings getDataBinder
   * compares against, so a renamed tag must be changed in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_ai_search_0", com.hihonor.gamecenter.bu_ai.R.layout.activity_ai_search);
      sKeys.put("layout/item_ai_0", com.hihonor.gamecenter.bu_ai.R.layout.item_ai);
      sKeys.put("layout/item_view_bottom_0", com.hihonor.gamecenter.bu_ai.R.layout.item_view_bottom);
      sKeys.put("layout/item_view_search_content_0", com.hihonor.gamecenter.bu_ai.R.layout.item_view_search_content);
      sKeys.put("layout/itemview_query_word_list_0", com.hihonor.gamecenter.bu_ai.R.layout.itemview_query_word_list);
    }
  }
}
