/*
 * Binds the item_comm_child_banner layout, whose root is a RoundedConstraintLayout containing one
 * required ClickImageView banner image. inflate creates the tree and delegates to bind. bind
 * returns a holder only if the image is found and otherwise throws, naming its ID.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;

public final class ItemCommChildBannerBinding implements ViewBinding {
    /**
     * Typed as RoundedConstraintLayout, so getRoot gives callers that type without a cast.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final ClickImageView ivBannerImg;

    private ItemCommChildBannerBinding(@NonNull RoundedConstraintLayout rootView,
        @NonNull ClickImageView ivBannerImg) {
        this.rootView = rootView;
        this.ivBannerImg = ivBannerImg;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommChildBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Needs a non-null parent when attachToParent is true; the parent also provides layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.item_comm_child_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommChildBannerBinding bind(@NonNull View rootView) {
        int id = R.id.iv_banner_img;
        missingId: {
            ClickImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerImg == null) {
                break missingId;
            }

            // The root cast happens only after the image is found, so a missing image is reported
            // before a wrong root type.
            return new ItemCommChildBannerBinding((RoundedConstraintLayout) rootView, ivBannerImg);
        }
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
