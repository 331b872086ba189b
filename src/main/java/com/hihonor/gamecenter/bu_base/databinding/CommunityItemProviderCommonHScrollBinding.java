/*
 * Declares the typed views of the community horizontal-scroll card and the static ways to create
 * them. Each overload without a component forwards to its component overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads pass the fixed
 * community_item_provider_common_h_scroll layout to ViewDataBinding.inflateInternal, or to the
 * base bind for a view that already exists. A concrete subclass supplies the views through the
 * protected constructor, which stores each one once in a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Community horizontal list card: title row, its title/more include and the child list.
 */
public abstract class CommunityItemProviderCommonHScrollBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    /**
     * _localFieldCount tells the base class how many observed slots to keep; the subclass passes
     * 1, for the included title.
     */
    protected CommunityItemProviderCommonHScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ItemProviderCommonTitleBinding layoutMore, HwRecyclerView recyclerViewChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.layoutMore = layoutMore;
        this.recyclerViewChild = recyclerViewChild;
    }

    @NonNull
    public static CommunityItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderCommonHScrollBinding>inflateInternal(inflater, R.layout.community_item_provider_common_h_scroll, root, attachToRoot, component);
    }

    @NonNull
    public static CommunityItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommunityItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommunityItemProviderCommonHScrollBinding>inflateInternal(inflater, R.layout.community_item_provider_common_h_scroll, null, false, component);
    }

    public static CommunityItemProviderCommonHScrollBinding bind(@NonNull View view) {
        // Only for a view inflated from community_item_provider_common_h_scroll; the cast in the
        // component overload assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityItemProviderCommonHScrollBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommunityItemProviderCommonHScrollBinding) bind(component, view, R.layout.community_item_provider_common_h_scroll);
    }
}
