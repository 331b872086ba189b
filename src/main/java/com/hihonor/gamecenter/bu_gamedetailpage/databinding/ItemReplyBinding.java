/*
 * Caches the fifteen child views of a reply item under a ConstraintLayout root so the item can be
 * filled without repeated lookups. Both inflate overloads build the layout detached, add it to a
 * parent when asked, then hand it to bind. bind looks up every child by id in a fixed order and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemReplyBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout only after every child lookup has
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HnCardAnimLinearLayout hcalArrow;

    @NonNull
    public final ConstraintLayout itemReplyClUserInfo;

    @NonNull
    public final HwTextView itemReplyCommentTvPoorCount;

    @NonNull
    public final HwImageView itemReplyIvMore;

    @NonNull
    public final HwImageView itemReplyIvUserAvatar;

    @NonNull
    public final HwTextView itemReplyTvDeviceAndDate;

    @NonNull
    public final HwTextView itemReplyTvNiceCount;

    @NonNull
    public final HwTextView itemReplyTvReplyCount;

    @NonNull
    public final HwTextView itemReplyTvUserName;

    /**
     * Typed as a plain View, so bind does no cast for it and any view class with that id is
     * accepted.
     */
    @NonNull
    public final View itemReplyViewLine;

    @NonNull
    public final LinearLayout llUserAction;

    @NonNull
    public final HwTextView openOrFoldTv;

    /**
     * Stored apart from the FrameLayout replyTvReplyContentLayout and from openOrFoldTv; the
     * binding keeps each reference and ties no behaviour between them.
     */
    @NonNull
    public final FoldTextView replyTvReplyContent;

    @NonNull
    public final FrameLayout replyTvReplyContentLayout;

    @NonNull
    public final HwTextView tvItemCommentDeveloper;

    /**
     * Private so that only bind builds instances, after all fifteen lookups have returned
     * non-null.
     */
    private ItemReplyBinding(@NonNull ConstraintLayout rootView, @NonNull HnCardAnimLinearLayout hcalArrow, @NonNull ConstraintLayout itemReplyClUserInfo, @NonNull HwTextView itemReplyCommentTvPoorCount, @NonNull HwImageView itemReplyIvMore, @NonNull HwImageView itemReplyIvUserAvatar, @NonNull HwTextView itemReplyTvDeviceAndDate, @NonNull HwTextView itemReplyTvNiceCount, @NonNull HwTextView itemReplyTvReplyCount, @NonNull HwTextView itemReplyTvUserName, @NonNull View itemReplyViewLine, @NonNull LinearLayout llUserAction, @NonNull HwTextView openOrFoldTv, @NonNull FoldTextView replyTvReplyContent, @NonNull FrameLayout replyTvReplyContentLayout, @NonNull HwTextView tvItemCommentDeveloper) {
        this.rootView = rootView;
        this.hcalArrow = hcalArrow;
        this.itemReplyClUserInfo = itemReplyClUserInfo;
        this.itemReplyCommentTvPoorCount = itemReplyCommentTvPoorCount;
        this.itemReplyIvMore = itemReplyIvMore;
        this.itemReplyIvUserAvatar = itemReplyIvUserAvatar;
        this.itemReplyTvDeviceAndDate = itemReplyTvDeviceAndDate;
        this.itemReplyTvNiceCount = itemReplyTvNiceCount;
        this.itemReplyTvReplyCount = itemReplyTvReplyCount;
        this.itemReplyTvUserName = itemReplyTvUserName;
        this.itemReplyViewLine = itemReplyViewLine;
        this.llUserAction = llUserAction;
        this.openOrFoldTv = openOrFoldTv;
        this.replyTvReplyContent = replyTvReplyContent;
        this.replyTvReplyContentLayout = replyTvReplyContentLayout;
        this.tvItemCommentDeveloper = tvItemCommentDeveloper;
    }

    @NonNull
    public static ItemReplyBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, used for the error message if it is missing
        int id = R.id.hcal_arrow;
        // First of fifteen lookups; each nested if runs the next lookup only when the current one
        // found its view, and id is reassigned before each so it always names the view checked
        // last.
        HnCardAnimLinearLayout hcalArrow = (HnCardAnimLinearLayout) ViewBindings.findChildViewById(view, id);
        if (hcalArrow != null) {
            id = R.id.item_reply_cl_userInfo;
            ConstraintLayout userInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (userInfo != null) {
                id = R.id.item_reply_comment_tv_poorCount;
                HwTextView poorCount = (HwTextView) ViewBindings.findChildViewById(view, id);
                if (poorCount != null) {
                    id = R.id.item_reply_iv_more;
                    HwImageView more = (HwImageView) ViewBindings.findChildViewById(view, id);
                    if (more != null) {
                        id = R.id.item_reply_iv_userAvatar;
                        HwImageView userAvatar = (HwImageView) ViewBindings.findChildViewById(view, id);
                        if (userAvatar != null) {
                            id = R.id.item_reply_tv_deviceAndDate;
                            HwTextView deviceAndDate = (HwTextView) ViewBindings.findChildViewById(view, id);
                            if (deviceAndDate != null) {
                                id = R.id.item_reply_tv_niceCount;
                                HwTextView niceCount = (HwTextView) ViewBindings.findChildViewById(view, id);
                                if (niceCount != null) {
                                    id = R.id.item_reply_tv_replyCount;
                                    HwTextView replyCount = (HwTextView) ViewBindings.findChildViewById(view, id);
                                    if (replyCount != null) {
                                        id = R.id.item_reply_tv_userName;
                                        HwTextView userName = (HwTextView) ViewBindings.findChildViewById(view, id);
                                        if (userName != null) {
                                            id = R.id.item_reply_view_line;
                                            // No cast here, matching the plain View field type.
                                            View viewLine = ViewBindings.findChildViewById(view, id);
                                            if (viewLine != null) {
                                                id = R.id.ll_user_action;
                                                LinearLayout userAction = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (userAction != null) {
                                                    id = R.id.open_or_fold_tv;
                                                    HwTextView openOrFold = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                    if (openOrFold != null) {
                                                        id = R.id.reply_tv_replyContent;
                                                        FoldTextView replyContent = (FoldTextView) ViewBindings.findChildViewById(view, id);
                                                        if (replyContent != null) {
                                                            id = R.id.reply_tv_replyContent_layout;
                                                            FrameLayout replyContentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                            if (replyContentLayout != null) {
                                                                id = R.id.tv_item_comment_developer;
                                                                HwTextView commentDeveloper = (HwTextView) ViewBindings.findChildViewById(view, id);
                                                                if (commentDeveloper != null) {
                                                                    // The root is cast only here, so a root that is not
                                                                    // a ConstraintLayout fails with ClassCastException
                                                                    // only when every child was found; a missing child
                                                                    // is reported first.
                                                                    return new ItemReplyBinding((ConstraintLayout) view, hcalArrow, userInfo, poorCount, more, userAvatar, deviceAndDate, niceCount, replyCount, userName, viewLine, userAction, openOrFold, replyContent, replyContentLayout, commentDeveloper);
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
        // Reached on the first null lookup; for example, if every view down to
        // item_reply_tv_userName exists but item_reply_view_line does not, id still holds
        // R.id.item_reply_view_line and that resource name is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the caller is responsible for adding the
        // returned root to a view hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so viewGroup here only supplies layout
        // params; when it is null, the root gets none from a parent.
        View inflate = layoutInflater.inflate(R.layout.item_reply, viewGroup, false);
        if (attachToParent) {
            // The manual attach happens before bind, so the children are already inside the parent
            // when they are looked up; a null viewGroup with attachToParent true throws
            // NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
