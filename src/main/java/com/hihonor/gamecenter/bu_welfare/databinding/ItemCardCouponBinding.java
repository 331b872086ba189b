/*
 * Abstract binding for the coupon card item layout. It holds typed references to the layout's
 * views and offers static factories that inflate or bind the layout through the data binding
 * library. Each overload reaches inflateInternal or ViewDataBinding.bind with
 * R.layout.item_card_coupon and casts the result, and the concrete subclass passes the views to
 * the protected constructor.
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
import com.hihonor.gamecenter.bu_welfare.card.view.CouponUserGameListView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemCardCouponBinding extends ViewDataBinding {
    /**
     * The eight view fields are final and set only by the constructor; viewCouponGamelistClick and
     * viewCouponItemClick are plain View references, so callers get only View methods on them
     * without a cast.
     */
    @NonNull
    public final CouponUserGameListView applicableContent;

    @NonNull
    public final HwImageView ivPrivilegeTips;

    @NonNull
    public final HwRecyclerView rvCouponList;

    @NonNull
    public final HwTextView tvPrivilegeTitle;

    @NonNull
    public final HwTextView tvTag;

    @NonNull
    public final HwTextView tvTitle;

    @NonNull
    public final View viewCouponGamelistClick;

    @NonNull
    public final View viewCouponItemClick;

    /**
     * obj is the binding component and i is the local field count handed to ViewDataBinding. The
     * subclass must pass views in this parameter order, because three HwTextView parameters and
     * two View parameters could be swapped without a compile error.
     */
    protected ItemCardCouponBinding(Object obj, View view, int i, CouponUserGameListView applicableContent, HwImageView ivPrivilegeTips, HwRecyclerView rvCouponList, HwTextView tvPrivilegeTitle, HwTextView tvTag, HwTextView tvTitle, View viewCouponGamelistClick, View viewCouponItemClick) {
        super(obj, view, i);
        this.applicableContent = applicableContent;
        this.ivPrivilegeTips = ivPrivilegeTips;
        this.rvCouponList = rvCouponList;
        this.tvPrivilegeTitle = tvPrivilegeTitle;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.viewCouponGamelistClick = viewCouponGamelistClick;
        this.viewCouponItemClick = viewCouponItemClick;
    }

    /**
     * Detached inflate with no parent and no attach, so the caller must add the root to a
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemCardCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_card_coupon, null, false, obj);
    }

    /**
     * Uses the default component, and when z is true the inflated root is attached to viewGroup.
     */
    @NonNull
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the library returns this binding type for view under this layout id.
     */
    @Deprecated
    public static ItemCardCouponBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemCardCouponBinding) ViewDataBinding.bind(obj, view, R.layout.item_card_coupon);
    }

    public static ItemCardCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemCardCouponBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_card_coupon, viewGroup, z, obj);
    }
}
