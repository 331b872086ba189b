/*
 * Binds the item_home_child_banner_inside layout, which has a RoundedConstraintLayout root and one
 * required ClickImageView, iv_banner_img. inflate parses the layout without attaching, adds the
 * root to the parent if asked, and passes it to bind. bind either returns a holder with the root
 * and image fields set once, or throws a NullPointerException with the resource name of the
 * missing view.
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

public final class ItemHomeChildBannerInsideBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final ClickImageView ivBannerImg;

    @NonNull
    public static ItemHomeChildBannerInsideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the returned root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeChildBannerInsideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated root itself comes back and is handed to bind;
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.item_home_child_banner_inside, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeChildBannerInsideBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block sends a failed lookup to the error path with id
        // still set.
        missingId: {
            id = R.id.iv_banner_img;
            ClickImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerImg == null) {
                break missingId;
            }

            // The root must be a RoundedConstraintLayout or this cast throws ClassCastException.
            return new ItemHomeChildBannerInsideBinding((RoundedConstraintLayout) rootView,
                    ivBannerImg);
        }
        // Turns the missing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemHomeChildBannerInsideBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull ClickImageView ivBannerImg) {
        this.rootView = rootView;
        this.ivBannerImg = ivBannerImg;
    }
}
