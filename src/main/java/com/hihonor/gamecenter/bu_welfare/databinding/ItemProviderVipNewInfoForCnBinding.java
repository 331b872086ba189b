/*
 * Wraps one inflated VIP info item layout and hands out typed references to its five required
 * child views and its ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing view to bind. Both routes end in bind, which looks up
 * each child by id and throws as soon as one is absent. The resulting object holds nothing beyond
 * these final references.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareCenterVipInfoView;

public final class ItemProviderVipNewInfoForCnBinding implements ViewBinding {
    @NonNull
    public final View immersiveBottomView;

    @NonNull
    public final View immersiveTopView;

    @NonNull
    public final View immersiveView;

    @NonNull
    public final WelfareCenterVipInfoView vipInfoView;

    @NonNull
    public final ConstraintLayout welfareCenterImmersive;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemProviderVipNewInfoForCnBinding(@NonNull ConstraintLayout rootView,
            @NonNull View immersiveBottomView,
            @NonNull View immersiveTopView,
            @NonNull View immersiveView,
            @NonNull WelfareCenterVipInfoView vipInfoView,
            @NonNull ConstraintLayout welfareCenterImmersive) {
        this.rootView = rootView;
        this.immersiveBottomView = immersiveBottomView;
        this.immersiveTopView = immersiveTopView;
        this.immersiveView = immersiveView;
        this.vipInfoView = vipInfoView;
        this.welfareCenterImmersive = welfareCenterImmersive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderVipNewInfoForCnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is built without parent layout params and
        // stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderVipNewInfoForCnBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below so that inflate returns the layout's own root rather than the parent,
        // and bind needs that root.
        View root = layoutInflater.inflate(R.layout.item_provider_vip_new_info_for_cn, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderVipNewInfoForCnBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the fall-through
        // below still holds the id that failed. For example, if immersive_view is missing, the
        // exception names immersive_view rather than any view checked earlier.
        int id = R.id.immersive_bottom_view;
        View immersiveBottomView = ViewBindings.findChildViewById(rootView, id);
        if (immersiveBottomView != null) {
            id = R.id.immersive_top_view;
            View immersiveTopView = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTopView != null) {
                id = R.id.immersive_view;
                View immersiveView = ViewBindings.findChildViewById(rootView, id);
                if (immersiveView != null) {
                    id = R.id.vip_info_view;
                    WelfareCenterVipInfoView vipInfoView = ViewBindings.findChildViewById(rootView, id);
                    if (vipInfoView != null) {
                        id = R.id.welfare_center_immersive;
                        ConstraintLayout welfareCenterImmersive = ViewBindings.findChildViewById(rootView, id);
                        if (welfareCenterImmersive != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new ItemProviderVipNewInfoForCnBinding((ConstraintLayout) rootView, immersiveBottomView, immersiveTopView, immersiveView, vipInfoView, welfareCenterImmersive);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. This point
        // is reached only when one of the five lookups returned null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
