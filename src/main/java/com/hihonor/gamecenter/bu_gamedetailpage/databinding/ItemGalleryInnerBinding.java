/*
 * Wraps the item_gallery_inner layout, a RelativeLayout holding a dots page indicator and a view
 * pager, in a typed holder. Inflation always ends in bind, which checks the indicator first and
 * the pager second. When a check fails, the labelled block is exited and the id left in the local
 * names the missing view in the NullPointerException message.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.layout.viewpager.HwViewPagerFixed;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

public final class ItemGalleryInnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HwDotsPageIndicator itemGalleryInnerMagicIndicator;

    @NonNull
    public final HwViewPagerFixed itemGalleryInnerVp;

    private ItemGalleryInnerBinding(@NonNull RelativeLayout rootView,
            @NonNull HwDotsPageIndicator itemGalleryInnerMagicIndicator,
            @NonNull HwViewPagerFixed itemGalleryInnerVp) {
        this.rootView = rootView;
        this.itemGalleryInnerMagicIndicator = itemGalleryInnerMagicIndicator;
        this.itemGalleryInnerVp = itemGalleryInnerVp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so that the root, not the parent, is returned; with
        // attachToParent true a null parent makes addView fail.
        View root = inflater.inflate(R.layout.item_gallery_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryInnerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.item_gallery_inner_magicIndicator;
            HwDotsPageIndicator itemGalleryInnerMagicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryInnerMagicIndicator == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so if the indicator is found but the pager is
            // not, the message names item_gallery_inner_vp rather than the indicator's id.
            id = R.id.item_gallery_inner_vp;
            HwViewPagerFixed itemGalleryInnerVp = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryInnerVp == null) {
                break missingId;
            }

            // The cast assumes the bound view is a RelativeLayout and throws ClassCastException
            // for any other root type.
            return new ItemGalleryInnerBinding((RelativeLayout) rootView, itemGalleryInnerMagicIndicator,
                    itemGalleryInnerVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
