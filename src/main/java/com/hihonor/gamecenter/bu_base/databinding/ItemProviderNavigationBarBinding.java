/*
 * Holds typed references to the root ConstraintLayout of the item_provider_navigation_bar layout
 * and to its single child recycler view. The binding comes either from inflating that layout or
 * from wrapping a view that is already inflated. Both inflate overloads end in bind, which looks
 * up the child and throws if it is absent, so a returned binding never holds null fields.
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

public final class ItemProviderNavigationBarBinding implements ViewBinding {
    @NonNull
    public final HwRecyclerView recyclerViewChild;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemProviderNavigationBarBinding(@NonNull ConstraintLayout constraintLayout,
                                             @NonNull HwRecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerViewChild = recyclerView;
    }

    @NonNull
    public static ItemProviderNavigationBarBinding bind(@NonNull View parent) {
        // ViewBindings searches the views below the given root for recycler_view_child, so the
        // root's own ID is not matched.
        HwRecyclerView recyclerView = ViewBindings.findChildViewById(parent, R.id.recycler_view_child);
        if (recyclerView != null) {
            // The cast runs only after the child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // exception below.
            return new ItemProviderNavigationBarBinding((ConstraintLayout) parent, recyclerView);
        }
        // Reached only when the lookup returned null; the message appends the full resource name
        // of recycler_view_child.
        throw new NullPointerException("Missing required view with ID: ".concat(
                parent.getResources().getResourceName(R.id.recycler_view_child)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProviderNavigationBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProviderNavigationBarBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup parent, boolean isAttachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params for the root
        // without adding the view, so bind always receives the inflated root itself; adding
        // happens below only on request.
        View inflate = layoutInflater.inflate(R.layout.item_provider_navigation_bar, parent, false);
        if (isAttachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
