/*
 * Binds the logged-in VIP info header layout to typed fields. inflate builds the tree and hands it
 * to bind, which looks up ten required children by ID in a fixed order. bind then passes them to
 * the private constructor together with the root cast to ConstraintLayout. The first missing child
 * ends the chain with a NullPointerException naming that resource. The same root object fills both
 * rootView and userInfoView.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewVipInfoLoggedHeadBinding implements ViewBinding {
    @NonNull
    public final HwImageView icNext;
    @NonNull
    public final HwImageView ivVipLevel;
    @NonNull
    public final HwProgressBar progressBar;
    @NonNull
    public final GCRatingBar ratingBar;
    /**
     * Returned by getRoot. It is the view given to bind, the same object as userInfoView.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HwTextView tvContent;
    @NonNull
    public final HwTextView tvGrowthValue;
    @NonNull
    public final HwTextView tvLevelName;
    @NonNull
    public final HwTextView tvUpgradeRemind;
    @NonNull
    public final HwImageView tvVipLevelLogo;
    @NonNull
    public final HwTextView tvVipName;
    /**
     * Not looked up by ID; bind passes the root view here, so userInfoView == getRoot().
     */
    @NonNull
    public final ConstraintLayout userInfoView;

    @NonNull
    public static ViewVipInfoLoggedHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root comes back detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVipInfoLoggedHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the returned View is the layout root, which bind
        // casts to ConstraintLayout. Attaching, if requested, happens below.
        View inflate = layoutInflater.inflate(R.layout.view_vip_info_logged_head, viewGroup, false);
        // When z is true, a null viewGroup makes addView throw; with z false, viewGroup only
        // supplies layout params.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters run root first, then children in lookup order, with the root repeated as the last
     * argument.
     */
    private ViewVipInfoLoggedHeadBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwImageView hwImageView, @NonNull HwImageView hwImageView2, @NonNull HwProgressBar hwProgressBar, @NonNull GCRatingBar gCRatingBar, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull HwTextView hwTextView3, @NonNull HwTextView hwTextView4, @NonNull HwImageView hwImageView3, @NonNull HwTextView hwTextView5, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.icNext = hwImageView;
        this.ivVipLevel = hwImageView2;
        this.progressBar = hwProgressBar;
        this.ratingBar = gCRatingBar;
        this.tvContent = hwTextView;
        this.tvGrowthValue = hwTextView2;
        this.tvLevelName = hwTextView3;
        this.tvUpgradeRemind = hwTextView4;
        this.tvVipLevelLogo = hwImageView3;
        this.tvVipName = hwTextView5;
        this.userInfoView = constraintLayout2;
    }

    @NonNull
    public static ViewVipInfoLoggedHeadBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that it names the child that failed. For example,
        // if rating_bar is missing, the first three lookups succeed, id stays R.id.rating_bar, and
        // the exception names that resource.
        int id = R.id.ic_next;
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, id);
        if (hwImageView != null) {
            id = R.id.iv_vip_level;
            HwImageView hwImageView2 = (HwImageView) ViewBindings.findChildViewById(view, id);
            if (hwImageView2 != null) {
                id = R.id.progress_bar;
                HwProgressBar hwProgressBar = (HwProgressBar) ViewBindings.findChildViewById(view, id);
                if (hwProgressBar != null) {
                    id = R.id.rating_bar;
                    GCRatingBar gCRatingBar = (GCRatingBar) ViewBindings.findChildViewById(view, id);
                    if (gCRatingBar != null) {
                        id = R.id.tv_content;
                        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
                        if (hwTextView != null) {
                            id = R.id.tv_growth_value;
                            HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, id);
                            if (hwTextView2 != null) {
                                id = R.id.tv_level_name;
                                HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                if (hwTextView3 != null) {
                                    id = R.id.tv_upgrade_remind;
                                    HwTextView hwTextView4 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                    if (hwTextView4 != null) {
                                        id = R.id.tv_vip_level_logo;
                                        HwImageView hwImageView3 = (HwImageView) ViewBindings.findChildViewById(view, id);
                                        if (hwImageView3 != null) {
                                            id = R.id.tv_vip_name;
                                            HwTextView hwTextView5 = (HwTextView) ViewBindings.findChildViewById(view, id);
                                            if (hwTextView5 != null) {
                                                // The cast throws ClassCastException if the view
                                                // passed to bind is not a ConstraintLayout, even
                                                // when every child was found.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                return new ViewVipInfoLoggedHeadBinding(constraintLayout, hwImageView, hwImageView2, hwProgressBar, gCRatingBar, hwTextView, hwTextView2, hwTextView3, hwTextView4, hwImageView3, hwTextView5, constraintLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the held ID into its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
