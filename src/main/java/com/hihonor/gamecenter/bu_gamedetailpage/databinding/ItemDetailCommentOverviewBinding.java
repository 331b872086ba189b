/*
 * Wraps the item_detail_comment_overview layout, a ConstraintLayout root holding one
 * AppCommentScoreItem, so callers reach that child through a typed field instead of repeated
 * lookups. Both inflate overloads end in bind, which finds the child by R.id.layoutCommentScore
 * and either builds the binding or throws. The one-argument inflate passes a null parent and no
 * attachment.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.AppCommentScoreItem;

public final class ItemDetailCommentOverviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCommentScoreItem layoutCommentScore;

    private ItemDetailCommentOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCommentScoreItem layoutCommentScore) {
        this.rootView = rootView;
        this.layoutCommentScore = layoutCommentScore;
    }

    @NonNull
    public static ItemDetailCommentOverviewBinding bind(@NonNull View rootView) {
        // The id is kept in a variable so the exception below can report the resource name of the
        // view that was not found.
        int id = R.id.layoutCommentScore;
        AppCommentScoreItem appCommentScoreItem = (AppCommentScoreItem) ViewBindings.findChildViewById(rootView, id);
        if (appCommentScoreItem != null) {
            return new ItemDetailCommentOverviewBinding((ConstraintLayout) rootView, appCommentScoreItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailCommentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailCommentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // attaching is done by hand afterwards. A null parent is only valid when attachToParent is
        // false.
        View rootView = inflater.inflate(R.layout.item_detail_comment_overview, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
