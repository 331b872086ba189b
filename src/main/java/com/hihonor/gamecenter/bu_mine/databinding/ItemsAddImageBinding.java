/*
 * Inflates or wraps the items_add_image layout and holds its root RelativeLayout plus five child
 * views found by ID; rlImageContainer is the root itself. inflate builds the tree and passes it to
 * bind, which resolves the children in a fixed order and throws on the first one missing.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemsAddImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flCoverPicture;

    @NonNull
    public final FrameLayout flCoverPictureReload;

    @NonNull
    public final HwImageView ivDel;

    @NonNull
    public final HwImageView ivImage;

    @NonNull
    public final HwProgressBar ivLoadingPicture;

    @NonNull
    public final RelativeLayout rlImageContainer;

    /**
     * Same object as rlImageContainer, because bind hands the one root view to both constructor
     * parameters.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ItemsAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemsAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own root view.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.items_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemsAddImageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCoverPicture, @NonNull FrameLayout flCoverPictureReload, @NonNull HwImageView ivDel, @NonNull HwImageView ivImage, @NonNull HwProgressBar ivLoadingPicture, @NonNull RelativeLayout rlImageContainer) {
        this.rootView = rootView;
        this.flCoverPicture = flCoverPicture;
        this.flCoverPictureReload = flCoverPictureReload;
        this.ivDel = ivDel;
        this.ivImage = ivImage;
        this.ivLoadingPicture = ivLoadingPicture;
        this.rlImageContainer = rlImageContainer;
    }

    @NonNull
    public static ItemsAddImageBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the failing one is reported. For example, with
        // fl_cover_picture, fl_cover_picture_reload and iv_del present but iv_image absent, the
        // fourth check fails and the message names iv_image.
        int id = R.id.fl_cover_picture;
        FrameLayout flCoverPicture = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flCoverPicture != null) {
            id = R.id.fl_cover_picture_reload;
            FrameLayout flCoverPictureReload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCoverPictureReload != null) {
                id = R.id.iv_del;
                HwImageView ivDel = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDel != null) {
                    id = R.id.iv_image;
                    HwImageView ivImage = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivImage != null) {
                        id = R.id.iv_loading_picture;
                        HwProgressBar ivLoadingPicture = (HwProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (ivLoadingPicture != null) {
                            // Not looked up: the root itself serves as this container, and the
                            // cast throws ClassCastException if the view passed to bind is not a
                            // RelativeLayout.
                            RelativeLayout rlImageContainer = (RelativeLayout) rootView;
                            return new ItemsAddImageBinding((RelativeLayout) rootView, flCoverPicture, flCoverPictureReload, ivDel, ivImage, ivLoadingPicture, rlImageContainer);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of the ID
        // held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
