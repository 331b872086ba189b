/*
 * Binds the welfare horizontal-scroll item layout. inflate builds the tree, and bind finds the
 * cl_title container, the layout_more include and the recycler_view_child list, in that order. The
 * resulting object exposes these next to the ConstraintLayout root. The include is wrapped in its
 * own ItemProviderCommonTitleBinding, so its children are reached through layoutMore.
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
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderWelfareHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    private ItemProviderWelfareHScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
            @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.layoutMore = layoutMore;
        this.recyclerViewChild = recyclerViewChild;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProviderWelfareHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderWelfareHScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item root that bind requires. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_provider_welfare_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderWelfareHScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ConstraintLayout clTitle;
            id = R.id.cl_title;

            clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            View layoutMore;
            id = R.id.layout_more;

            // Found as a plain View because only its presence is checked here. Its own children
            // are found by the nested bind on the next step, and any exception from that bind
            // propagates out of this one.
            layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding
                    .bind(layoutMore);

            // id changes only after the include is bound, so a missing list reports
            // recycler_view_child, while an earlier failure reports cl_title or layout_more.
            id = R.id.recycler_view_child;
            HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemProviderWelfareHScrollBinding((ConstraintLayout) rootView, clTitle,
                    binding_layoutMore, recyclerViewChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
