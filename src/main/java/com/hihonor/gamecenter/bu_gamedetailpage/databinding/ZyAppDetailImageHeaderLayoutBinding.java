/*
 * Binds the image header layout, a FrameLayout holding a top shadow view and a header image, so
 * callers reach both through typed fields. inflate builds the tree from
 * R.layout.zy_app_detail_image_header_layout, and bind looks up the two children in order,
 * constructing the binding only when both exist.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ZyAppDetailImageHeaderLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class that has this id.
     */
    @NonNull
    public final View viewImageShadowTop;

    @NonNull
    public final HwImageView zyAppDetailHeaderImage;

    @NonNull
    public static ZyAppDetailImageHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private ZyAppDetailImageHeaderLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull HwImageView hwImageView) {
        this.rootView = frameLayout;
        this.viewImageShadowTop = view;
        this.zyAppDetailHeaderImage = hwImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so the inflated root is returned rather than viewGroup. With z
     * true the root is then added to viewGroup, which must be non-null in that case.
     */
    @NonNull
    public static ZyAppDetailImageHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zy_app_detail_image_header_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZyAppDetailImageHeaderLayoutBinding bind(@NonNull View view) {
        int id = R.id.view_image_shadow_top;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.zy_app_detail_header_image;
            HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (hwImageView != null) {
                // The root is cast only after both lookups succeed, so a wrong root type throws
                // ClassCastException instead of the missing-view error.
                return new ZyAppDetailImageHeaderLayoutBinding((FrameLayout) view, findChildViewById, hwImageView);
            }
        }
        // id names the lookup that failed: view_image_shadow_top if the first view is missing,
        // otherwise zy_app_detail_header_image.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
