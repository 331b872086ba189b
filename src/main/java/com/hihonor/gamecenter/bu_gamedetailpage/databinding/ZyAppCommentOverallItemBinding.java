/*
 * Gives typed access to the twenty-three child views of the comment overall item layout, plus its
 * ConstraintLayout root. Callers get an instance from either inflate factory, both of which end in
 * bind, or by calling bind on a view they inflated themselves. bind finds every child by id in one
 * fixed order, nesting one check per view, and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that was missing. Once
 * built, the fields never change, so a binding stays tied to the one view tree it was made from.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_base.view.QuickStarsScoreView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.RatingStarItem;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyAppCommentOverallItemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the view given to bind, cast rather than
     * found by id, so no separate lookup can miss it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout detailCommentContentLayout;

    /**
     * Typed as the card-animation linear layout from the uikit card view package; bind casts the
     * found view to this exact class.
     */
    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;

    @NonNull
    public final HwImageView ivUserCommentArrow;

    @NonNull
    public final LinearLayout layoutAverageScoreNum;

    /**
     * The five RatingStarItem fields are separate views with ids layoutRatingStar1 through
     * layoutRatingStar5, each found on its own. bind requires all five, so a layout variant
     * lacking any one of them cannot be bound.
     */
    @NonNull
    public final RatingStarItem layoutRatingStar1;

    @NonNull
    public final RatingStarItem layoutRatingStar2;

    @NonNull
    public final RatingStarItem layoutRatingStar3;

    @NonNull
    public final RatingStarItem layoutRatingStar4;

    @NonNull
    public final RatingStarItem layoutRatingStar5;

    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final RelativeLayout layoutUserComment;

    @NonNull
    public final LinearLayout llOverall;

    /**
     * Declared as ConstraintLayout, and bind casts the found view to this type. If the layout
     * element changes type, this field must change with it, or binding throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llQuickScore;

    @NonNull
    public final HwTextView quickStartScoreTip;

    /**
     * Found and cast like the other children; its class comes from the bu_base view package rather
     * than the uikit widgets.
     */
    @NonNull
    public final QuickStarsScoreView quickStartScoreView;

    @NonNull
    public final FoldTextView tvCommentContentInfo;

    @NonNull
    public final HwTextView tvDeveloperSayLabel;

    /**
     * Uses the HwTextView from the uikit hwtextview package, fully qualified because the imported
     * HwTextView is the phone uikit class of the same simple name. The two types are distinct, so
     * the layout element must match this one.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView;

    @NonNull
    public final HwTextView tvUserCommentMore;

    @NonNull
    public final HwTextView tvUserCommentTitle;

    /**
     * Held as a plain View, so bind performs no cast and any view type in the layout satisfies it.
     */
    @NonNull
    public final View viewDivideLine;

    @NonNull
    public final HwTextView zyAppAverageScoreNum;

    @NonNull
    public final HwTextView zyAppCommentUserNum;

    @NonNull
    public static ZyAppCommentOverallItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach: the root gets no parent-derived layout params and is returned
        // detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyAppCommentOverallItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout params; attach is false so inflate returns the new
        // root itself, which bind needs. attachToParent true then adds the root to viewGroup
        // explicitly, so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.zy_app_comment_overall_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ZyAppCommentOverallItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout detailCommentContentLayout, @NonNull HnCardAnimLinearLayout hcalArrow, @NonNull HwImageView ivUserCommentArrow, @NonNull LinearLayout layoutAverageScoreNum, @NonNull RatingStarItem layoutRatingStar1, @NonNull RatingStarItem layoutRatingStar2, @NonNull RatingStarItem layoutRatingStar3, @NonNull RatingStarItem layoutRatingStar4, @NonNull RatingStarItem layoutRatingStar5, @NonNull LinearLayout layoutScore, @NonNull RelativeLayout layoutUserComment, @NonNull LinearLayout llOverall, @NonNull ConstraintLayout llQuickScore, @NonNull HwTextView quickStartScoreTip, @NonNull QuickStarsScoreView quickStartScoreView, @NonNull FoldTextView tvCommentContentInfo, @NonNull HwTextView tvDeveloperSayLabel, @NonNull com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView, @NonNull HwTextView tvUserCommentMore, @NonNull HwTextView tvUserCommentTitle, @NonNull View viewDivideLine, @NonNull HwTextView zyAppAverageScoreNum, @NonNull HwTextView zyAppCommentUserNum) {
        this.rootView = rootView;
        this.detailCommentContentLayout = detailCommentContentLayout;
        this.hcalArrow = hcalArrow;
        this.ivUserCommentArrow = ivUserCommentArrow;
        this.layoutAverageScoreNum = layoutAverageScoreNum;
        this.layoutRatingStar1 = layoutRatingStar1;
        this.layoutRatingStar2 = layoutRatingStar2;
        this.layoutRatingStar3 = layoutRatingStar3;
        this.layoutRatingStar4 = layoutRatingStar4;
        this.layoutRatingStar5 = layoutRatingStar5;
        this.layoutScore = layoutScore;
        this.layoutUserComment = layoutUserComment;
        this.llOverall = llOverall;
        this.llQuickScore = llQuickScore;
        this.quickStartScoreTip = quickStartScoreTip;
        this.quickStartScoreView = quickStartScoreView;
        this.tvCommentContentInfo = tvCommentContentInfo;
        this.tvDeveloperSayLabel = tvDeveloperSayLabel;
        this.tvExpandView = tvExpandView;
        this.tvUserCommentMore = tvUserCommentMore;
        this.tvUserCommentTitle = tvUserCommentTitle;
        this.viewDivideLine = viewDivideLine;
        this.zyAppAverageScoreNum = zyAppAverageScoreNum;
        this.zyAppCommentUserNum = zyAppCommentUserNum;
    }

    @NonNull
    public static ZyAppCommentOverallItemBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so when a check fails the throw at the end still
        // holds that id. If tvExpandView were absent, all earlier lookups would pass and the
        // message would name R.id.tvExpandView. Lookups search the descendants of view, not view
        // itself.
        int id = R.id.detail_comment_content_layout;
        FrameLayout detailCommentContentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (detailCommentContentLayout != null) {
            id = R.id.hcal_arrow;
            HnCardAnimLinearLayout hcalArrow = (HnCardAnimLinearLayout) ViewBindings.findChildViewById(view, id);
            if (hcalArrow != null) {
                id = R.id.ivUserCommentArrow;
                HwImageView ivUserCommentArrow = (HwImageView) ViewBindings.findChildViewById(view, id);
                if (ivUserCommentArrow != null) {
                    id = R.id.layoutAverageScoreNum;
                    LinearLayout layoutAverageScoreNum = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutAverageScoreNum != null) {
                        id = R.id.layoutRatingStar1;
                        RatingStarItem layoutRatingStar1 = (RatingStarItem) ViewBindings.findChildViewById(view, id);
                        if (layoutRatingStar1 != null) {
                            id = R.id.layoutRatingStar2;
                            RatingStarItem layoutRatingStar2 = (RatingStarItem) ViewBindings.findChildViewById(view, id);
                            if (layoutRatingStar2 != null) {
                                id = R.id.layoutRatingStar3;
                                RatingStarItem layoutRatingStar3 = (RatingStarItem) ViewBindings.findChildViewById(view, id);
                                if (layoutRatingStar3 != null) {
                                    id = R.id.layoutRatingStar4;
                                    RatingStarItem layoutRatingStar4 = (RatingStarItem) ViewBindings.findChildViewById(view, id);
                                    if (layoutRatingStar4 != null) {
                                        id = R.id.layoutRatingStar5;
                                        RatingStarItem layoutRatingStar5 = (RatingStarItem) ViewBindings.findChildViewById(view, id);
                                        if (layoutRatingStar5 != null) {
                                            id = R.id.layoutScore;
                                            LinearLayout layoutScore = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (layoutScore != null) {
                                                id = R.id.layoutUserComment;
                                                RelativeLayout layoutUserComment = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (layoutUserComment != null) {
                                                    id = R.id.ll_overall;
                                                    LinearLayout llOverall = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (llOverall != null) {
                                                        id = R.id.ll_quick_score;
                                                        ConstraintLayout llQuickScore = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (llQuickScore != null) {
                                                            id = R.id.quick_start_score_tip;
                                                            HwTextView quickStartScoreTip = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                            if (quickStartScoreTip != null) {
                                                                id = R.id.quick_start_score_view;
                                                                QuickStarsScoreView quickStartScoreView = (QuickStarsScoreView) ViewBindings.findChildViewById(view, id);
                                                                if (quickStartScoreView != null) {
                                                                    id = R.id.tvCommentContentInfo;
                                                                    FoldTextView tvCommentContentInfo = (FoldTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvCommentContentInfo != null) {
                                                                        id = R.id.tvDeveloperSayLabel;
                                                                        HwTextView tvDeveloperSayLabel = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvDeveloperSayLabel != null) {
                                                                            id = R.id.tvExpandView;
                                                                            // Cast to the uikit HwTextView, not the phone one
                                                                            // used by the neighbouring text views. A layout that
                                                                            // declares the other class here would fail this
                                                                            // cast.
                                                                            com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView = (com.hihonor.uikit.hwtextview.widget.HwTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvExpandView != null) {
                                                                                id = R.id.tvUserCommentMore;
                                                                                HwTextView tvUserCommentMore = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvUserCommentMore != null) {
                                                                                    id = R.id.tvUserCommentTitle;
                                                                                    HwTextView tvUserCommentTitle = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvUserCommentTitle != null) {
                                                                                        id = R.id.viewDivideLine;
                                                                                        View viewDivideLine = ViewBindings.findChildViewById(view, id);
                                                                                        if (viewDivideLine != null) {
                                                                                            id = R.id.zy_app_average_score_num;
                                                                                            HwTextView zyAppAverageScoreNum = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (zyAppAverageScoreNum != null) {
                                                                                                id = R.id.zy_app_comment_user_num;
                                                                                                HwTextView zyAppCommentUserNum = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (zyAppCommentUserNum != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The root is the passed view cast to
                                                                                                    // ConstraintLayout, so a layout whose root is
                                                                                                    // another type fails here with ClassCastException
                                                                                                    // rather than the NullPointerException below.
                                                                                                    return new ZyAppCommentOverallItemBinding((ConstraintLayout) view, detailCommentContentLayout, hcalArrow, ivUserCommentArrow, layoutAverageScoreNum, layoutRatingStar1, layoutRatingStar2, layoutRatingStar3, layoutRatingStar4, layoutRatingStar5, layoutScore, layoutUserComment, llOverall, llQuickScore, quickStartScoreTip, quickStartScoreView, tvCommentContentInfo, tvDeveloperSayLabel, tvExpandView, tvUserCommentMore, tvUserCommentTitle, viewDivideLine, zyAppAverageScoreNum, zyAppCommentUserNum);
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
        }
        // Only the first missing view in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
