/*
 * Gives typed access to the item_detail_introduce layout: a LinearLayout root holding an
 * HwRecyclerView for the game tag list and an HwTextView for the description. bind resolves both
 * children by id and throws a NullPointerException naming the first missing one. The inflate
 * overloads create the view tree and hand it to bind.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemDetailIntroduceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwRecyclerView rvGameTagList;

    @NonNull
    public final HwTextView zyAppDetailDesc;

    private ItemDetailIntroduceBinding(@NonNull LinearLayout rootView, @NonNull HwRecyclerView rvGameTagList, @NonNull HwTextView zyAppDetailDesc) {
        this.rootView = rootView;
        this.rvGameTagList = rvGameTagList;
        this.zyAppDetailDesc = zyAppDetailDesc;
    }

    @NonNull
    public static ItemDetailIntroduceBinding bind(@NonNull View rootView) {
        int id = R.id.rvGameTagList;
        HwRecyclerView hwRecyclerView = (HwRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (hwRecyclerView != null) {
            // The field zyAppDetailDesc is filled from the resource id zy_app_detail_desc, so the
            // id, not the field name, must match the layout XML.
            id = R.id.zy_app_detail_desc;
            HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (hwTextView != null) {
                return new ItemDetailIntroduceBinding((LinearLayout) rootView, hwRecyclerView, hwTextView);
            }
        }
        // Reached when either lookup fails; id holds the last id tried, so the message names
        // exactly the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from XML have no parent to build
        // LayoutParams from and are dropped.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_detail_introduce, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
