/*
 * Holds typed references to the views of the item_child_welfare_activity layout. That layout has a
 * ConstraintLayout root with a gift icon, a clickable cover image inside a rounded container, a
 * shadow view, and name and description texts. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view to bind
 * directly. bind looks up each required child by ID in a fixed order and builds the holder only
 * when all of them are found; otherwise it throws, naming the first missing ID. The fields are
 * final and set once, so one holder stays tied to one view tree.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildWelfareActivityBinding implements ViewBinding {
    /**
     * Same object as clRootView; getRoot returns it so callers can attach or reuse the whole item
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root itself, cast in bind, and not a separate child view found by lookup.
     */
    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final HwImageView ivGiftIcon;

    @NonNull
    public final ClickImageView ivImageCover;

    @NonNull
    public final RoundedConstraintLayout roundedViewImg;

    @NonNull
    public final HwTextView tvWelfareDesc;

    @NonNull
    public final HwTextView tvWelfareName;

    @NonNull
    public final View viewImageShadow;

    private ItemChildWelfareActivityBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRootView, @NonNull HwImageView ivGiftIcon,
        @NonNull ClickImageView ivImageCover, @NonNull RoundedConstraintLayout roundedViewImg,
        @NonNull HwTextView tvWelfareDesc, @NonNull HwTextView tvWelfareName,
        @NonNull View viewImageShadow) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.ivGiftIcon = ivGiftIcon;
        this.ivImageCover = ivImageCover;
        this.roundedViewImg = roundedViewImg;
        this.tvWelfareDesc = tvWelfareDesc;
        this.tvWelfareName = tvWelfareName;
        this.viewImageShadow = viewImageShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes from XML are not applied until
     * the caller adds it to a container.
     */
    @NonNull
    public static ItemChildWelfareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildWelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build matching layout parameters, and attaching is done
        // below by hand so the root is added once. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_child_welfare_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildWelfareActivityBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any
        // child lookup.
        ConstraintLayout clRootView = (ConstraintLayout) rootView;

        // id always holds the ID being looked up, so after a break it names the view that was not
        // found. For example, if only the cover image is missing, id is R.id.iv_image_cover when
        // the block exits.
        int id = R.id.iv_gift_icon;
        // Each failed lookup breaks out of this block to the throw below and skips the
        // constructor; the method returns only when all six children exist.
        missingId: {
            // The lookup searches the root's descendants, and the result is assigned to the
            // declared type. A view of another class with this ID would therefore fail with
            // ClassCastException.
            HwImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_image_cover;
            ClickImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
            if (ivImageCover == null) {
                break missingId;
            }

            id = R.id.rounded_view_img;
            RoundedConstraintLayout roundedViewImg = ViewBindings.findChildViewById(rootView, id);
            if (roundedViewImg == null) {
                break missingId;
            }

            id = R.id.tv_welfare_desc;
            HwTextView tvWelfareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareDesc == null) {
                break missingId;
            }

            id = R.id.tv_welfare_name;
            HwTextView tvWelfareName = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareName == null) {
                break missingId;
            }

            id = R.id.view_image_shadow;
            View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewImageShadow == null) {
                break missingId;
            }

            return new ItemChildWelfareActivityBinding((ConstraintLayout) rootView, clRootView,
                ivGiftIcon, ivImageCover, roundedViewImg, tvWelfareDesc, tvWelfareName,
                viewImageShadow);
        }
        // Reached only through a break; turns the numeric ID into its resource name so the message
        // is readable.
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
