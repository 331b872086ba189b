/*
 * Resolves this module's data-binding layouts to their binding classes. getDataBinder turns a
 * resource layout id into a local id from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, then checks
 * the root view's tag string before constructing the matching Impl. getLayoutId maps a tag back to
 * a layout id, and convertBrIdToString turns variable ids into names. A null result means this
 * mapper does not handle the request; collectDependencies lists the other modules' mappers that
 * can be asked instead.
 */
package com.hihonor.gamecenter.bu_messagecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgBindingImpl;
import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgInteractionListBindingImpl;
import com.hihonor.gamecenter.bu_messagecenter.databinding.ItemMyMsgRemindListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ITEMMYMSG = 1;

  private static final int LAYOUT_ITEMMYMSGINTERACTIONLIST = 2;

  private static final int LAYOUT_ITEMMYMSGREMINDLIST = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_msg, LAYOUT_ITEMMYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_msg_interaction_list, LAYOUT_ITEMMYMSGINTERACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_msg_remind_list, LAYOUT_ITEMMYMSGREMINDLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id not in the table yields 0, skips this block and ends in the null return
    // below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be checked against the expected layout name, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMYMSG: {
          // Only this exact tag string is accepted. Any other tag on a known layout id throws
          // instead of falling through to null.
          if ("layout/item_my_msg_0".equals(tag)) {
            return new ItemMyMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_my_msg is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYMSGINTERACTIONLIST: {
          if ("layout/item_my_msg_interaction_list_0".equals(tag)) {
            return new ItemMyMsgInteractionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_my_msg_interaction_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYMSGREMINDLIST: {
          if ("layout/item_my_msg_remind_list_0".equals(tag)) {
            return new ItemMyMsgRemindListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_my_msg_remind_list is invalid. Received: ", tag));
        }
        default:
        break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returns null for a missing or empty array and for layouts outside this module.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even for a tagged view of a known layout no binding is built here, so callers get null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers follow, matching the capacity. Requests this class answers with null can be
    // resolved by one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hihonor.bu_community.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
    result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only seven of the ids in BR have names here. For example, 23 gives "viewModel", while 3
    // (click) gives null.
    String tmpBrIdToName = InnerBrLookup.sKeys.get(localId);
    if (tmpBrIdToName != null) {
      return tmpBrIdToName;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, both for a null tag and for a tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Insertion order does not match id order, which is harmless because SparseArray keeps its
     * keys sorted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(1, "AddedActivity");
      sKeys.put(0, "_all");
      sKeys.put(2, "activity");
      sKeys.put(7, "forumBean");
      sKeys.put(8, "fragment");
      sKeys.put(11, "reportReason");
      sKeys.put(23, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks on root views.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_my_msg_0", com.hihonor.gamecenter.bu_mall.R.layout.item_my_msg);
      sKeys.put("layout/item_my_msg_interaction_list_0", com.hihonor.gamecenter.bu_mall.R.layout.item_my_msg_interaction_list);
      sKeys.put("layout/item_my_msg_remind_list_0", com.hihonor.gamecenter.bu_mall.R.layout.item_my_msg_remind_list);
    }
  }
}
