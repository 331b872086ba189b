/*
 * Wraps the exclusive-privilege item layout, whose root is a RelativeLayout, and exposes its icon
 * frame, background and icon images, and name and price texts as final fields. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind. Both
 * paths end in bind, which looks up each child by id and builds the holder only when all five are
 * found.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareEnjoyCardExclusivePrivilegesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final HwImageView ivBg;
    @NonNull
    public final HwImageView ivIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HwTextView tvName;
    @NonNull
    public final HwTextView tvPrice;

    @NonNull
    public static ItemWelfareEnjoyCardExclusivePrivilegesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the resulting view is detached and no container supplies its
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWelfareEnjoyCardExclusivePrivilegesBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is never attached during inflation but added afterwards. When attachToParent is
        // true, viewGroup must be non-null, because addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.item_welfare_enjoy_card_exclusive_privileges, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemWelfareEnjoyCardExclusivePrivilegesBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull FrameLayout frameLayout, @NonNull HwImageView bgView, @NonNull HwImageView iconView,
            @NonNull HwTextView nameView, @NonNull HwTextView priceView) {
        this.rootView = relativeLayout;
        this.flIcon = frameLayout;
        this.ivBg = bgView;
        this.ivIcon = iconView;
        this.tvName = nameView;
        this.tvPrice = priceView;
    }

    @NonNull
    public static ItemWelfareEnjoyCardExclusivePrivilegesBinding bind(@NonNull View view) {
        // Each step stores its id before searching, so a missing child leaves id naming that
        // child. For example, a missing tv_name leaves id at R.id.tv_name, and the exception
        // reports that resource. The root is cast to RelativeLayout only after all five lookups
        // succeed.
        int id = R.id.fl_icon;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iv_bg;
            HwImageView bgView = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (bgView != null) {
                id = R.id.iv_icon;
                HwImageView iconView = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = R.id.tv_name;
                    HwTextView nameView = (HwTextView) ViewBindings.findChildViewById(view, id);
                    if (nameView != null) {
                        id = R.id.tv_price;
                        HwTextView priceView = (HwTextView) ViewBindings.findChildViewById(view, id);
                        if (priceView != null) {
                            return new ItemWelfareEnjoyCardExclusivePrivilegesBinding((RelativeLayout) view, frameLayout,
                                    bgView, iconView, nameView, priceView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the last
        // attempted id into readable text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
