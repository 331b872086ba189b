/*
 * Declares typed, final references to the views of the fragment_fill_refund_receipt layout. It
 * also provides static entry points that either inflate that layout or attach to an already
 * inflated view, each returning this binding type. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, with the
 * layout id fixed to R.layout.fragment_fill_refund_receipt. The overloads without a component
 * argument pass DataBindingUtil's default component. The fields are set only in the protected
 * constructor, so a subclass must supply every view at construction time.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class FragmentFillRefundReceiptBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hihonor.uikit.phone.hwbutton.widget.HwButton btnBack;
    @NonNull
    public final com.hihonor.uikit.phone.hwbutton.widget.HwButton btnSubmit;
    @NonNull
    public final android.widget.LinearLayout llButton;
    @NonNull
    public final android.widget.LinearLayout llTitleOne;
    /**
     * Three parallel groups follow, told apart only by the One, Two and Three suffixes. Each group
     * has a tip text (refundReceiptPictureTip), an image list (rvAdd) and an error text
     * (tvAdd...MaterialError).
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipOne;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipThree;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipTwo;
    @NonNull
    public final com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddOne;
    @NonNull
    public final com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddThree;
    @NonNull
    public final com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddTwo;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddOneMaterialError;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddThreeMaterialError;
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvAddTwoMaterialError;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleNotice;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleOne;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleReceipt;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleThree;
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleTwo;
    /**
     * The parameters are in alphabetical order of field name, the same as the field list above. A
     * subclass must pass its views in this order. Swapping two neighbours of the same type, such
     * as the three HwRecyclerView lists, still compiles but wires the wrong view to the field.
     */
    protected FragmentFillRefundReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hihonor.uikit.phone.hwbutton.widget.HwButton btnBack
        , com.hihonor.uikit.phone.hwbutton.widget.HwButton btnSubmit
        , android.widget.LinearLayout llButton
        , android.widget.LinearLayout llTitleOne
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipOne
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipThree
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView refundReceiptPictureTipTwo
        , com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddOne
        , com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddThree
        , com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView rvAddTwo
        , com.hihonor.uikit.hwtextview.widget.HwTextView tvAddOneMaterialError
        , com.hihonor.uikit.hwtextview.widget.HwTextView tvAddThreeMaterialError
        , com.hihonor.uikit.hwtextview.widget.HwTextView tvAddTwoMaterialError
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleNotice
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleOne
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleReceipt
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleThree
        , com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvTitleTwo
        ) {
        // _localFieldCount tells the base class how many observable fields to watch.
        // FragmentFillRefundReceiptBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.llButton = llButton;
        this.llTitleOne = llTitleOne;
        this.refundReceiptPictureTipOne = refundReceiptPictureTipOne;
        this.refundReceiptPictureTipThree = refundReceiptPictureTipThree;
        this.refundReceiptPictureTipTwo = refundReceiptPictureTipTwo;
        this.rvAddOne = rvAddOne;
        this.rvAddThree = rvAddThree;
        this.rvAddTwo = rvAddTwo;
        this.tvAddOneMaterialError = tvAddOneMaterialError;
        this.tvAddThreeMaterialError = tvAddThreeMaterialError;
        this.tvAddTwoMaterialError = tvAddTwoMaterialError;
        this.tvTitleNotice = tvTitleNotice;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleReceipt = tvTitleReceipt;
        this.tvTitleThree = tvTitleThree;
        this.tvTitleTwo = tvTitleTwo;
    }

    /**
     * Inflates with no parent, so the layout root's own XML layout parameters are not applied. It
     * delegates to the component overload with the default component.
     */
    @NonNull
    public static FragmentFillRefundReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters. When
     * attachToRoot is true, the inflated view is also added to root.
     */
    @NonNull
    public static FragmentFillRefundReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.fragment_fill_refund_receipt and builds the binding for
     * it. The generic argument types the result as this class.
     */
    @Deprecated
    @NonNull
    public static FragmentFillRefundReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFillRefundReceiptBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_receipt, root,
                attachToRoot, component);
    }

    /**
     * Behaves like the overload above with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentFillRefundReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFillRefundReceiptBinding>inflateInternal(inflater, R.layout.fragment_fill_refund_receipt, null,
                false, component);
    }

    /**
     * For a view that was already inflated from this layout, such as a fragment's root. It uses
     * the default component.
     */
    public static FragmentFillRefundReceiptBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFillRefundReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which binding class is built. The cast therefore holds
        // only for views inflated from fragment_fill_refund_receipt.
        return (FragmentFillRefundReceiptBinding)bind(component, view, R.layout.fragment_fill_refund_receipt);
    }
}
