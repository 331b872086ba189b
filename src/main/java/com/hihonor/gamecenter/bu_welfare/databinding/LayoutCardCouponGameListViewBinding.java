/*
 * Declares the binding holder for the coupon game list layout: an image, a recycler view and a
 * title text, kept as final fields set by a subclass. Each static bind or inflate overload without
 * a component fills in DataBindingUtil's default component. It then delegates to the overload that
 * takes one, which passes layout_card_coupon_game_list_view to ViewDataBinding and casts the
 * returned binding to this type.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutCardCouponGameListViewBinding extends ViewDataBinding {
    @NonNull
    public final HwImageView applicableImage;
    @NonNull
    public final HwRecyclerView applicableRecyclerview;
    @NonNull
    public final HwTextView applicableTitle;

    public static LayoutCardCouponGameListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardCouponGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardCouponGameListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCardCouponGameListViewBinding) ViewDataBinding.bind(component, view, R.layout.layout_card_coupon_game_list_view);
    }

    @Deprecated
    @NonNull
    public static LayoutCardCouponGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (LayoutCardCouponGameListViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_coupon_game_list_view, viewGroup, attachToParent, component);
    }

    @NonNull
    public static LayoutCardCouponGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardCouponGameListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached, passing null and false, so the caller must attach getRoot to a
        // container itself.
        return (LayoutCardCouponGameListViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_coupon_game_list_view, null, false, component);
    }

    /**
     * The parameter order is image, recycler view, title. The layout registers these ids as title,
     * recycler, image, so the subclass reorders its bound-view slots to match this order.
     */
    protected LayoutCardCouponGameListViewBinding(Object component, View view, int localFieldCount, HwImageView hwImageView, HwRecyclerView hwRecyclerView, HwTextView hwTextView) {
        super(component, view, localFieldCount);
        this.applicableImage = hwImageView;
        this.applicableRecyclerview = hwRecyclerView;
        this.applicableTitle = hwTextView;
    }
}
