/*
 * Binds the video header layout: a FrameLayout root holding a top shadow view, a video image and a
 * start image. inflate creates the tree from R.layout.zy_app_detail_video_header_layout, and bind
 * fetches the three children in order. bind also passes the root itself as
 * zyAppDetailHeaderContainer. Any missing child aborts binding with an exception naming its id.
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

public final class ZyAppDetailVideoHeaderLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a separate child container: bind assigns the root FrameLayout here, so this equals
     * getRoot().
     */
    @NonNull
    public final FrameLayout zyAppDetailHeaderContainer;

    @NonNull
    public final HwImageView zyVideoImg;

    @NonNull
    public final HwImageView zyVideoStart;

    @NonNull
    public final View viewImageShadowTop;

    @NonNull
    public static ZyAppDetailVideoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parameter order (root, shadow, container, video image, start image) differs from the
     * field order. The compiler accepts the two HwImageView arguments in either order, so their
     * order must match the call in bind.
     */
    private ZyAppDetailVideoHeaderLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull HwImageView hwImageView, @NonNull HwImageView hwImageView2) {
        this.rootView = frameLayout;
        this.viewImageShadowTop = view;
        this.zyAppDetailHeaderContainer = frameLayout2;
        this.zyVideoImg = hwImageView;
        this.zyVideoStart = hwImageView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null because the inflated root is added to it by hand;
     * with z false the caller attaches getRoot() itself.
     */
    @NonNull
    public static ZyAppDetailVideoHeaderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zy_app_detail_video_header_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZyAppDetailVideoHeaderLayoutBinding bind(@NonNull View view) {
        int id = R.id.view_image_shadow_top;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // The root is cast after the shadow lookup, so a missing shadow view is reported
            // before a wrong root type would be.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.zy_video_img;
            HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (hwImageView != null) {
                id = R.id.zy_video_start;
                HwImageView hwImageView2 = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (hwImageView2 != null) {
                    // frameLayout is passed twice, once as rootView and once as
                    // zyAppDetailHeaderContainer.
                    return new ZyAppDetailVideoHeaderLayoutBinding(frameLayout, findChildViewById, frameLayout, hwImageView, hwImageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
