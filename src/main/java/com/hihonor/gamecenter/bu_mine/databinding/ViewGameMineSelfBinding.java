/*
 * Exposes the nine required children of the view_game_mine_self layout, among them several text
 * views, an image view and a plain spacer View, through final fields that bind sets once. inflate
 * always inflates detached and adds the root itself only when asked, so inflated views and
 * existing views go through the same bind path. A missing child is reported by resource name, and
 * no partly filled binding is ever returned.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewGameMineSelfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final HwImageView hivGameSelf;

    @NonNull
    public final HwTextView htvAnswer;

    @NonNull
    public final HwTextView htvFans;

    @NonNull
    public final HwTextView htvFansNum;

    @NonNull
    public final HwTextView htvFocus;

    @NonNull
    public final HwTextView htvFocusNum;

    @NonNull
    public final HwTextView htvTitleSelf;

    /**
     * Declared as a plain View, so any widget type the layout places under space_data satisfies
     * the lookup.
     */
    @NonNull
    public final View spaceData;

    private ViewGameMineSelfBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clData, @NonNull HwImageView hivGameSelf,
            @NonNull HwTextView htvAnswer, @NonNull HwTextView htvFans,
            @NonNull HwTextView htvFansNum, @NonNull HwTextView htvFocus,
            @NonNull HwTextView htvFocusNum, @NonNull HwTextView htvTitleSelf,
            @NonNull View spaceData) {
        this.rootView = rootView;
        this.clData = clData;
        this.hivGameSelf = hivGameSelf;
        this.htvAnswer = htvAnswer;
        this.htvFans = htvFans;
        this.htvFansNum = htvFansNum;
        this.htvFocus = htvFocus;
        this.htvFocusNum = htvFocusNum;
        this.htvTitleSelf = htvTitleSelf;
        this.spaceData = spaceData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root passed to the constructor, not one of its children.
        return rootView;
    }

    @NonNull
    public static ViewGameMineSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameMineSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so attaching happens at most once, in
        // the branch below; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.view_game_mine_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameMineSelfBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in declaration order, and the first null leaves the block with id
        // still set to that view. For example, if htv_fans_num is absent, htv_focus,
        // htv_focus_num, htv_title_self and space_data are never searched.
        missingId: {
            id = R.id.cl_data;
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
            if (clData == null) {
                break missingId;
            }

            id = R.id.hiv_game_self;
            HwImageView hivGameSelf = ViewBindings.findChildViewById(rootView, id);
            if (hivGameSelf == null) {
                break missingId;
            }

            id = R.id.htv_answer;
            HwTextView htvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (htvAnswer == null) {
                break missingId;
            }

            id = R.id.htv_fans;
            HwTextView htvFans = ViewBindings.findChildViewById(rootView, id);
            if (htvFans == null) {
                break missingId;
            }

            id = R.id.htv_fans_num;
            HwTextView htvFansNum = ViewBindings.findChildViewById(rootView, id);
            if (htvFansNum == null) {
                break missingId;
            }

            id = R.id.htv_focus;
            HwTextView htvFocus = ViewBindings.findChildViewById(rootView, id);
            if (htvFocus == null) {
                break missingId;
            }

            id = R.id.htv_focus_num;
            HwTextView htvFocusNum = ViewBindings.findChildViewById(rootView, id);
            if (htvFocusNum == null) {
                break missingId;
            }

            id = R.id.htv_title_self;
            HwTextView htvTitleSelf = ViewBindings.findChildViewById(rootView, id);
            if (htvTitleSelf == null) {
                break missingId;
            }

            id = R.id.space_data;
            View spaceData = ViewBindings.findChildViewById(rootView, id);
            if (spaceData == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new ViewGameMineSelfBinding((ConstraintLayout) rootView, clData, hivGameSelf,
                    htvAnswer, htvFans, htvFansNum, htvFocus, htvFocusNum, htvTitleSelf,
                    spaceData);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
