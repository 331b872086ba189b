/*
 * Resolves this module's four data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the exact "layout/<name>_0" string for that layout, and only then
 * constructs the matching BindingImpl. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup. collectDependencies hands back mappers for the libraries and
 * modules this one relies on.
 */
package com.hihonor.gamecenter.bu_classification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.databinding.ActivityOverseaClassificationThirdBindingImpl;
import com.hihonor.gamecenter.bu_classification.databinding.FragmentClassificationBindingImpl;
import com.hihonor.gamecenter.bu_classification.databinding.FragmentOverseaClassificationBindingImpl;
import com.hihonor.gamecenter.bu_classification.databinding.FragmentThirdClassificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LogRegistryHelper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not a layout of this module" in both getDataBinder overloads.
     */
    private static final int LAYOUT_ACTIVITYOVERSEACLASSIFICATIONTHIRD = 1;

    private static final int LAYOUT_FRAGMENTCLASSIFICATION = 2;

    private static final int LAYOUT_FRAGMENTOVERSEACLASSIFICATION = 3;

    private static final int LAYOUT_FRAGMENTTHIRDCLASSIFICATION = 4;

    /**
     * Maps resource id to local constant, sized for the four entries the static block puts in
     * before any lookup runs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oversea_classification_third, LAYOUT_ACTIVITYOVERSEACLASSIFICATIONTHIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classification, LAYOUT_FRAGMENTCLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oversea_classification, LAYOUT_FRAGMENTOVERSEACLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_classification, LAYOUT_FRAGMENTTHIRDCLASSIFICATION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id of another module this yields 0, the check below fails, and the method
        // ends with null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag. For example, R.layout.fragment_classification
            // maps to 2, and a root tagged "layout/fragment_classification_0" yields a
            // FragmentClassificationBindingImpl, while a root with any other tag throws
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYOVERSEACLASSIFICATIONTHIRD: {
                    if("layout/activity_oversea_classification_third_0".equals(tag)) {
                        return new ActivityOverseaClassificationThirdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for activity_oversea_classification_third is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCLASSIFICATION: {
                    if("layout/fragment_classification_0".equals(tag)) {
                        return new FragmentClassificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_classification is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTOVERSEACLASSIFICATION: {
                    if("layout/fragment_oversea_classification_0".equals(tag)) {
                        return new FragmentOverseaClassificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_oversea_classification is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTHIRDCLASSIFICATION: {
                    if("layout/fragment_third_classification_0".equals(tag)) {
                        return new FragmentThirdClassificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(LogRegistryHelper.concat("The tag for fragment_third_classification is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case of
        // the switch returns or throws.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array gives null. For one of this module's layouts only
     * the first view's tag is checked, and a missing tag throws, but no case builds a binding, so
     * the result is otherwise null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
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
        if (tag == null) {
            return 0;
        }
        // InnerLayoutIdLookup is a nested holder class, so its map is built on the first call
        // here; an unknown tag gets null from the map and is returned as 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other BR id, such as 23, returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below; each call creates new instances rather
        // than reusing them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hihonor.gamecenter.base_ui.DataBinderMapperImpl());
        result.add(new com.hihonor.gamecenter.bu_ad.DataBinderMapperImpl());
        result.add(new com.hihonor.gamecenter.bu_base.DataBinderMapperImpl());
        result.add(new com.hihonor.gamecenter.com_utils.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Keys are the same tag strings getDataBinder compares against. Adding a layout means adding
     * it here, to INTERNAL_LAYOUT_ID_LOOKUP with a new local constant, and as a case in the
     * switch.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_oversea_classification_third_0", com.hihonor.gamecenter.bu_classification.R.layout.activity_oversea_classification_third);
            sKeys.put("layout/fragment_classification_0", com.hihonor.gamecenter.bu_classification.R.layout.fragment_classification);
            sKeys.put("layout/fragment_oversea_classification_0", com.hihonor.gamecenter.bu_classification.R.layout.fragment_oversea_classification);
            sKeys.put("layout/fragment_third_classification_0", com.hihonor.gamecenter.bu_classification.R.layout.fragment_third_classification);
        }
    }
}
