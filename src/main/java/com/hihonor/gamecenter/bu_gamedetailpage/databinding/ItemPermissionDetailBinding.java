/*
 * Binds the item_permission_detail layout: a RelativeLayout root holding an icon HwImageView, a
 * LinearLayout title row, a sub-permission HwRecyclerView, a title HwTextView and a plain divider
 * View. bind looks the five children up in a nested chain, each step entered only when the
 * previous lookup succeeded. It either returns a binding with all five non-null or throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemPermissionDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HwImageView ivPermissionIcon;

    @NonNull
    public final LinearLayout llPermissionTitle;

    @NonNull
    public final HwRecyclerView rvSubPermission;

    @NonNull
    public final HwTextView tvPermissionTitle;

    /**
     * Held as a plain View, and bind stores its lookup result without a cast, so any view class is
     * accepted here.
     */
    @NonNull
    public final View vTitleDivider;

    private ItemPermissionDetailBinding(@NonNull RelativeLayout rootView, @NonNull HwImageView ivPermissionIcon, @NonNull LinearLayout llPermissionTitle, @NonNull HwRecyclerView rvSubPermission, @NonNull HwTextView tvPermissionTitle, @NonNull View vTitleDivider) {
        this.rootView = rootView;
        this.ivPermissionIcon = ivPermissionIcon;
        this.llPermissionTitle = llPermissionTitle;
        this.rvSubPermission = rvSubPermission;
        this.tvPermissionTitle = tvPermissionTitle;
        this.vTitleDivider = vTitleDivider;
    }

    @NonNull
    public static ItemPermissionDetailBinding bind(@NonNull View rootView) {
        // Lookup order is icon, title row, sub list, title text, divider, and the first null stops
        // the chain. For example, a layout missing both rv_sub_permission and v_title_divider
        // reports only rv_sub_permission.
        int id = R.id.iv_permission_icon;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(rootView, id);
        if (hwImageView != null) {
            id = R.id.ll_permission_title;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.rv_sub_permission;
                HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (hwRecyclerView != null) {
                    id = R.id.tv_permission_title;
                    HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(rootView, id);
                    if (hwTextView != null) {
                        id = R.id.v_title_divider;
                        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, id);
                        if (viewFindChildViewById != null) {
                            // The root is cast to RelativeLayout; any other root type throws
                            // ClassCastException even after all children were found.
                            return new ItemPermissionDetailBinding((RelativeLayout) rootView, hwImageView, linearLayout, hwRecyclerView, hwTextView, viewFindChildViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPermissionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView below is called on it
        // directly.
        View rootView = inflater.inflate(R.layout.item_permission_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
