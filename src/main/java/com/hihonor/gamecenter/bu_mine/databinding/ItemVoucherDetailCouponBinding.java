/*
 * Provides the typed binding for the item_voucher_detail_coupon layout and exposes its root
 * ConstraintLayout as voucherRoot. Every static inflate and bind method ends in the data binding
 * library's inflateInternal or bind with this layout ID, and the library then creates the concrete
 * subclass. The short overloads only add the default binding component.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ItemVoucherDetailCouponBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout voucherRoot;

    /**
     * Subclasses pass in the root view they have already located. The Impl passes 0 for i because
     * it observes no fields, and ViewDataBinding receives that value unchanged.
     */
    protected ItemVoucherDetailCouponBinding(Object obj, View view, int i, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.voucherRoot = constraintLayout;
    }

    public static ItemVoucherDetailCouponBinding bind(@NonNull View view) {
        // The view must be the root of an item_voucher_detail_coupon layout, because the
        // two-argument bind resolves the binding by that layout ID.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoucherDetailCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoucherDetailCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated view is attached to viewGroup. In both cases a non-null
        // viewGroup still supplies the layout parameters for the root.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherDetailCouponBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemVoucherDetailCouponBinding) ViewDataBinding.bind(obj, view, R.layout.item_voucher_detail_coupon);
    }

    @Deprecated
    @NonNull
    public static ItemVoucherDetailCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemVoucherDetailCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_voucher_detail_coupon, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemVoucherDetailCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemVoucherDetailCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_voucher_detail_coupon, null, false, obj);
    }
}
