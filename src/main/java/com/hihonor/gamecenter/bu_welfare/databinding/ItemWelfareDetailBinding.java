/*
 * Finds the item_welfare_detail layout's text views, icon, LinearLayout, RecyclerView, button and
 * a plain View by id, and holds them in final fields. The root is stored twice: in the private
 * rootView_, which getRoot returns, and in a public rootView field. bind passes the same cast view
 * for both, so they are one object. A missing child makes bind throw, naming that id.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareDetailBinding implements ViewBinding {
    @NonNull
    public final HwTextView appGiftName;
    /**
     * TypefaceTextView is a base_ui view type. bind casts to it, so a plain TextView carrying
     * these ids would throw ClassCastException.
     */
    @NonNull
    public final TypefaceTextView appGiftVipinfo;
    @NonNull
    public final TypefaceTextView appWelfareRedemptionCode;
    @NonNull
    public final HwImageView ivAppIcon;
    @NonNull
    public final LinearLayout llAppInfo;
    /**
     * Public and set to the same object as rootView_. bind does not look it up by id; it reuses
     * the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The trailing underscore keeps this private root apart from the public rootView field, and
     * getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView_;
    @NonNull
    public final RecyclerView rvGiftPrizeList;
    @NonNull
    public final HwButton tvReceiveBtn;
    @NonNull
    public final HwTextView tvTitleTag;
    /**
     * This is a plain View, stored without a cast, so any view type with this id is accepted.
     */
    @NonNull
    public final View viewTitleEmpty;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the returned view is the layout root. When attachToParent
     * is true, viewGroup must be non-null for the addView call.
     */
    @NonNull
    public static ItemWelfareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_welfare_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ItemWelfareDetailBinding(@NonNull ConstraintLayout rootView_, @NonNull HwTextView appGiftName, @NonNull TypefaceTextView appGiftVipinfo, @NonNull TypefaceTextView appWelfareRedemptionCode, @NonNull HwImageView ivAppIcon, @NonNull LinearLayout llAppInfo, @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGiftPrizeList, @NonNull HwButton tvReceiveBtn, @NonNull HwTextView tvTitleTag, @NonNull View viewTitleEmpty) {
        this.rootView_ = rootView_;
        this.appGiftName = appGiftName;
        this.appGiftVipinfo = appGiftVipinfo;
        this.appWelfareRedemptionCode = appWelfareRedemptionCode;
        this.ivAppIcon = ivAppIcon;
        this.llAppInfo = llAppInfo;
        this.rootView = rootView;
        this.rvGiftPrizeList = rvGiftPrizeList;
        this.tvReceiveBtn = tvReceiveBtn;
        this.tvTitleTag = tvTitleTag;
        this.viewTitleEmpty = viewTitleEmpty;
    }

    /**
     * Checks nine child ids in a fixed order and stops at the first one missing. The root itself
     * is taken from the view argument, not found by id.
     */
    @NonNull
    public static ItemWelfareDetailBinding bind(@NonNull View view) {
        int id = R.id.app_gift_name;
        HwTextView appGiftName = (HwTextView) ViewBindings.findChildViewById(view, id);
        if (appGiftName != null) {
            id = R.id.app_gift_vipinfo;
            TypefaceTextView appGiftVipinfo = (TypefaceTextView) ViewBindings.findChildViewById(view, id);
            if (appGiftVipinfo != null) {
                id = R.id.app_welfare_redemption_code;
                TypefaceTextView appWelfareRedemptionCode = (TypefaceTextView) ViewBindings.findChildViewById(view, id);
                if (appWelfareRedemptionCode != null) {
                    id = R.id.iv_app_icon;
                    HwImageView ivAppIcon = (HwImageView) ViewBindings.findChildViewById(view, id);
                    if (ivAppIcon != null) {
                        id = R.id.ll_app_info;
                        LinearLayout llAppInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llAppInfo != null) {
                            // The root is cast here, between lookups, instead of being searched
                            // for. A root that is not a ConstraintLayout throws ClassCastException
                            // at this point, before the later ids are checked.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            id = R.id.rv_gift_prize_list;
                            RecyclerView rvGiftPrizeList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (rvGiftPrizeList != null) {
                                id = R.id.tv_receive_btn;
                                HwButton tvReceiveBtn = (HwButton) ViewBindings.findChildViewById(view, id);
                                if (tvReceiveBtn != null) {
                                    id = R.id.tv_title_tag;
                                    HwTextView tvTitleTag = (HwTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvTitleTag != null) {
                                        id = R.id.view_title_empty;
                                        View viewTitleEmpty = ViewBindings.findChildViewById(view, id);
                                        if (viewTitleEmpty != null) {
                                            // rootView appears twice because it fills both the
                                            // private rootView_ parameter and the public rootView
                                            // parameter.
                                            return new ItemWelfareDetailBinding(rootView, appGiftName, appGiftVipinfo, appWelfareRedemptionCode, ivAppIcon, llAppInfo, rootView, rvGiftPrizeList, tvReceiveBtn, tvTitleTag, viewTitleEmpty);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing child. id still holds that child's id, and getResourceName
        // turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
