/*
 * Binds the horizontal-scroll provider layout: a title bar, an included title section, a
 * pull-to-left container and a child recycler view. inflate builds the layout detached and only
 * optionally adds it to a parent. bind looks up each required child in turn and nests a separate
 * title binding for the included section. A missing id ends in a NullPointerException naming that
 * id.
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

public final class ItemProviderCommonHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * This is a binding for the included title layout rather than a plain view, giving access to
     * its own tvMore and tvTitle.
     */
    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public final PullToLeftViewGroupLayout pullMore;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    private ItemProviderCommonHScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ItemProviderCommonTitleBinding layoutMore,
            @NonNull PullToLeftViewGroupLayout pullMore, @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.layoutMore = layoutMore;
        this.pullMore = pullMore;
        this.recyclerViewChild = recyclerViewChild;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view hierarchy with no parent, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderCommonHScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only to resolve layout
        // parameters, then added by hand; attachToParent true therefore requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_provider_common_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderCommonHScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.layout_more;
            View layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            // The included view is bound immediately, before the remaining lookups, so a later
            // missing id discards this nested binding along with everything else.
            ItemProviderCommonTitleBinding binding = ItemProviderCommonTitleBinding.bind(layoutMore);

            id = R.id.pull_more;
            PullToLeftViewGroupLayout pullMore = (PullToLeftViewGroupLayout) ViewBindings.findChildViewById(rootView, id);
            if (pullMore == null) {
                break missingId;
            }

            id = R.id.recycler_view_child;
            HwRecyclerView recyclerViewChild = (HwRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout; any other root fails
            // here with ClassCastException even though all children were found.
            return new ItemProviderCommonHScrollBinding((ConstraintLayout) rootView, clTitle, binding, pullMore,
                    recyclerViewChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
