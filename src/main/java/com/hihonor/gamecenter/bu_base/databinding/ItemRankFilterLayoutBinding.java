/*
 * Wraps the item_rank_filter_layout layout in typed view references. The inflate overloads create
 * the views and call bind, which finds six children below a ConstraintLayout root in a fixed order
 * and passes them to the private constructor. The object then exposes the filter image, three text
 * views and two divider views as final fields. Because every lookup must succeed before the
 * constructor runs, none of these fields is ever null on a created instance.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemRankFilterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemRankFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRankFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to produce matching layout params; the root is attached by
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_rank_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemRankFilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView checkRankFilter, @NonNull HwTextView tvCheckRankDesc, @NonNull HwTextView tvRankFilterOff, @NonNull HwTextView tvRankOnOrder, @NonNull View viewFilterLineLeft, @NonNull View viewFilterLineRight) {
        this.rootView = rootView;
        this.checkRankFilter = checkRankFilter;
        this.tvCheckRankDesc = tvCheckRankDesc;
        this.tvRankFilterOff = tvRankFilterOff;
        this.tvRankOnOrder = tvRankOnOrder;
        this.viewFilterLineLeft = viewFilterLineLeft;
        this.viewFilterLineRight = viewFilterLineRight;
    }

    @NonNull
    public static ItemRankFilterLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // i tracks the id being looked up at each step, so the exception after the nested checks
        // reports the first id, in this order, whose lookup returned null; with check_rank_filter
        // and tv_check_rank_Desc present but tv_rank_filter_off absent, the message names
        // tv_rank_filter_off even if later views are also missing.
        int i = R.id.check_rank_filter;
        HwImageView checkRankFilter = (HwImageView) ViewBindings.findChildViewById(rootView, i);
        if (checkRankFilter != null) {
            i = R.id.tv_check_rank_Desc;
            HwTextView tvCheckRankDesc = (HwTextView) ViewBindings.findChildViewById(rootView, i);
            if (tvCheckRankDesc != null) {
                i = R.id.tv_rank_filter_off;
                HwTextView tvRankFilterOff = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                if (tvRankFilterOff != null) {
                    i = R.id.tv_rank_on_order;
                    HwTextView tvRankOnOrder = (HwTextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvRankOnOrder != null) {
                        i = R.id.view_filter_line_left;
                        // The two divider children are kept as plain View, so no cast is applied
                        // and any view type carrying these ids is accepted.
                        View viewFilterLineLeft = ViewBindings.findChildViewById(rootView, i);
                        if (viewFilterLineLeft != null) {
                            i = R.id.view_filter_line_right;
                            View viewFilterLineRight = ViewBindings.findChildViewById(rootView, i);
                            if (viewFilterLineRight != null) {
                                // The root cast to ConstraintLayout happens only after all six
                                // children are found, so a root of the wrong type surfaces here as
                                // a ClassCastException.
                                return new ItemRankFilterLayoutBinding((ConstraintLayout) rootView, checkRankFilter, tvCheckRankDesc, tvRankFilterOff, tvRankOnOrder, viewFilterLineLeft, viewFilterLineRight);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the resource name of the id left in i is
        // appended to the error message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each view field is assigned once in the private constructor and only bind calls that
     * constructor.
     */
    @NonNull
    public final HwImageView checkRankFilter;

    @NonNull
    public final HwTextView tvCheckRankDesc;

    @NonNull
    public final HwTextView tvRankFilterOff;

    @NonNull
    public final HwTextView tvRankOnOrder;

    @NonNull
    public final View viewFilterLineLeft;

    @NonNull
    public final View viewFilterLineRight;
}
