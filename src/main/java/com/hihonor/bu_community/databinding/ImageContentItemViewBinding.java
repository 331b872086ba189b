/*
 * View binding for image_content_item_view, whose root is an ImageContentItemView holding an
 * HwImageView and an HwCardView. bind looks up both children by id and fails at once if either is
 * absent, and both inflate overloads end in bind. Unlike the data-binding classes here, it has no
 * variables, dirty flags or rebinding.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.ImageContentItemView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ImageContentItemViewBinding implements ViewBinding {
    @NonNull
    private final ImageContentItemView rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ImageContentItemView parent;

    @NonNull
    public final HwImageView postDetailImageContent;

    @NonNull
    public final HwCardView postDetailImageLayout;

    private ImageContentItemViewBinding(@NonNull ImageContentItemView rootView, @NonNull ImageContentItemView parent, @NonNull HwImageView postDetailImageContent, @NonNull HwCardView postDetailImageLayout) {
        this.rootView = rootView;
        this.parent = parent;
        this.postDetailImageContent = postDetailImageContent;
        this.postDetailImageLayout = postDetailImageLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageContentItemView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageContentItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageContentItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToParent false and adds the view itself when z is true, so viewGroup
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.image_content_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ImageContentItemViewBinding bind(@NonNull View view) {
        ImageContentItemView imageContentItemView = (ImageContentItemView) view;
        // id tracks the lookup in progress, so the exception names whichever view was missing
        // first.
        int id = R.id.post_detail_image_content;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (hwImageView != null) {
            id = R.id.post_detail_image_layout;
            HwCardView hwCardView = (HwCardView) ViewBindings.findChildViewById(view, id);
            if (hwCardView != null) {
                return new ImageContentItemViewBinding((ImageContentItemView) view, imageContentItemView, hwImageView, hwCardView);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the int id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
