/*
 * Declares the fields and static factories for the vertical privilege coupon layout under the data
 * binding framework. The class is abstract, and every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.view_privilege_coupon_vertical. The overloads
 * without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Eight child views are exposed as final fields that the
 * protected constructor sets once.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ViewPrivilegeCouponVerticalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llUnconditionalCouponContent;
    @NonNull
    public final ConstraintLayout rlMoney;
    @NonNull
    public final HwTextView tvDec;
    @NonNull
    public final HwTextView tvMoney;
    @NonNull
    public final HwTextView tvMoneyRight;
    @NonNull
    public final HwTextView tvPrice;
    @NonNull
    public final HwTextView tvPriceRight;
    @NonNull
    public final HwTextView tvStatusName;

    public static ViewPrivilegeCouponVerticalBinding bind(@NonNull View view) {
        // Unlike the view-binding classes, no child lookup happens here; resolution is left to the
        // framework bind call below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPrivilegeCouponVerticalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPrivilegeCouponVerticalBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view tree came from this layout, since the layout ID passed here is
        // what the framework uses to choose the binding.
        return (ViewPrivilegeCouponVerticalBinding) ViewDataBinding.bind(obj, view, R.layout.view_privilege_coupon_vertical);
    }

    @NonNull
    @Deprecated
    public static ViewPrivilegeCouponVerticalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Attaching to viewGroup when z is true is done inside inflateInternal, not by this class.
        return (ViewPrivilegeCouponVerticalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_privilege_coupon_vertical, viewGroup, z, obj);
    }

    @NonNull
    public static ViewPrivilegeCouponVerticalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPrivilegeCouponVerticalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false give a detached root with no parent layout params.
        return (ViewPrivilegeCouponVerticalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_privilege_coupon_vertical, null, false, obj);
    }

    /**
     * i is passed unchanged to the ViewDataBinding constructor; the Impl subclass passes 0.
     */
    protected ViewPrivilegeCouponVerticalBinding(Object obj, View view, int i, LinearLayout linearLayout, ConstraintLayout constraintLayout, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, HwTextView hwTextView4, HwTextView hwTextView5, HwTextView hwTextView6) {
        super(obj, view, i);
        this.llUnconditionalCouponContent = linearLayout;
        this.rlMoney = constraintLayout;
        this.tvDec = hwTextView;
        this.tvMoney = hwTextView2;
        this.tvMoneyRight = hwTextView3;
        this.tvPrice = hwTextView4;
        this.tvPriceRight = hwTextView5;
        this.tvStatusName = hwTextView6;
    }
}
