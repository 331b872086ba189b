/*
 * Holds typed references into the item_detail_community layout: an ItemGoView and an
 * HwRecyclerView under a ConstraintLayout root. bind looks the two children up in order and fails
 * on the first one absent. Both inflate overloads end in bind, so a binding never exists with a
 * missing child.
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

import com.hihonor.gamecenter.bu_base.widget.ItemGoView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemDetailCommunityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemGoView gotoCircleView;

    @NonNull
    public final HwRecyclerView rvCommunityData;

    private ItemDetailCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull ItemGoView gotoCircleView, @NonNull HwRecyclerView rvCommunityData) {
        this.rootView = rootView;
        this.gotoCircleView = gotoCircleView;
        this.rvCommunityData = rvCommunityData;
    }

    @NonNull
    public static ItemDetailCommunityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a null result still names the view that failed.
        // For example, a layout lacking rvCommunityData reports that id and not gotoCircleView.
        int id = R.id.gotoCircleView;
        ItemGoView itemGoView = (ItemGoView) ViewBindings.findChildViewById(rootView, id);
        if (itemGoView != null) {
            id = R.id.rvCommunityData;
            HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (hwRecyclerView != null) {
                // The cast requires the passed view to be a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new ItemDetailCommunityBinding((ConstraintLayout) rootView, itemGoView, hwRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_detail_community, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
