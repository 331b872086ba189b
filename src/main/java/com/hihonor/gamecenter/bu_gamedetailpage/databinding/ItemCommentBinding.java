/*
 * Wraps the item_comment layout, exposing its ConstraintLayout root and fifteen children as final
 * fields. The children include a FrameLayout, an HnCardAnimLinearLayout, two HwImageViews, a
 * nested ConstraintLayout, a RatingStarItem, a FoldTextView and several HwTextViews. Both inflate
 * overloads inflate the layout detached, optionally attach it to host, then defer to bind, which
 * also serves as the entry point for an existing root. bind resolves the children by id in field
 * declaration order and casts each one to its field type. It constructs the binding only when all
 * fifteen are present; the first null ends the chain, and the exception names that id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.RatingStarItem;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout detailCommentContentLayout;
    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;
    @NonNull
    public final HwImageView ivCommentMore;
    @NonNull
    public final HwImageView ivCommentUserAvatar;
    /**
     * Same instance as rootView, obtained by casting the root rather than by id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutAppCommentRoot;
    /**
     * Unlike layoutAppCommentRoot, this ConstraintLayout is a child found by id and can therefore
     * be reported missing.
     */
    @NonNull
    public final ConstraintLayout layoutCommentUserInfo;
    @NonNull
    public final RatingStarItem rbCommentScoreRatingBar;
    @NonNull
    public final HwTextView tvCommentAppVersion;
    /**
     * Typed as FoldTextView, so the view with id tvCommentContentInfo must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final FoldTextView tvCommentContentInfo;
    @NonNull
    public final HwTextView tvCommentDate;
    @NonNull
    public final HwTextView tvCommentNiceCount;
    @NonNull
    public final HwTextView tvCommentReplyCount;
    @NonNull
    public final HwTextView tvCommentUserName;
    /**
     * Declared with the fully qualified com.hihonor.uikit.hwtextview HwTextView, a different class
     * from the imported phone HwTextView used by the other text fields; the layout's view must
     * match this type for the cast in bind to succeed.
     */
    @NonNull
    public final com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView;
    @NonNull
    public final HwTextView tvGamePlayerPhoneModel;
    @NonNull
    public final HwTextView tvMineTag;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Delegates with a null host and no attachment; the caller is responsible for placing the
     * returned root.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup host, boolean attachToRoot) {
        // Inflating detached keeps the returned View as the comment root; with attachToRoot true
        // the inflater would return host, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_comment, host, false);
        // Requires a non-null host when true, since the root is added to host directly.
        if (attachToRoot) {
            host.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, after every child has been checked for null.
     */
    private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout detailCommentContentLayout, @NonNull HnCardAnimLinearLayout hcalArrow, @NonNull HwImageView ivCommentMore, @NonNull HwImageView ivCommentUserAvatar, @NonNull ConstraintLayout layoutAppCommentRoot, @NonNull ConstraintLayout layoutCommentUserInfo, @NonNull RatingStarItem rbCommentScoreRatingBar, @NonNull HwTextView tvCommentAppVersion, @NonNull FoldTextView tvCommentContentInfo, @NonNull HwTextView tvCommentDate, @NonNull HwTextView tvCommentNiceCount, @NonNull HwTextView tvCommentReplyCount, @NonNull HwTextView tvCommentUserName, @NonNull com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView, @NonNull HwTextView tvGamePlayerPhoneModel, @NonNull HwTextView tvMineTag) {
        this.rootView = rootView;
        this.detailCommentContentLayout = detailCommentContentLayout;
        this.hcalArrow = hcalArrow;
        this.ivCommentMore = ivCommentMore;
        this.ivCommentUserAvatar = ivCommentUserAvatar;
        this.layoutAppCommentRoot = layoutAppCommentRoot;
        this.layoutCommentUserInfo = layoutCommentUserInfo;
        this.rbCommentScoreRatingBar = rbCommentScoreRatingBar;
        this.tvCommentAppVersion = tvCommentAppVersion;
        this.tvCommentContentInfo = tvCommentContentInfo;
        this.tvCommentDate = tvCommentDate;
        this.tvCommentNiceCount = tvCommentNiceCount;
        this.tvCommentReplyCount = tvCommentReplyCount;
        this.tvCommentUserName = tvCommentUserName;
        this.tvExpandView = tvExpandView;
        this.tvGamePlayerPhoneModel = tvGamePlayerPhoneModel;
        this.tvMineTag = tvMineTag;
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // missingId tracks the id currently being resolved; e.g. if the first four lookups succeed
        // and layoutCommentUserInfo is absent, missingId equals R.id.layoutCommentUserInfo when
        // control falls through to the throw.
        int missingId = R.id.detail_comment_content_layout;
        FrameLayout detailCommentContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, missingId);
        if (detailCommentContentLayout != null) {
            missingId = R.id.hcal_arrow;
            HnCardAnimLinearLayout hcalArrow = (HnCardAnimLinearLayout) ViewBindings.findChildViewById(rootView, missingId);
            if (hcalArrow != null) {
                missingId = R.id.ivCommentMore;
                HwImageView ivCommentMore = (HwImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (ivCommentMore != null) {
                    missingId = R.id.ivCommentUserAvatar;
                    HwImageView ivCommentUserAvatar = (HwImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (ivCommentUserAvatar != null) {
                        // The root cast comes after the first four lookups, so a wrong root type
                        // surfaces as ClassCastException only if those four children were found;
                        // otherwise the missing-view exception comes first.
                        ConstraintLayout layoutAppCommentRoot = (ConstraintLayout) rootView;
                        missingId = R.id.layoutCommentUserInfo;
                        ConstraintLayout layoutCommentUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, missingId);
                        if (layoutCommentUserInfo != null) {
                            missingId = R.id.rbCommentScoreRatingBar;
                            RatingStarItem rbCommentScoreRatingBar = (RatingStarItem) ViewBindings.findChildViewById(rootView, missingId);
                            if (rbCommentScoreRatingBar != null) {
                                missingId = R.id.tvCommentAppVersion;
                                HwTextView tvCommentAppVersion = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (tvCommentAppVersion != null) {
                                    missingId = R.id.tvCommentContentInfo;
                                    FoldTextView tvCommentContentInfo = (FoldTextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvCommentContentInfo != null) {
                                        missingId = R.id.tvCommentDate;
                                        HwTextView tvCommentDate = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvCommentDate != null) {
                                            missingId = R.id.tvCommentNiceCount;
                                            HwTextView tvCommentNiceCount = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                            if (tvCommentNiceCount != null) {
                                                missingId = R.id.tvCommentReplyCount;
                                                HwTextView tvCommentReplyCount = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                if (tvCommentReplyCount != null) {
                                                    missingId = R.id.tvCommentUserName;
                                                    HwTextView tvCommentUserName = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                    if (tvCommentUserName != null) {
                                                        missingId = R.id.tvExpandView;
                                                        // Cast to the fully qualified HwTextView to match
                                                        // tvExpandView's declared type, not the imported one
                                                        // used elsewhere in this method.
                                                        com.hihonor.uikit.hwtextview.widget.HwTextView tvExpandView = (com.hihonor.uikit.hwtextview.widget.HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                        if (tvExpandView != null) {
                                                            missingId = R.id.tvGamePlayerPhoneModel;
                                                            HwTextView tvGamePlayerPhoneModel = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvGamePlayerPhoneModel != null) {
                                                                missingId = R.id.tvMineTag;
                                                                HwTextView tvMineTag = (HwTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                                if (tvMineTag != null) {
                                                                    // Arguments follow the constructor order: the root
                                                                    // is passed first as rootView and again as
                                                                    // layoutAppCommentRoot.
                                                                    return new ItemCommentBinding(layoutAppCommentRoot, detailCommentContentLayout, hcalArrow, ivCommentMore, ivCommentUserAvatar, layoutAppCommentRoot, layoutCommentUserInfo, rbCommentScoreRatingBar, tvCommentAppVersion, tvCommentContentInfo, tvCommentDate, tvCommentNiceCount, tvCommentReplyCount, tvCommentUserName, tvExpandView, tvGamePlayerPhoneModel, tvMineTag);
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
        // The message uses the full resource name of missingId; a missing tvMineTag, the last
        // lookup, is reported only after all fourteen earlier children have resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
