/*
 * Resolves layout resource ids and view tags to the binding classes of three data-bound layouts.
 * getDataBinder first turns a resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching Impl. getLayoutId works the other way, from tag to resource id, and
 * convertBrIdToString maps BR ids to names. collectDependencies returns mappers from six other
 * packages, which are used alongside this one.
 */
package com.hihonor.gamecenter.bu_game_space;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_game_space.databinding.ActivityGameSpaceBindingImpl;
import com.hihonor.gamecenter.bu_game_space.databinding.FragmentSpaceLayoutBindingImpl;
import com.hihonor.gamecenter.bu_game_space.databinding.ItemPlaceholderSpaceGameListLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGAMESPACE = 1;

  private static final int LAYOUT_FRAGMENTSPACELAYOUT = 2;

  private static final int LAYOUT_ITEMPLACEHOLDERSPACEGAMELISTLAYOUT = 3;

  /**
   * Maps each layout resource id to a local index from 1 to 3. SparseIntArray.get returns 0 for
   * any id not put here, so 0 is never used as an index and means "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_space, LAYOUT_ACTIVITYGAMESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_layout, LAYOUT_FRAGMENTSPACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_placeholder_space_game_list_layout, LAYOUT_ITEMPLACEHOLDERSPACEGAMELISTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unknown here, so the method skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be checked, so a missing tag fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMESPACE: {
          // The tag must equal the expected string exactly. For example, a view inflated from
          // fragment_space_layout but passed with activity_game_space's resource id carries
          // "layout/fragment_space_layout_0" and is rejected with IllegalArgumentException.
          if ("layout/activity_game_space_0".equals(tag)) {
            return new ActivityGameSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_game_space is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPACELAYOUT: {
          if ("layout/fragment_space_layout_0".equals(tag)) {
            return new FragmentSpaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_space_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPLACEHOLDERSPACEGAMELISTLAYOUT: {
          if ("layout/item_placeholder_space_game_list_layout_0".equals(tag)) {
            return new ItemPlaceholderSpaceGameListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_placeholder_space_game_list_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag check is done here: even for a known layout whose first view has a tag,
    // execution reaches the final return null.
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
    // A null tag returns 0 without reaching HashMap.get. An unknown tag also returns 0, the same
    // value INTERNAL_LAYOUT_ID_LOOKUP uses for absence.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 8, the only two entries in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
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
   * As a nested holder class it is initialised on first access to sKeys, so the map is only built
   * once convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8, "fragment");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. It is likewise built on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_game_space_0", R.layout.activity_game_space);
      sKeys.put("layout/fragment_space_layout_0", R.layout.fragment_space_layout);
      sKeys.put("layout/item_placeholder_space_game_list_layout_0", R.layout.item_placeholder_space_game_list_layout);
    }
  }
}
