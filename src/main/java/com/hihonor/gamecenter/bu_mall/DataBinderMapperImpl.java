/*
 * Maps this module's layout resources to their binding classes. A layout id is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string is then
 * checked against the exact "layout/..._0" value for that layout before the matching BindingImpl
 * is built. getLayoutId goes the other way, from tag string to layout id, and convertBrIdToString
 * turns BR ids back into names. collectDependencies lists the mappers of the libraries this module
 * uses. All lookup tables are static and are filled once, when they are first loaded.
 */
package com.hihonor.gamecenter.bu_mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mall.databinding.ActivityCommodityDetailsBindingImpl;
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListBannerBindingImpl;
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListCommodityBindingImpl;
import com.hihonor.gamecenter.bu_mall.databinding.ItemFlashSaleListTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMMODITYDETAILS = 1;

  private static final int LAYOUT_ITEMFLASHSALELISTBANNER = 2;

  private static final int LAYOUT_ITEMFLASHSALELISTCOMMODITY = 3;

  private static final int LAYOUT_ITEMFLASHSALELISTTITLE = 4;

  /**
   * Holds only the four layouts of this module. SparseIntArray.get returns 0 for any other id,
   * which is why every local constant starts at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_details, LAYOUT_ACTIVITYCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_sale_list_banner, LAYOUT_ITEMFLASHSALELISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_sale_list_commodity, LAYOUT_ITEMFLASHSALELISTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flash_sale_list_title, LAYOUT_ITEMFLASHSALELISTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's four, so the method skips the tag
    // check and returns null.
    if(localizedLayoutId > 0) {
      // The tag is compared with the exact string recorded for the layout. Any other value throws
      // rather than binding a view tree of a different shape.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMODITYDETAILS: {
          if("layout/activity_commodity_details_0".equals(tag)) {
            return new ActivityCommodityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHSALELISTBANNER: {
          if("layout/item_flash_sale_list_banner_0".equals(tag)) {
            return new ItemFlashSaleListBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flash_sale_list_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHSALELISTCOMMODITY: {
          if("layout/item_flash_sale_list_commodity_0".equals(tag)) {
            return new ItemFlashSaleListCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flash_sale_list_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHSALELISTTITLE: {
          if("layout/item_flash_sale_list_title_0".equals(tag)) {
            return new ItemFlashSaleListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flash_sale_list_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views. None of this module's layouts are matched here, so
    // the switch is empty and a known layout still ends in null after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below.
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
    if (tag == null) {
      return 0;
    }
    // Guards the unboxing, so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id missing from InnerBrLookup, which lists only _all and activity. For
    // example, 2 gives "activity", while 9 (itemBean) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holding each table in a nested class means it is built only on the first use of its lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "activity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_commodity_details_0", R.layout.activity_commodity_details);
      sKeys.put("layout/item_flash_sale_list_banner_0", R.layout.item_flash_sale_list_banner);
      sKeys.put("layout/item_flash_sale_list_commodity_0", R.layout.item_flash_sale_list_commodity);
      sKeys.put("layout/item_flash_sale_list_title_0", R.layout.item_flash_sale_list_title);
    }
  }
}
