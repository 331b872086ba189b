/*
 * Declares the typed view handles of the upgrade-coupon list layout and the static entry points
 * that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_upgrade_coupon_list. Each bind overload
 * ends in ViewDataBinding.bind with the same layout. The fifteen view fields are final and set
 * once by the protected constructor. A subclass calls that constructor with views it has already
 * resolved from the layout tree.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.base_ui.view.ChildRecyclerView;
import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityUpgradeCouponListBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get no subclass-specific methods through this handle.
     */
    @NonNull
    public final View cVipInfo;
    @NonNull
    public final ConstraintLayout clCouponInfo;
    @NonNull
    public final ConstraintLayout clVipInfo;
    @NonNull
    public final HwImageView ivVipLevel;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final GCRatingBar ratingBar;
    @NonNull
    public final ChildRecyclerView rvList;
    /**
     * In ActivityUpgradeCouponListBindingImpl this handle receives slot 0 of the bindings array,
     * the root of the layout.
     */
    @NonNull
    public final BounceNestedScrollView sv;
    @NonNull
    public final HwTextView tvContent;
    @NonNull
    public final HwTextView tvDiscription;
    @NonNull
    public final HwTextView tvEmpty;
    @NonNull
    public final HwTextView tvEmptyCoupon;
    @NonNull
    public final HwTextView tvTitle;
    @NonNull
    public final HwTextView tvVipName;

    /**
     * _localFieldCount goes straight to the base class. The argument order must match what the
     * subclass passes: six parameters are HwTextView and two are ConstraintLayout or LinearLayout,
     * so swapped views of the same type would still compile and land in the wrong fields.
     */
    protected ActivityUpgradeCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, View cVipInfo2, ConstraintLayout clCouponInfo2, ConstraintLayout clVipInfo2, HwImageView ivVipLevel2, LinearLayout llBottom2, LinearLayout llEmpty2, GCRatingBar ratingBar2, ChildRecyclerView rvList2, BounceNestedScrollView sv2, HwTextView tvContent2, HwTextView tvDiscription2, HwTextView tvEmpty2, HwTextView tvEmptyCoupon2, HwTextView tvTitle2, HwTextView tvVipName2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cVipInfo = cVipInfo2;
        this.clCouponInfo = clCouponInfo2;
        this.clVipInfo = clVipInfo2;
        this.ivVipLevel = ivVipLevel2;
        this.llBottom = llBottom2;
        this.llEmpty = llEmpty2;
        this.ratingBar = ratingBar2;
        this.rvList = rvList2;
        this.sv = sv2;
        this.tvContent = tvContent2;
        this.tvDiscription = tvDiscription2;
        this.tvEmpty = tvEmpty2;
        this.tvEmptyCoupon = tvEmptyCoupon2;
        this.tvTitle = tvTitle2;
        this.tvVipName = tvVipName2;
    }

    /**
     * Convenience form that supplies the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ActivityUpgradeCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters for the new tree's root.
     */
    @Deprecated
    @NonNull
    public static ActivityUpgradeCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUpgradeCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_coupon_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root element have no container to
     * be resolved against.
     */
    @NonNull
    public static ActivityUpgradeCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false. The caller must
     * add the returned root to a container itself.
     */
    @Deprecated
    @NonNull
    public static ActivityUpgradeCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUpgradeCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_coupon_list, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_upgrade_coupon_list. Nothing is
     * inflated here.
     */
    public static ActivityUpgradeCouponListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must be the root of
     * activity_upgrade_coupon_list.
     */
    @Deprecated
    public static ActivityUpgradeCouponListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpgradeCouponListBinding) ViewDataBinding.bind(component, view, R.layout.activity_upgrade_coupon_list);
    }
}
