/*
 * Maps layout ids and view tags to the concrete binding classes for three layouts, and returns six
 * further mappers as its dependencies. A layout id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match that layout's "_0" tag
 * string before the matching BindingImpl is built. getLayoutId runs the other way, from tag string
 * to layout id, and convertBrIdToString turns property ids back into names.
 */
package com.hihonor.gamecenter.bu_topic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_topic.databinding.FragmentGcTopicBindingImpl;
import com.hihonor.gamecenter.bu_topic.databinding.ItemProviderTopicVideoBindingImpl;
import com.hihonor.gamecenter.bu_topic.databinding.TopicItemProviderBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is none of these three.
   */
  private static final int LAYOUT_FRAGMENTGCTOPIC = 1;

  private static final int LAYOUT_ITEMPROVIDERTOPICVIDEO = 2;

  private static final int LAYOUT_TOPICITEMPROVIDERBANNER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gc_topic, LAYOUT_FRAGMENTGCTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provider_topic_video, LAYOUT_ITEMPROVIDERTOPICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item_provider_banner, LAYOUT_TOPICITEMPROVIDERBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view, and a view without one is rejected before the switch,
      // so a null tag never reaches the equals checks.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGCTOPIC: {
          // The string constant is the receiver of equals, so the tag may be any Object. A
          // mismatched tag, e.g. "layout/item_provider_topic_video_0" arriving with this layout
          // id, throws below instead of building the wrong binding.
          if ("layout/fragment_gc_topic_0".equals(tag)) {
            return new FragmentGcTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_gc_topic is invalid. Received: " , tag));
        }
        case  LAYOUT_ITEMPROVIDERTOPICVIDEO: {
          if ("layout/item_provider_topic_video_0".equals(tag)) {
            return new ItemProviderTopicVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for item_provider_topic_video is invalid. Received: " , tag));
        }
        case  LAYOUT_TOPICITEMPROVIDERBANNER: {
          if ("layout/topic_item_provider_banner_0".equals(tag)) {
            return new TopicItemProviderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for topic_item_provider_banner is invalid. Received: " , tag));
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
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
    // Initial capacity 6 equals the number of mappers added below; a fresh instance of each is
    // created on every call.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown keys, so every id except 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map; 0 also stands for any unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys must equal the tag strings tested in getDataBinder, or a layout found here
      // would be rejected there.
      sKeys.put("layout/fragment_gc_topic_0", com.hihonor.gamecenter.bu_topic.R.layout.fragment_gc_topic);
      sKeys.put("layout/item_provider_topic_video_0", com.hihonor.gamecenter.bu_topic.R.layout.item_provider_topic_video);
      sKeys.put("layout/topic_item_provider_banner_0", com.hihonor.gamecenter.bu_topic.R.layout.topic_item_provider_banner);
    }
  }
}
