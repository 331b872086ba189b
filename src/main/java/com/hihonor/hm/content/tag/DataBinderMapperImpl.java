/*
 * Maps layout resource ids and root-view tags to the binding classes of this package's six
 * layouts, and maps bindable ids back to their names. A layout id is first turned into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked against the
 * one expected string before the matching BindingImpl is built. Ids outside the six layouts give
 * null, and collectDependencies hands the library one further mapper to consult. The two nested
 * lookup classes are static holders, so their tables are filled only when first used.
 */
package com.hihonor.hm.content.tag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.databinding.ActivityContentTagBindingImpl;
import com.hihonor.hm.content.tag.databinding.LayoutLoadingBindingImpl;
import com.hihonor.hm.content.tag.databinding.LayoutNoNetworkBindingImpl;
import com.hihonor.hm.content.tag.databinding.LayoutRecyclerItemBindingImpl;
import com.hihonor.hm.content.tag.databinding.LayoutTagEmptyBindingImpl;
import com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONTENTTAG = 1;

  private static final int LAYOUT_LAYOUTLOADING = 2;

  private static final int LAYOUT_LAYOUTNONETWORK = 3;

  private static final int LAYOUT_LAYOUTRECYCLERITEM = 4;

  private static final int LAYOUT_LAYOUTTAGEMPTY = 5;

  private static final int LAYOUT_TAGFLEXBOXLAYOUT = 6;

  /**
   * Keyed by R.layout id; each value is one of the LAYOUT_ codes 1 to 6. Zero is never used as a
   * code, which is what lets a missing key be told apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.activity_content_tag, LAYOUT_ACTIVITYCONTENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.layout_no_network, LAYOUT_LAYOUTNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.layout_recycler_item, LAYOUT_LAYOUTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.layout_tag_empty, LAYOUT_LAYOUTTAGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hihonor.hm.content.tag.R.layout.tag_flexbox_layout, LAYOUT_TAGFLEXBOXLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so a layout id not in the table yields 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The check below needs the root's tag, so a view without one fails here with a
      // RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTENTTAG: {
          // The tag must equal the exact string: a view tagged layout/activity_content_tag_0 with
          // layoutId R.layout.activity_content_tag gives an ActivityContentTagBindingImpl, while
          // any other tag, such as one for a different layout, throws IllegalArgumentException
          // carrying the tag received.
          if ("layout/activity_content_tag_0".equals(tag)) {
            return new ActivityContentTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_content_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for layout_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNONETWORK: {
          if ("layout/layout_no_network_0".equals(tag)) {
            return new LayoutNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for layout_no_network is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRECYCLERITEM: {
          if ("layout/layout_recycler_item_0".equals(tag)) {
            return new LayoutRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for layout_recycler_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTTAGEMPTY: {
          if ("layout/layout_tag_empty_0".equals(tag)) {
            return new LayoutTagEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for layout_tag_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_TAGFLEXBOXLAYOUT: {
          if ("layout/tag_flexbox_layout_0".equals(tag)) {
            return new TagFlexboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for tag_flexbox_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids not in the lookup; every known code either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null at once, before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires the first view to have a tag; no case here builds a
    // binding from several views, so the result is still null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One entry, the library's base-adapters mapper, in a new list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an unknown id; for example 14 gives showContent, while 1,
    // though defined in BR, gives null because only twelve ids are listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the twelve bindable ids whose names this mapper can return.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "emptyHeight");
      sKeys.put(6, "emptyPrompt");
      sKeys.put(9, "itemBean");
      sKeys.put(12, "resId");
      sKeys.put(14, "showContent");
      sKeys.put(15, "showEmpty");
      sKeys.put(16, "showLoading");
      sKeys.put(17, "showNoNetWork");
      sKeys.put(18, "showRecycler");
      sKeys.put(19, "summary");
      sKeys.put(20, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: tag string to R.layout id for the same six
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_content_tag_0", com.hihonor.hm.content.tag.R.layout.activity_content_tag);
      sKeys.put("layout/layout_loading_0", com.hihonor.hm.content.tag.R.layout.layout_loading);
      sKeys.put("layout/layout_no_network_0", com.hihonor.hm.content.tag.R.layout.layout_no_network);
      sKeys.put("layout/layout_recycler_item_0", com.hihonor.hm.content.tag.R.layout.layout_recycler_item);
      sKeys.put("layout/layout_tag_empty_0", com.hihonor.hm.content.tag.R.layout.layout_tag_empty);
      sKeys.put("layout/tag_flexbox_layout_0", com.hihonor.hm.content.tag.R.layout.tag_flexbox_layout);
    }
  }
}
