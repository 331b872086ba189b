/*
 * Defines the typed binding for the item_voucher_detail_introduce layout. It holds references to a
 * title, four introduction texts, three arrow frames, a tip text, the tip container and the root.
 * Instances come only from the static inflate and bind methods, which pass this layout ID to the
 * data binding library. The library builds the concrete subclass, which locates each view and
 * hands it to the constructor below. The fields are final, so they refer to the same views for the
 * binding's whole lifetime.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemVoucherDetailIntroduceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clIntroduceTip;

    @NonNull
    public final FrameLayout flArrow1;

    @NonNull
    public final FrameLayout flArrow2;

    @NonNull
    public final FrameLayout flArrow3;

    @NonNull
    public final HwTextView titleTips;

    @NonNull
    public final HwTextView tvIntroduce1;

    @NonNull
    public final HwTextView tvIntroduce2;

    @NonNull
    public final HwTextView tvIntroduce3;

    @NonNull
    public final HwTextView tvIntroduce4;

    @NonNull
    public final HwTextView tvTip;

    @NonNull
    public final ConstraintLayout voucherIntroduce;

    /**
     * The argument order must match the slot order the subclass passes, with clIntroduceTip first
     * and the root voucherIntroduce last. Swapping two arguments of the same type, such as two
     * FrameLayouts, still compiles but wires the wrong views.
     */
    protected ItemVoucherDetailIntroduceBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, HwTextView hwTextView, HwTextView hwTextView2, HwTextView hwTextView3, HwTextView hwTextView4, HwTextView hwTextView5, HwTextView hwTextView6, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.clIntroduceTip = constraintLayout;
        this.flArrow1 = frameLayout;
        this.flArrow2 = frameLayout2;
        this.flArrow3 = frameLayout3;
        this.titleTips = hwTextView;
        this.tvIntroduce1 = hwTextView2;
        this.tvIntroduce2 = hwTextView3;
        this.tvIntroduce3 = hwTextView4;
        this.tvIntroduce4 = hwTextView5;
        this.tvTip = hwTextView6;
        this.voucherIntroduce = constraintLayout2;
    }

    public static ItemVoucherDetailIntroduceBinding bind(@NonNull View view) {
        // Resolves through the default component, and the view must be a root inflated from
        // item_voucher_detail_introduce.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoucherDetailIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoucherDetailIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the new view is attached to viewGroup. In both cases a non-null viewGroup
        // supplies the layout parameters for the root.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherDetailIntroduceBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemVoucherDetailIntroduceBinding) ViewDataBinding.bind(obj, view, R.layout.item_voucher_detail_introduce);
    }

    @Deprecated
    @NonNull
    public static ItemVoucherDetailIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemVoucherDetailIntroduceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_voucher_detail_introduce, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemVoucherDetailIntroduceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null, so the root's layout attributes have no container to turn them into
        // layout parameters and are dropped.
        return (ItemVoucherDetailIntroduceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_voucher_detail_introduce, null, false, obj);
    }
}
