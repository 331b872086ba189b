/*
 * Declares the data-binding class for the fragment_common_sub layout, exposing its root
 * ConstraintLayout, list, swipe-refresh container and two top views as final fields. The static
 * bind and inflate methods hand the layout id to ViewDataBinding, which builds the concrete
 * binding. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;
import com.hihonor.gamecenter.bu_base.widget.FixedDistanceSwipeRefreshLayout;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public abstract class FragmentCommonSubBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutCommonSub;

    @NonNull
    public final AssListRecyclerView recyclerView;

    @NonNull
    public final FixedDistanceSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final View topBgView;

    @NonNull
    public final HwImageView topImmersiveImage;

    public static FragmentCommonSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonSubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from fragment_common_sub, since ViewDataBinding.bind
     * picks the binding type from that layout id.
     */
    @Deprecated
    public static FragmentCommonSubBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentCommonSubBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_common_sub);
    }

    @NonNull
    @Deprecated
    public static FragmentCommonSubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true and a non-null viewGroup, the inflated view is attached to viewGroup.
        return (FragmentCommonSubBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_sub, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentCommonSubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonSubBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the caller must place the root view.
        return (FragmentCommonSubBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_sub, null, false, obj);
    }

    /**
     * i is the count of observed local fields passed on to ViewDataBinding, and the remaining
     * arguments are views already located, stored straight into the final fields.
     */
    protected FragmentCommonSubBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AssListRecyclerView assListRecyclerView, FixedDistanceSwipeRefreshLayout fixedDistanceSwipeRefreshLayout, View view2, HwImageView hwImageView) {
        super(obj, view, i);
        this.layoutCommonSub = constraintLayout;
        this.recyclerView = assListRecyclerView;
        this.swipeRefreshLayout = fixedDistanceSwipeRefreshLayout;
        this.topBgView = view2;
        this.topImmersiveImage = hwImageView;
    }
}
