/*
 * Holds typed references to four views of the activity_new_reply_comment layout: an edit text, an
 * image view, a bottom relative layout and a recycler list. It also offers static ways to create
 * such a holder. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding and casts the result to this type, and the protected constructor
 * fills the final fields.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Abstract so that a subclass supplies the binding steps; the view fields are public and final,
 * set once in the constructor and never reassigned.
 */
public abstract class ActivityNewReplyCommentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText replyCommentEtReplyContent;
    @NonNull
    public final AppCompatImageView replyCommentIvPostReply;
    @NonNull
    public final RelativeLayout replyCommentRlBottom;
    @NonNull
    public final HwRecyclerView rvComment;

    @NonNull
    public static ActivityNewReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup; with a null viewGroup,
        // LayoutInflater ignores the attach flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on ViewDataBinding building the binding that belongs to this layout id;
        // a different id would make it fail with ClassCastException.
        return (ActivityNewReplyCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_new_reply_comment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityNewReplyCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Uses a null parent and false for attaching, so the root comes back detached and the
        // caller must add it to a hierarchy.
        return (ActivityNewReplyCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_new_reply_comment, null, false, obj);
    }

    public static ActivityNewReplyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewReplyCommentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The component goes first, then the already inflated view, then the layout id that tells
        // ViewDataBinding which binding to build over it.
        return (ActivityNewReplyCommentBinding) ViewDataBinding.bind(obj, view, R.layout.activity_new_reply_comment);
    }

    protected ActivityNewReplyCommentBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, HwRecyclerView hwRecyclerView) {
        // i goes to ViewDataBinding unchanged; the subclass in this document passes 0 for it.
        super(obj, view, i);
        this.replyCommentEtReplyContent = appCompatEditText;
        this.replyCommentIvPostReply = appCompatImageView;
        this.replyCommentRlBottom = relativeLayout;
        this.rvComment = hwRecyclerView;
    }
}
