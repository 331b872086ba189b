/*
 * Wraps the VIP header item layout, giving typed access to its two guidelines, Lottie animation
 * view, lightning view, progress bar, nested header layout, four text views and rating bar.
 * inflate turns the layout into views and passes the root to bind, which looks up all eleven
 * children by id in a fixed order. The holder is built only when every child exists; the first
 * missing one ends the search and is reported by resource name through a NullPointerException. The
 * root is kept only as rootView, while rlHeader is a separate child found by id.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.base_ui.view.LightningView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemVipHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline h1;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final LightningView lvLightningView;
    @NonNull
    public final HwProgressBar progress;
    @NonNull
    public final ConstraintLayout rlHeader;
    @NonNull
    public final HwTextView tvContent;
    @NonNull
    public final HwTextView tvLock;
    @NonNull
    public final HwTextView tvVipGradle;
    @NonNull
    public final HwTextView tvVipName;
    @NonNull
    public final Guideline v1;
    @NonNull
    public final GCRatingBar zyAppCommentEditRatingBar;

    @NonNull
    public static ItemVipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the returned view the
        // layout root in both cases; the parent only supplies layout params, and attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_vip_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup leave the nested checks with id still set to
        // the failing view, without a separate flag.
        missingId: {
            // Order matters only for which id gets reported: lookups run top to bottom and the
            // first null wins. For example, if h1 and lottieAnimationView exist but
            // lv_LightningView does not, id ends as R.id.lv_LightningView and no later view is
            // searched.
            id = R.id.h1;
            Guideline h1 = ViewBindings.findChildViewById(rootView, id);
            if (h1 != null) {
                id = R.id.lottieAnimationView;
                LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
                if (lottieAnimationView != null) {
                    id = R.id.lv_LightningView;
                    LightningView lvLightningView = ViewBindings.findChildViewById(rootView, id);
                    if (lvLightningView != null) {
                        id = R.id.progress;
                        HwProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.rl_header;
                            ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
                            if (rlHeader != null) {
                                id = R.id.tv_content;
                                HwTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                if (tvContent != null) {
                                    id = R.id.tv_lock;
                                    HwTextView tvLock = ViewBindings.findChildViewById(rootView, id);
                                    if (tvLock != null) {
                                        id = R.id.tv_vip_gradle;
                                        HwTextView tvVipGradle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvVipGradle != null) {
                                            id = R.id.tv_vip_name;
                                            HwTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvVipName != null) {
                                                id = R.id.v1;
                                                Guideline v1 = ViewBindings.findChildViewById(rootView, id);
                                                if (v1 != null) {
                                                    id = R.id.zy_app_comment_edit_rating_bar;
                                                    // The last lookup; only its success reaches the
                                                    // constructor call below.
                                                    GCRatingBar zyAppCommentEditRatingBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (zyAppCommentEditRatingBar != null) {
                                                        // The root is cast here, so a root that is not a
                                                        // ConstraintLayout throws ClassCastException even
                                                        // after every child was found.
                                                        return new ItemVipHeaderBinding((ConstraintLayout) rootView
                                                                        , h1
                                                                        , lottieAnimationView
                                                                        , lvLightningView
                                                                        , progress
                                                                        , rlHeader
                                                                        , tvContent
                                                                        , tvLock
                                                                        , tvVipGradle
                                                                        , tvVipName
                                                                        , v1
                                                                        , zyAppCommentEditRatingBar);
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
            }
            // Reached only after a lookup returned null, since the innermost branch returns.
            break missingId;
        }

        // The id stored just before the failed lookup is turned into its full resource name for
        // the message; an id with no resource entry makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ItemVipHeaderBinding(@NonNull ConstraintLayout rootView
            , @NonNull Guideline h1
            , @NonNull LottieAnimationView lottieAnimationView
            , @NonNull LightningView lvLightningView
            , @NonNull HwProgressBar progress
            , @NonNull ConstraintLayout rlHeader
            , @NonNull HwTextView tvContent
            , @NonNull HwTextView tvLock
            , @NonNull HwTextView tvVipGradle
            , @NonNull HwTextView tvVipName
            , @NonNull Guideline v1
            , @NonNull GCRatingBar zyAppCommentEditRatingBar
    ) {
        this.rootView = rootView;
        this.h1 = h1;
        this.lottieAnimationView = lottieAnimationView;
        this.lvLightningView = lvLightningView;
        this.progress = progress;
        this.rlHeader = rlHeader;
        this.tvContent = tvContent;
        this.tvLock = tvLock;
        this.tvVipGradle = tvVipGradle;
        this.tvVipName = tvVipName;
        this.v1 = v1;
        this.zyAppCommentEditRatingBar = zyAppCommentEditRatingBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The root of the inflated layout, exactly as it was handed to bind.
        return rootView;
    }

}
