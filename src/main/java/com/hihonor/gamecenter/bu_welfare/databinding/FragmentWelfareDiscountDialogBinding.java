/*
 * Holds typed references to the views of the discount dialog layout, plus static factories that
 * inflate that layout or attach to an already inflated view through the data binding library.
 * Every inflate and bind overload ends in one of two library calls, inflateInternal or
 * ViewDataBinding.bind, keyed by R.layout.fragment_welfare_discount_dialog, and the result is cast
 * to this type. A concrete subclass passes the views to the protected constructor, which stores
 * them in final fields, so callers reach each view directly instead of searching by id.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract base that the factories below return; callers read the public final view fields once a
 * factory has returned.
 */
public abstract class FragmentWelfareDiscountDialogBinding extends ViewDataBinding {
    /**
     * The eleven view fields are final, so they are set only by the constructor, and each one
     * matches a view id in the layout.
     */
    @NonNull
    public final HwButton btnUseRightNow;

    @NonNull
    public final HwImageView closeView;

    @NonNull
    public final View discountDialogBackgroundShadow;

    @NonNull
    public final HwTextView discountDialogHeadPrice;

    @NonNull
    public final HwTextView discountDialogHeadPriceUnit;

    @NonNull
    public final HwTextView discountDialogHeadTitle;

    @NonNull
    public final HwTextView discountDialogProductName;

    @NonNull
    public final HwTextView discountDialogSubTitle;

    @NonNull
    public final HwTextView discountDialogTitle;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final ConstraintLayout welfareDiscountReadPackageContainer;

    /**
     * obj is the binding component and i goes to ViewDataBinding as its local field count.
     * Subclasses must pass the views in this exact parameter order, because six parameters share
     * the HwTextView type and swapping two of them would still compile while handing views to the
     * wrong fields.
     */
    protected FragmentWelfareDiscountDialogBinding(Object obj, View view, int i, HwButton btnUseRightNow, HwImageView closeView, View discountDialogBackgroundShadow, HwTextView discountDialogHeadPrice, HwTextView discountDialogHeadPriceUnit, HwTextView discountDialogHeadTitle, HwTextView discountDialogProductName, HwTextView discountDialogSubTitle, HwTextView discountDialogTitle, ConstraintLayout mainContent, ConstraintLayout welfareDiscountReadPackageContainer) {
        super(obj, view, i);
        this.btnUseRightNow = btnUseRightNow;
        this.closeView = closeView;
        this.discountDialogBackgroundShadow = discountDialogBackgroundShadow;
        this.discountDialogHeadPrice = discountDialogHeadPrice;
        this.discountDialogHeadPriceUnit = discountDialogHeadPriceUnit;
        this.discountDialogHeadTitle = discountDialogHeadTitle;
        this.discountDialogProductName = discountDialogProductName;
        this.discountDialogSubTitle = discountDialogSubTitle;
        this.discountDialogTitle = discountDialogTitle;
        this.mainContent = mainContent;
        this.welfareDiscountReadPackageContainer = welfareDiscountReadPackageContainer;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself; obj is the binding component.
     */
    @NonNull
    @Deprecated
    public static FragmentWelfareDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentWelfareDiscountDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_welfare_discount_dialog, null, false, obj);
    }

    /**
     * Uses the library's default component, and when z is true the new root is attached to
     * viewGroup.
     */
    @NonNull
    public static FragmentWelfareDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflate with the default component, done through the two-argument overload above.
     */
    @NonNull
    public static FragmentWelfareDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that the library returns this binding type when it binds view under this
     * layout id.
     */
    @Deprecated
    public static FragmentWelfareDiscountDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentWelfareDiscountDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_welfare_discount_dialog);
    }

    /**
     * Binds an existing view with the default component, through the deprecated overload above.
     */
    public static FragmentWelfareDiscountDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelfareDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentWelfareDiscountDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_welfare_discount_dialog, viewGroup, z, obj);
    }
}
