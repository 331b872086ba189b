/*
 * Holds typed references to the views of the item_reply_comment layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands the new root to
 * bind. bind casts the root to ConstraintLayout, resolves each required child id in a fixed order
 * and builds the binding through the private constructor. A missing child stops the search there
 * and raises a NullPointerException naming that id, so a binding object exists only when every
 * listed view was found. The root also serves as clLayoutComment, so those two fields point at one
 * object.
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

/**
 * The Reply Comment Item Binding.
 *
 */
public final class ItemReplyCommentBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value getRoot returns; bind stores the same instance
     * here and in clLayoutComment.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it by casting the root view, so if the layout's root stops
     * being a ConstraintLayout, bind fails with a ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final ConstraintLayout clLayoutComment;

    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;

    @NonNull
    public final ConstraintLayout itemReplyCommentClUserInfo;

    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView itemReplyCommentIvMore;

    @NonNull
    public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView itemReplyCommentIvUserAvatar;

    @NonNull
    public final RatingStarItem itemReplyCommentRatingbar;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvDeviceAndDate;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvNiceCount;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvPoorCount;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvReplyCount;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvUserName;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView itemReplyCommentTvVersion;

    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView openOrFoldTv;

    @NonNull
    public final FoldTextView replyCommentTvContent;

    @NonNull
    public final FrameLayout replyCommentTvContentLayout;

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     *
     * @return ItemReplyCommentBinding
     */
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false mean the root gets no layout params derived from a container and
        // is not added anywhere; the caller must place getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * getRoot.
     *
     * @return ConstraintLayout
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Same object as clLayoutComment; this is the view a caller attaches when it inflated
        // without a parent.
        return rootView;
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param attachToParent attachToParent
     *
     * @return ItemReplyCommentBinding
     */
    @NonNull
    public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing attachToRoot as false keeps the returned view as the layout's own root rather
        // than the parent, while a given viewGroup still supplies layout params for it; attaching
        // is done separately below.
        View root = layoutInflater.inflate(R.layout.item_reply_comment, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null viewGroup
            // because addView is called on it directly.
            viewGroup.addView(root);
        }
        // bind runs after any attach, so a missing child view throws even though root may already
        // sit inside the parent.
        return bind(root);
    }

    /**
     * Constructor.
     *
     * @param rootView rootView
     * @param clLayoutComment constraintLayout
     * @param hcalArrow hnCardAnimLinearLayout
     * @param itemReplyCommentClUserInfo constraintLayout
     * @param itemReplyCommentIvMore hwImageView
     * @param itemReplyCommentIvUserAvatar hwImageView
     * @param itemReplyCommentRatingbar ratingBar
     * @param itemReplyCommentTvDeviceAndDate hwTextView
     * @param itemReplyCommentTvNiceCount hwTextView
     * @param itemReplyCommentTvPoorCount hwTextView
     * @param itemReplyCommentTvReplyCount hwTextView
     * @param itemReplyCommentTvUserName hwTextView
     * @param itemReplyCommentTvVersion hwTextView
     * @param openOrFoldTv hwTextView
     * @param replyCommentTvContent foldTextView
     * @param replyCommentTvContentLayout frameLayout
     */
    private ItemReplyCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayoutComment,
                                    @NonNull HnCardAnimLinearLayout hcalArrow,
                                    @NonNull ConstraintLayout itemReplyCommentClUserInfo,
                                    @NonNull HwImageView itemReplyCommentIvMore,
                                    @NonNull HwImageView itemReplyCommentIvUserAvatar,
                                    @NonNull RatingStarItem itemReplyCommentRatingbar,
                                    @NonNull HwTextView itemReplyCommentTvDeviceAndDate,
                                    @NonNull HwTextView itemReplyCommentTvNiceCount,
                                    @NonNull HwTextView itemReplyCommentTvPoorCount,
                                    @NonNull HwTextView itemReplyCommentTvReplyCount,
                                    @NonNull HwTextView itemReplyCommentTvUserName,
                                    @NonNull HwTextView itemReplyCommentTvVersion,
                                    @NonNull HwTextView openOrFoldTv,
                                    @NonNull FoldTextView replyCommentTvContent,
                                    @NonNull FrameLayout replyCommentTvContentLayout) {
        this.rootView = rootView;
        this.clLayoutComment = clLayoutComment;
        this.hcalArrow = hcalArrow;
        this.itemReplyCommentClUserInfo = itemReplyCommentClUserInfo;
        this.itemReplyCommentIvMore = itemReplyCommentIvMore;
        this.itemReplyCommentIvUserAvatar = itemReplyCommentIvUserAvatar;
        this.itemReplyCommentRatingbar = itemReplyCommentRatingbar;
        this.itemReplyCommentTvDeviceAndDate = itemReplyCommentTvDeviceAndDate;
        this.itemReplyCommentTvNiceCount = itemReplyCommentTvNiceCount;
        this.itemReplyCommentTvPoorCount = itemReplyCommentTvPoorCount;
        this.itemReplyCommentTvReplyCount = itemReplyCommentTvReplyCount;
        this.itemReplyCommentTvUserName = itemReplyCommentTvUserName;
        this.itemReplyCommentTvVersion = itemReplyCommentTvVersion;
        this.openOrFoldTv = openOrFoldTv;
        this.replyCommentTvContent = replyCommentTvContent;
        this.replyCommentTvContentLayout = replyCommentTvContentLayout;
    }

    /**
     * Bind.
     *
     * @param rootView view
     *
     * @return ItemReplyCommentBinding
     */
    @NonNull
    public static ItemReplyCommentBinding bind(@NonNull View rootView) {
        // A root view that is not a ConstraintLayout fails here with ClassCastException before any
        // id lookup.
        ConstraintLayout clLayoutComment = (ConstraintLayout) rootView;

        // Holds the id being looked up at each step so that, after a break, it names the view that
        // was not found.
        int id;

        // Labeled block: each failed lookup breaks out to the error path after the block, while
        // success of all fourteen lookups returns from inside it.
        missingId: {
        // Ids are checked in this order and the first missing one wins; for instance, if only
        // open_or_fold_tv were absent, the eleven lookups before it succeed, id is left at
        // R.id.open_or_fold_tv, and the two after it never run.
        id = R.id.hcal_arrow;
        HnCardAnimLinearLayout hcalArrow = ViewBindings.findChildViewById(rootView, id);
        if (hcalArrow == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_cl_userInfo;
        ConstraintLayout itemReplyCommentClUserInfo = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentClUserInfo == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_iv_more;
        HwImageView itemReplyCommentIvMore = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentIvMore == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_iv_userAvatar;
        HwImageView itemReplyCommentIvUserAvatar = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentIvUserAvatar == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_ratingbar;
        RatingStarItem itemReplyCommentRatingbar = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentRatingbar == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_deviceAndDate;
        HwTextView itemReplyCommentTvDeviceAndDate = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvDeviceAndDate == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_niceCount;
        HwTextView itemReplyCommentTvNiceCount = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvNiceCount == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_poorCount;
        HwTextView itemReplyCommentTvPoorCount = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvPoorCount == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_replyCount;
        HwTextView itemReplyCommentTvReplyCount = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvReplyCount == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_userName;
        HwTextView itemReplyCommentTvUserName = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvUserName == null) {
            break missingId;
        }

        id = R.id.item_reply_comment_tv_version;
        HwTextView itemReplyCommentTvVersion = ViewBindings.findChildViewById(rootView, id);
        if (itemReplyCommentTvVersion == null) {
            break missingId;
        }

        id = R.id.open_or_fold_tv;
        HwTextView openOrFoldTv = ViewBindings.findChildViewById(rootView, id);
        if (openOrFoldTv == null) {
            break missingId;
        }

        id = R.id.reply_comment_tv_content;
        FoldTextView replyCommentTvContent = ViewBindings.findChildViewById(rootView, id);
        if (replyCommentTvContent == null) {
            break missingId;
        }

        id = R.id.reply_comment_tv_content_layout;
        FrameLayout replyCommentTvContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (replyCommentTvContentLayout == null) {
            break missingId;
        }

        // rootView is cast again and passed both as the root and, through clLayoutComment, as the
        // comment container, giving two fields that share one instance.
        return new ItemReplyCommentBinding((ConstraintLayout) rootView, clLayoutComment, hcalArrow,
                itemReplyCommentClUserInfo, itemReplyCommentIvMore, itemReplyCommentIvUserAvatar,
                itemReplyCommentRatingbar, itemReplyCommentTvDeviceAndDate, itemReplyCommentTvNiceCount,
                itemReplyCommentTvPoorCount, itemReplyCommentTvReplyCount, itemReplyCommentTvUserName,
                itemReplyCommentTvVersion, openOrFoldTv, replyCommentTvContent, replyCommentTvContentLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads like "Missing required view with ID: <package>:id/open_or_fold_tv" instead of a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException for every missing required child, so a returned binding
        // never carries a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
