/*
 * Binds the item_welfare_list row layout to typed fields. inflate always inflates without
 * attaching, optionally adds the result to viewGroup itself, and then passes that row view to
 * bind. bind looks up four required children by id in a fixed order and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first missing id.
 * The row root fills both rootView and clRootView.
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

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemWelfareListBinding implements ViewBinding {
    /**
     * Always the same object as rootView, because bind passes the cast root view for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final HwImageView ivIcon;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HwTextView tvWelfareDesc;
    @NonNull
    public final HwTextView tvWelfareName;
    @NonNull
    public final View viewLine;

    @NonNull
    public static ItemWelfareListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWelfareListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the row itself rather than the parent;
        // bind needs the row to look up its children.
        View inflate = layoutInflater.inflate(R.layout.item_welfare_list, viewGroup, false);
        // z true with a null viewGroup throws a NullPointerException here; the one-argument
        // inflate always passes false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The constructor takes description before name; both are HwTextView, so swapping them at the
     * call site would still compile.
     */
    private ItemWelfareListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull HwImageView hwImageView, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.clRootView = constraintLayout2;
        this.ivIcon = hwImageView;
        this.tvWelfareDesc = hwTextView;
        this.tvWelfareName = hwTextView2;
        this.viewLine = view;
    }

    @NonNull
    public static ItemWelfareListBinding bind(@NonNull View view) {
        // A root that is not a ConstraintLayout fails here with a ClassCastException, before any
        // child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id currently being searched. For example, if iv_icon is found but
        // tv_welfare_desc is not, i still holds R.id.tv_welfare_desc when the exception is built.
        int i = R.id.iv_icon;
        // findChildViewById searches the root's children and their descendants, but not the root
        // itself.
        HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, i);
        if (hwImageView != null) {
            i = R.id.tv_welfare_desc;
            HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, i);
            if (hwTextView != null) {
                i = R.id.tv_welfare_name;
                HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, i);
                if (hwTextView2 != null) {
                    i = R.id.view_line;
                    // viewLine is typed as plain View, so any view class carrying R.id.view_line
                    // satisfies the check.
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        return new ItemWelfareListBinding((ConstraintLayout) view, constraintLayout, hwImageView, hwTextView, hwTextView2, findChildViewById);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into its full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
