/*
 * Defines the binding type for the expense-details layout: a set of public, final view references
 * that callers use to fill in the page, and static factories that inflate or bind the layout
 * through the data binding library. Every bind and inflate overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and hands off to the matching component-taking
 * overload, so only two calls reach the library. The library picks the concrete subclass for the
 * layout id, and that subclass passes each located view into the constructor here.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract so that the located views are supplied by a subclass; callers only read the fields,
 * which never change after construction.
 */
public abstract class ActivityExpenseDetailsBinding extends ViewDataBinding {
    /**
     * Each field is final and marked non-null, so the subclass must pass a view for every slot, or
     * later reads fail with a NullPointerException.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final HwImageView ivPaymentStatus;
    @NonNull
    public final LinearLayout llHonorPoints;
    @NonNull
    public final ConstraintLayout rlAppName;
    @NonNull
    public final ConstraintLayout rlHonorPoints;
    @NonNull
    public final RelativeLayout rlHonorPointsMessage;
    @NonNull
    public final ConstraintLayout rlMoney;
    @NonNull
    public final ConstraintLayout rlName;
    @NonNull
    public final ConstraintLayout rlNumber;
    @NonNull
    public final ConstraintLayout rlPayment;
    @NonNull
    public final ConstraintLayout rlTime;
    @NonNull
    public final ConstraintLayout rlTotalCouponAmount;
    @NonNull
    public final HwTextView tvAppName;
    @NonNull
    public final HwTextView tvAppNameTitle;
    @NonNull
    public final HwTextView tvDescription;
    @NonNull
    public final HwTextView tvHonorPoints;
    @NonNull
    public final HwTextView tvHonorPointsMessage;
    @NonNull
    public final HwTextView tvHonorPointsTitle;
    @NonNull
    public final HwTextView tvMoneyNum;
    @NonNull
    public final HwTextView tvMoneyTitle;
    @NonNull
    public final HwTextView tvName;
    @NonNull
    public final HwTextView tvNameTitle;
    @NonNull
    public final HwTextView tvNumber;
    @NonNull
    public final HwTextView tvNumberTitle;
    @NonNull
    public final HwTextView tvPaymentAmount;
    @NonNull
    public final HwTextView tvPaymentDot;
    @NonNull
    public final HwTextView tvPaymentStatus;
    @NonNull
    public final HwTextView tvTime;
    @NonNull
    public final HwTextView tvTimeTitle;
    @NonNull
    public final HwTextView tvTotalCouponAmountNum;
    @NonNull
    public final HwTextView tvTotalCouponAmountTitle;
    /**
     * The parameter order must match the order the subclass casts its bindings array; swapping two
     * arguments of the same view type would compile and silently wire the wrong view.
     */
    protected ActivityExpenseDetailsBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout clContent, HwImageView ivPaymentStatus, LinearLayout llHonorPoints, ConstraintLayout rlAppName, ConstraintLayout rlHonorPoints, RelativeLayout rlHonorPointsMessage, ConstraintLayout rlMoney, ConstraintLayout rlName, ConstraintLayout rlNumber, ConstraintLayout rlPayment, ConstraintLayout rlTime, ConstraintLayout rlTotalCouponAmount, HwTextView tvAppName, HwTextView tvAppNameTitle, HwTextView tvDescription, HwTextView tvHonorPoints, HwTextView tvHonorPointsMessage, HwTextView tvHonorPointsTitle, HwTextView tvMoneyNum, HwTextView tvMoneyTitle, HwTextView tvName, HwTextView tvNameTitle, HwTextView tvNumber, HwTextView tvNumberTitle, HwTextView tvPaymentAmount, HwTextView tvPaymentDot, HwTextView tvPaymentStatus, HwTextView tvTime, HwTextView tvTimeTitle, HwTextView tvTotalCouponAmountNum, HwTextView tvTotalCouponAmountTitle) {
        // localFieldCount is the number of observable fields the library tracks for this binding;
        // the subclass shown passes 0.
        super(bindingComponent, view, localFieldCount);
        this.clContent = clContent;
        this.ivPaymentStatus = ivPaymentStatus;
        this.llHonorPoints = llHonorPoints;
        this.rlAppName = rlAppName;
        this.rlHonorPoints = rlHonorPoints;
        this.rlHonorPointsMessage = rlHonorPointsMessage;
        this.rlMoney = rlMoney;
        this.rlName = rlName;
        this.rlNumber = rlNumber;
        this.rlPayment = rlPayment;
        this.rlTime = rlTime;
        this.rlTotalCouponAmount = rlTotalCouponAmount;
        this.tvAppName = tvAppName;
        this.tvAppNameTitle = tvAppNameTitle;
        this.tvDescription = tvDescription;
        this.tvHonorPoints = tvHonorPoints;
        this.tvHonorPointsMessage = tvHonorPointsMessage;
        this.tvHonorPointsTitle = tvHonorPointsTitle;
        this.tvMoneyNum = tvMoneyNum;
        this.tvMoneyTitle = tvMoneyTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvNumber = tvNumber;
        this.tvNumberTitle = tvNumberTitle;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentDot = tvPaymentDot;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTotalCouponAmountNum = tvTotalCouponAmountNum;
        this.tvTotalCouponAmountTitle = tvTotalCouponAmountTitle;
    }
    /**
     * The view must be the root of an inflated activity_expense_details layout; the library builds
     * and returns the binding for it.
     */
    public static ActivityExpenseDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the library; with attachToParent false the caller adds the returned
        // root itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpenseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding the library builds for this layout id is of this type; a
        // different type would throw ClassCastException here.
        return (ActivityExpenseDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_expense_details);
    }
    @Deprecated
    @NonNull
    public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Passing the parent even when not attaching lets the inflater apply the root's layout_*
        // attributes from that parent.
        return (ActivityExpenseDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_expense_details, viewGroup, attachToParent, component);
    }
    @NonNull
    public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent the root's layout_* attributes from the XML are not applied, so the
        // caller must give it layout params when adding it to a container.
        return (ActivityExpenseDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_expense_details, null, false, component);
    }
}
