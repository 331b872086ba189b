/*
 * Inflates or wraps the item_voucher_goods layout and holds its root ConstraintLayout plus five
 * child views as final fields. Both inflate overloads end in bind, which finds each child by ID
 * once, so callers read the fields instead of searching the tree again. bind must receive the
 * layout's own root view, because that view is cast to ConstraintLayout and also stored as
 * layoutProviderContent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemVoucherGoodsBinding implements ViewBinding {

    @NonNull
    public final HwButton btnUser;

    @NonNull
    public final ClickImageView ivAppIcon;

    @NonNull
    public final HwImageView ivCorner;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    /**
     * Same object as layoutProviderContent, because bind passes the one root view to both
     * constructor parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final HwTextView tvGoodName;

    @NonNull
    public static ItemVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached and the
        // caller must place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own root view, which
        // bind needs, and the parent only supplies layout parameters. Attaching happens by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_voucher_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemVoucherGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull HwButton btnUser, @NonNull ClickImageView ivAppIcon, @NonNull HwImageView ivCorner, @NonNull ConstraintLayout layoutProviderContent, @NonNull View lineView, @NonNull HwTextView tvGoodName) {
        this.rootView = rootView;
        this.btnUser = btnUser;
        this.ivAppIcon = ivAppIcon;
        this.ivCorner = ivCorner;
        this.layoutProviderContent = layoutProviderContent;
        this.lineView = lineView;
        this.tvGoodName = tvGoodName;
    }

    @NonNull
    public static ItemVoucherGoodsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed. For example, if btn_user and iv_app_icon are found but iv_corner is absent,
        // the chain stops at the third check and the exception names iv_corner.
        int id = R.id.btn_user;
        HwButton btnUser = (HwButton) ViewBindings.findChildViewById(rootView, id);
        if (btnUser != null) {
            id = R.id.iv_app_icon;
            ClickImageView ivAppIcon = (ClickImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon != null) {
                id = R.id.iv_corner;
                HwImageView ivCorner = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCorner != null) {
                    // This field is not looked up: the root itself is used, and the cast throws
                    // ClassCastException if the view passed in is not a ConstraintLayout.
                    ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;
                    id = R.id.line_view;
                    View lineView = ViewBindings.findChildViewById(rootView, id);
                    if (lineView != null) {
                        id = R.id.tv_good_name;
                        HwTextView tvGoodName = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvGoodName != null) {
                            return new ItemVoucherGoodsBinding((ConstraintLayout) rootView, btnUser, ivAppIcon, ivCorner, layoutProviderContent, lineView, tvGoodName);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the failed ID into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
