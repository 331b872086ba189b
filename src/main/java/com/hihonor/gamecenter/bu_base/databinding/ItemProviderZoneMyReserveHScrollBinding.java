/*
 * Wraps the item_provider_zone_my_reserve_h_scroll layout in typed view references. The inflate
 * overloads build the view tree and hand it to bind, which looks up each required child by id and
 * passes them to the private constructor; the result exposes them as final fields alongside the
 * root. The title row, an included common-title layout, a pull-to-left container and a recycler
 * view must all exist below the root, or bind throws before any instance is created.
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

import com.hihonor.gamecenter.base_ui.layout.PullToLeftViewGroupLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public final class ItemProviderZoneMyReserveHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemProviderZoneMyReserveHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderZoneMyReserveHScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false for attachToRoot lets the parent supply layout params for
        // the root, while attaching stays under this method's control through addView.
        View root = inflater.inflate(R.layout.item_provider_zone_my_reserve_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemProviderZoneMyReserveHScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore, @NonNull PullToLeftViewGroupLayout pullMore, @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.layoutMore = layoutMore;
        this.pullMore = pullMore;
        this.recyclerViewChild = recyclerViewChild;
    }

    @NonNull
    public static ItemProviderZoneMyReserveHScrollBinding bind(@NonNull View rootView) {
        // The variable i always holds the id currently being looked up, so when a lookup returns
        // null the throw below names exactly that view; for example, if cl_title is found but
        // layout_more is not, i equals R.id.layout_more at the throw.
        String missingId;
        int i = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clTitle != null) {
            i = R.id.layout_more;
            View findViewById = ViewBindings.findChildViewById(rootView, i);
            if (findViewById != null) {
                // layout_more is an included layout, so it is wrapped in its own binding rather
                // than stored as a plain view; that nested bind can throw for its own missing
                // children.
                ItemProviderCommonTitleBinding layoutMore = ItemProviderCommonTitleBinding.bind(findViewById);
                i = R.id.pull_more;
                PullToLeftViewGroupLayout pullMore = (PullToLeftViewGroupLayout) ViewBindings.findChildViewById(rootView, i);
                if (pullMore != null) {
                    i = R.id.recycler_view_child;
                    HwRecyclerView recyclerViewChild = (HwRecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (recyclerViewChild != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed, so a root of another type fails here with a ClassCastException
                        // rather than the missing-view message.
                        return new ItemProviderZoneMyReserveHScrollBinding((ConstraintLayout) rootView, clTitle, layoutMore, pullMore, recyclerViewChild);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id, which is appended to
        // the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public final PullToLeftViewGroupLayout pullMore;

    @NonNull
    public final HwRecyclerView recyclerViewChild;
}
