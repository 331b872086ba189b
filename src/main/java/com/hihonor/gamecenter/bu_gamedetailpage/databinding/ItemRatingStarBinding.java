/*
 * Binds the rating-star item layout by resolving five star image views and a progress bar by id
 * under a given view and holding them in final fields. inflate adds the layout's views straight
 * into a supplied parent and then binds that same parent, so getRoot returns the parent and not a
 * view the layout created itself. bind either returns a binding with every view found or throws.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public final class ItemRatingStarBinding implements ViewBinding {

    /**
     * This is the view given to bind; after inflate it is the caller's parent container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final HwImageView ivRatingStar1;

    @NonNull
    public final HwImageView ivRatingStar2;

    @NonNull
    public final HwImageView ivRatingStar3;

    @NonNull
    public final HwImageView ivRatingStar4;

    @NonNull
    public final HwImageView ivRatingStar5;

    @NonNull
    public final HwProgressBar pbAppScorePercentLevel;

    /**
     * Private so that instances come only from bind, which passes a non-null value for every
     * argument.
     */
    private ItemRatingStarBinding(@NonNull View rootView, @NonNull HwImageView ivRatingStar1, @NonNull HwImageView ivRatingStar2, @NonNull HwImageView ivRatingStar3, @NonNull HwImageView ivRatingStar4, @NonNull HwImageView ivRatingStar5, @NonNull HwProgressBar pbAppScorePercentLevel) {
        this.rootView = rootView;
        this.ivRatingStar1 = ivRatingStar1;
        this.ivRatingStar2 = ivRatingStar2;
        this.ivRatingStar3 = ivRatingStar3;
        this.ivRatingStar4 = ivRatingStar4;
        this.ivRatingStar5 = ivRatingStar5;
        this.pbAppScorePercentLevel = pbAppScorePercentLevel;
    }

    @NonNull
    public static ItemRatingStarBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, used for the error message if it is missing
        int id = R.id.ivRatingStar1;
        // Lookups run in a fixed order, and each nested branch goes on only if the previous view
        // was found, so the first missing view stops the chain with id still set to it.
        HwImageView ivRatingStar1 = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (ivRatingStar1 != null) {
            id = R.id.ivRatingStar2;
            HwImageView ivRatingStar2 = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (ivRatingStar2 != null) {
                id = R.id.ivRatingStar3;
                HwImageView ivRatingStar3 = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (ivRatingStar3 != null) {
                    id = R.id.ivRatingStar4;
                    HwImageView ivRatingStar4 = (HwImageView) ViewBindings.findChildViewById(view, id);
                    if (ivRatingStar4 != null) {
                        id = R.id.ivRatingStar5;
                        HwImageView ivRatingStar5 = (HwImageView) ViewBindings.findChildViewById(view, id);
                        if (ivRatingStar5 != null) {
                            id = R.id.pbAppScorePercentLevel;
                            HwProgressBar pbAppScorePercentLevel = (HwProgressBar) ViewBindings.findChildViewById(view, id);
                            if (pbAppScorePercentLevel != null) {
                                return new ItemRatingStarBinding(view, ivRatingStar1, ivRatingStar2, ivRatingStar3, ivRatingStar4, ivRatingStar5, pbAppScorePercentLevel);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if star images 1 and 2 exist but star
        // 3 does not, id still holds R.id.ivRatingStar3 and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRatingStarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout's views are put directly into it; a null parent
        // throws NullPointerException with the message parent and nothing is inflated.
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to
            // viewGroup, so bind below finds them among the parent's descendants.
            layoutInflater.inflate(R.layout.item_rating_star, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
