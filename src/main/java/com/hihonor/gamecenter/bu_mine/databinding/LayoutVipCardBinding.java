/*
 * Wraps the VIP card layout in an object with one final field per required view, all filled in a
 * single pass by bind. Both inflate overloads create the layout and hand its root to bind. bind
 * casts the root to RoundedConstraintLayout, looks up the remaining views by id, and throws if any
 * is absent, so a returned instance never holds a null view.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutVipCardBinding implements ViewBinding {

    @NonNull
    public final HwImageView bgLogo;

    @NonNull
    public final RoundedConstraintLayout container;

    @NonNull
    public final HwImageView ivVip;

    @NonNull
    public final GCRatingBar ratingBar;

    @NonNull
    public final HwTextView tvSubtitle;

    @NonNull
    public final HwTextView tvTitle;

    /**
     * Holds the same object as container, which getRoot returns with its concrete type.
     */
    @NonNull
    private final RoundedConstraintLayout rootView;

    private LayoutVipCardBinding(@NonNull RoundedConstraintLayout rootView,
            @NonNull HwImageView bgLogo, @NonNull RoundedConstraintLayout container,
            @NonNull HwImageView ivVip, @NonNull GCRatingBar ratingBar,
            @NonNull HwTextView tvSubtitle, @NonNull HwTextView tvTitle) {
        this.rootView = rootView;
        this.bgLogo = bgLogo;
        this.container = container;
        this.ivVip = ivVip;
        this.ratingBar = ratingBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so passing parent only supplies layout params. The
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_vip_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipCardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it names the view that was not
        // found. The first missing view in the order below is the one reported.
        missingId: {
            id = R.id.bg_logo;
            HwImageView bgLogo = ViewBindings.findChildViewById(rootView, id);
            if (bgLogo == null) {
                break missingId;
            }

            // The root is this container, so no lookup is done for it, and a root of another type
            // throws ClassCastException.
            RoundedConstraintLayout container = (RoundedConstraintLayout) rootView;

            id = R.id.iv_vip;
            HwImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            // The result is assigned to a GCRatingBar, so a view of an unrelated type under this
            // id fails with a ClassCastException.
            GCRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            HwTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            HwTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutVipCardBinding((RoundedConstraintLayout) rootView, bgLogo, container,
                    ivVip, ratingBar, tvSubtitle, tvTitle);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
