/*
 * Binds the screenshot item layout, whose root FrameLayout wraps one screenshot image view. bind
 * needs only that single child. The root is exposed twice, privately as rootView and publicly as
 * flImageLayout.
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

public final class ZyAppDetailScreenshotLayoutBinding implements ViewBinding {

    /**
     * Same object as rootView and getRoot(), because bind passes the root for both.
     */
    @NonNull
    public final FrameLayout flImageLayout;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HwImageView zyAppDetailScreenshotView;

    @NonNull
    public static ZyAppDetailScreenshotLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private ZyAppDetailScreenshotLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull HwImageView hwImageView) {
        this.rootView = frameLayout;
        this.flImageLayout = frameLayout2;
        this.zyAppDetailScreenshotView = hwImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot stays false, so the inflated FrameLayout is what bind receives. When z is true
     * it is added to viewGroup, which must then be non-null.
     */
    @NonNull
    public static ZyAppDetailScreenshotLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zy_app_detail_screenshot_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZyAppDetailScreenshotLayoutBinding bind(@NonNull View view) {
        // The cast comes before the lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the image is present.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.zy_app_detail_screenshot_view;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (hwImageView != null) {
            return new ZyAppDetailScreenshotLayoutBinding(frameLayout, frameLayout, hwImageView);
        }
        // Only zy_app_detail_screenshot_view can be missing here, so the message always names that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
