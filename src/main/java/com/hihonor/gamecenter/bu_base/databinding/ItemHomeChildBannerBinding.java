/*
 * Binds the item_home_child_banner layout, whose RoundedConstraintLayout root holds a single
 * ClickImageView for the banner image. inflate parses the layout detached, adds the root to the
 * parent only on request, and hands it to bind. bind requires iv_banner_img and returns a holder
 * for it, or throws a NullPointerException naming the id when it is absent.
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

public final class ItemHomeChildBannerBinding implements ViewBinding {
    @NonNull
    private final RoundedConstraintLayout rootView;

    @NonNull
    public final ClickImageView ivBannerImg;

    @NonNull
    public static ItemHomeChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeChildBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind; parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.item_home_child_banner, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeChildBannerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the single error path below.
        missingId: {
            id = R.id.iv_banner_img;
            ClickImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerImg == null) {
                break missingId;
            }

            // The cast requires the root to be a RoundedConstraintLayout.
            return new ItemHomeChildBannerBinding((RoundedConstraintLayout) rootView, ivBannerImg);
        }
        // The message carries the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemHomeChildBannerBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull ClickImageView ivBannerImg) {
        this.rootView = rootView;
        this.ivBannerImg = ivBannerImg;
    }
}
