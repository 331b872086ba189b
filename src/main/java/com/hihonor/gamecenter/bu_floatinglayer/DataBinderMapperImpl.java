/*
 * Turns a layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP and checks
 * the root view's tag against the one tag this module accepts. On a match it builds
 * GcJointFloatingHomePageBindingImpl, and unknown layouts give null. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two static tables held in nested classes.
 */
package com.hihonor.gamecenter.bu_floatinglayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_floatinglayer.databinding.GcJointFloatingHomePageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data-binding layout, the floating layer's home page, to its binding class.
 * collectDependencies lists the mappers of other modules for layouts this one does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_GCJOINTFLOATINGHOMEPAGE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gc_joint_floating_home_page, LAYOUT_GCJOINTFLOATINGHOMEPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GCJOINTFLOATINGHOMEPAGE: {
          // Only the _0 tag is accepted; any other tag on this layout throws instead of returning
          // null.
          if("layout/gc_joint_floating_home_page_0".equals(tag)) {
            return new GcJointFloatingHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gc_joint_floating_home_page is invalid. Received: " + tag);
        }
      }
    }
    // Layouts outside the lookup give null, leaving them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form never builds a binding: a known layout with no tag throws, and every
    // other case returns null, including this module's layout.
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
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 stands for no layout, both for a null tag and for a tag missing from the table.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 10.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These are the same numbers as BR._all and BR.page.
      sKeys.put(0, "_all");
      sKeys.put(10, "page");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/gc_joint_floating_home_page_0", R.layout.gc_joint_floating_home_page);
    }
  }
}
