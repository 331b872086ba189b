/*
 * Holds typed references to the thirteen views of the gift detail layout and gives the static
 * routes to a binding for it. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_gift_detail, and bind overloads end in the inherited bind helper.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is given. No bindable
 * variable is declared, so after construction the object only carries the views, which the
 * subclass passes in field order.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityGiftDetailBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView appGiftName;
    @NonNull
    public final TypefaceTextView appGiftVipinfo;
    @NonNull
    public final TypefaceTextView appWelfareRedemptionCode;
    @NonNull
    public final RoundedConstraintLayout clLayoutGift;
    @NonNull
    public final HwImageView ivAppIcon;
    @NonNull
    public final LinearLayout llAppInfo;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvGiftPrizeList;
    @NonNull
    public final HwButton tvReceiveBtn;
    /**
     * Uses a fully qualified HwTextView from a different package than the imported one, because
     * two imports with the same simple name cannot coexist; replacing it with the imported class
     * would change the view type this field expects.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvReceiveTip;
    /**
     * Same other-package HwTextView type as tvReceiveTip, not the imported one.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvReceiveValid;
    @NonNull
    public final HwTextView tvTitleTag;
    @NonNull
    public final View viewTitleEmpty;

    /**
     * Thirteen views follow _localFieldCount in field order, and the two receive text views must
     * be of the other-package HwTextView type.
     */
    protected ActivityGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
    HwTextView appGiftName, TypefaceTextView appGiftVipinfo, TypefaceTextView appWelfareRedemptionCode,
    RoundedConstraintLayout clLayoutGift, HwImageView ivAppIcon, LinearLayout llAppInfo,
    LinearLayout llContent, RecyclerView rvGiftPrizeList, HwButton tvReceiveBtn,
    com.hihonor.uikit.hwtextview.widget.HwTextView tvReceiveTip,
    com.hihonor.uikit.hwtextview.widget.HwTextView tvReceiveValid, HwTextView tvTitleTag,
    View viewTitleEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appGiftName = appGiftName;
        this.appGiftVipinfo = appGiftVipinfo;
        this.appWelfareRedemptionCode = appWelfareRedemptionCode;
        this.clLayoutGift = clLayoutGift;
        this.ivAppIcon = ivAppIcon;
        this.llAppInfo = llAppInfo;
        this.llContent = llContent;
        this.rvGiftPrizeList = rvGiftPrizeList;
        this.tvReceiveBtn = tvReceiveBtn;
        this.tvReceiveTip = tvReceiveTip;
        this.tvReceiveValid = tvReceiveValid;
        this.tvTitleTag = tvTitleTag;
        this.viewTitleEmpty = viewTitleEmpty;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated tree joins root; the default
     * component is used.
     */
    @NonNull
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the caller's component and passes null and false for parent and attachment.
     */
    @NonNull
    @Deprecated
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return (ActivityGiftDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gift_detail, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGiftDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gift_detail, root, attachToRoot, component);
    }

    /**
     * Builds a binding over a view already inflated from this layout.
     */
    public static ActivityGiftDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from activity_gift_detail.
     */
    @Deprecated
    public static ActivityGiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGiftDetailBinding) bind(component, view, R.layout.activity_gift_detail);
    }
}
