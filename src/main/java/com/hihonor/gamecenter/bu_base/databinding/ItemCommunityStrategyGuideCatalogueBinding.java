/*
 * Declares the data-binding holder for the item_community_strategy_guide_catalogue layout,
 * exposing one HwRecyclerView, recyclerViewChild. The class is abstract. Its static methods hand
 * the layout ID to ViewDataBinding, which inflates or binds the view and returns the
 * implementation for that layout, cast to this type. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ItemCommunityStrategyGuideCatalogueBinding extends ViewDataBinding {
    @NonNull
    public final HwRecyclerView recyclerViewChild;

    /**
     * Protected; a subclass calls it with the root view, the count of observed local fields, and
     * the recycler view already found in the tree.
     */
    protected ItemCommunityStrategyGuideCatalogueBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HwRecyclerView recyclerViewChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewChild = recyclerViewChild;
    }

    @NonNull
    public static ItemCommunityStrategyGuideCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommunityStrategyGuideCatalogueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommunityStrategyGuideCatalogueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the view is inflated detached and its root layout_ attributes
        // are not applied.
        return ViewDataBinding.<ItemCommunityStrategyGuideCatalogueBinding>inflateInternal(
                inflater, R.layout.item_community_strategy_guide_catalogue, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemCommunityStrategyGuideCatalogueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityStrategyGuideCatalogueBinding>inflateInternal(
                inflater, R.layout.item_community_strategy_guide_catalogue, root, attachToRoot, component);
    }

    public static ItemCommunityStrategyGuideCatalogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityStrategyGuideCatalogueBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to build for view, and the result is
        // cast to this type.
        return (ItemCommunityStrategyGuideCatalogueBinding)bind(component, view, R.layout.item_community_strategy_guide_catalogue);
    }
}
