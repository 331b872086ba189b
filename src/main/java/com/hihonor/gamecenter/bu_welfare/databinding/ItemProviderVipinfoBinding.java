/*
 * Wraps one inflated VIP info card layout and exposes typed references to twenty required parts of
 * it: containers, images, a progress bar, a rating bar, a coupon list, text views, and a nested
 * title block. The nested title block is exposed as its own binding rather than as a raw view.
 * Instances are built only through bind, which both inflate overloads reach after inflating the
 * layout. bind checks the parts in a fixed order and throws on the first one it cannot find. No
 * object is created unless every lookup succeeds, so each public field is non-null once
 * construction returns.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.bu_base.databinding.ItemProviderCommonTitleBinding;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderVipinfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clDefaultVip;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout clVipInfo;

    @NonNull
    public final HwImageView ivCoupon;

    @NonNull
    public final HwImageView ivVip;

    @NonNull
    public final HwImageView ivVipArrow;

    @NonNull
    public final HwImageView ivVipLevel;

    /**
     * Holds the binding of the included title layout, built in bind from the view found under
     * layout_more. Reach its children through this binding, because the field is not the raw view.
     */
    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public final HwColumnLinearLayout llVipContent;

    @NonNull
    public final HwProgressBar progress;

    @NonNull
    public final GCRatingBar ratingBar;

    @NonNull
    public final RelativeLayout rlCoupon;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final HwTextView tvContent;

    @NonNull
    public final HwTextView tvGrowthValue;

    @NonNull
    public final HwTextView tvNoCoupon;

    @NonNull
    public final HwTextView tvVip;

    @NonNull
    public final HwTextView tvVipName;

    @NonNull
    public final HwTextView tvVipTips;

    @NonNull
    public final View vVipCenter;

    /**
     * The layout's top-level view, returned by getRoot. It is kept private, and bind casts it to
     * ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way in is bind. The argument order must match the field order bind
     * passes; adding a view means changing the field, this signature, the lookup chain and the
     * final call together.
     */
    private ItemProviderVipinfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDefaultVip,
            @NonNull ConstraintLayout clTitle,
            @NonNull ConstraintLayout clVipInfo,
            @NonNull HwImageView ivCoupon,
            @NonNull HwImageView ivVip,
            @NonNull HwImageView ivVipArrow,
            @NonNull HwImageView ivVipLevel,
            @NonNull ItemProviderCommonTitleBinding layoutMore,
            @NonNull HwColumnLinearLayout llVipContent,
            @NonNull HwProgressBar progress,
            @NonNull GCRatingBar ratingBar,
            @NonNull RelativeLayout rlCoupon,
            @NonNull RecyclerView rvCouponList,
            @NonNull HwTextView tvContent,
            @NonNull HwTextView tvGrowthValue,
            @NonNull HwTextView tvNoCoupon,
            @NonNull HwTextView tvVip,
            @NonNull HwTextView tvVipName,
            @NonNull HwTextView tvVipTips,
            @NonNull View vVipCenter) {
        this.rootView = rootView;
        this.clDefaultVip = clDefaultVip;
        this.clTitle = clTitle;
        this.clVipInfo = clVipInfo;
        this.ivCoupon = ivCoupon;
        this.ivVip = ivVip;
        this.ivVipArrow = ivVipArrow;
        this.ivVipLevel = ivVipLevel;
        this.layoutMore = layoutMore;
        this.llVipContent = llVipContent;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.rlCoupon = rlCoupon;
        this.rvCouponList = rvCouponList;
        this.tvContent = tvContent;
        this.tvGrowthValue = tvGrowthValue;
        this.tvNoCoupon = tvNoCoupon;
        this.tvVip = tvVip;
        this.tvVipName = tvVipName;
        this.tvVipTips = tvVipTips;
        this.vVipCenter = vVipCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderVipinfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and false, so the view gets no parent layout params and is not added
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderVipinfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params, with attachToRoot false.
        // That way inflate returns this layout's root rather than the parent, and bind can look up
        // children under the right view.
        View root = layoutInflater.inflate(R.layout.item_provider_vipinfo, parent, false);
        // Attaching by hand here keeps the result the same whether or not the view is added. A
        // true flag with a null parent reaches addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderVipinfoBinding bind(@NonNull View rootView) {
        // Declared ahead of the chain because it is assigned inside the combined condition below,
        // not on its own line like the other lookups.
        View layoutMoreView;
        // Each step sets id before its lookup, so a null result leaves id naming the view that
        // failed, and the final exception reports it. The order here is the order of the checks: a
        // card missing both cl_title and rv_coupon_list is reported as missing cl_title.
        int id = R.id.cl_default_vip;
        ConstraintLayout clDefaultVip = ViewBindings.findChildViewById(rootView, id);
        if (clDefaultVip != null) {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle != null) {
                id = R.id.cl_vip_info;
                ConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
                if (clVipInfo != null) {
                    id = R.id.iv_coupon;
                    HwImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
                    if (ivCoupon != null) {
                        id = R.id.iv_vip;
                        HwImageView ivVip = ViewBindings.findChildViewById(rootView, id);
                        if (ivVip != null) {
                            id = R.id.iv_vip_arrow;
                            HwImageView ivVipArrow = ViewBindings.findChildViewById(rootView, id);
                            if (ivVipArrow != null) {
                                id = R.id.iv_vip_level;
                                HwImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
                                // Two checks are merged here, with the layout_more lookup and its
                                // id assignment placed inside the condition. Because &&
                                // short-circuits, a null ivVipLevel skips the second part, and id
                                // still names iv_vip_level. If ivVipLevel is found but layout_more
                                // is not, id has already become layout_more, so the message names
                                // that view instead.
                                if (ivVipLevel != null && (layoutMoreView = ViewBindings.findChildViewById(rootView, (id = R.id.layout_more))) != null) {
                                        // The included title view is wrapped by its own binding
                                        // class, which then performs its own lookups inside that
                                        // subtree.
                                        ItemProviderCommonTitleBinding layoutMore = ItemProviderCommonTitleBinding.bind(layoutMoreView);
                                        // From here the chain goes back to the plain pattern of
                                        // setting id and looking up the next view under rootView.
                                        id = R.id.ll_vip_content;
                                        HwColumnLinearLayout llVipContent = ViewBindings.findChildViewById(rootView, id);
                                        if (llVipContent != null) {
                                            id = R.id.progress;
                                            HwProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                            if (progress != null) {
                                                id = R.id.rating_bar;
                                                GCRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                                if (ratingBar != null) {
                                                    id = R.id.rl_coupon;
                                                    RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
                                                    if (rlCoupon != null) {
                                                        id = R.id.rv_coupon_list;
                                                        RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvCouponList != null) {
                                                            id = R.id.tv_content;
                                                            HwTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvContent != null) {
                                                                id = R.id.tv_growth_value;
                                                                HwTextView tvGrowthValue = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvGrowthValue != null) {
                                                                    id = R.id.tv_no_coupon;
                                                                    HwTextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNoCoupon != null) {
                                                                        id = R.id.tv_vip;
                                                                        HwTextView tvVip = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvVip != null) {
                                                                            id = R.id.tv_vip_name;
                                                                            HwTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvVipName != null) {
                                                                                id = R.id.tv_vip_tips;
                                                                                HwTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvVipTips != null) {
                                                                                    id = R.id.v_vip_center;
                                                                                    View vVipCenter = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (vVipCenter != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The cast requires the layout's root to
                                                                                        // be a ConstraintLayout, and any other root type
                                                                                        // throws ClassCastException here.
                                                                                        return new ItemProviderVipinfoBinding((ConstraintLayout) rootView, clDefaultVip, clTitle, clVipInfo, ivCoupon, ivVip, ivVipArrow, ivVipLevel, layoutMore, llVipContent, progress, ratingBar, rlCoupon, rvCouponList, tvContent, tvGrowthValue, tvNoCoupon, tvVip, tvVipName, tvVipTips, vVipCenter);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch of the chain falls through to this point, with id holding the first
        // missing view's id. getResourceName converts that number into the resource name used in
        // the message.
        String name = rootView.getResources().getResourceName(id);
        // The missing part is reported as a NullPointerException with the resource name attached,
        // and no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
