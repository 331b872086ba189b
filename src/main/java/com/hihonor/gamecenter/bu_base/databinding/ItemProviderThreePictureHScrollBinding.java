/*
 * Binds the three-picture horizontal-scroll item layout. inflate builds the view tree and passes
 * it to bind, which requires the recycler_view_child list and keeps it next to the
 * ConstraintLayout root. Callers reach the list through recyclerViewChild and the root through
 * getRoot.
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

public final class ItemProviderThreePictureHScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwRecyclerView recyclerViewChild;

    private ItemProviderThreePictureHScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull HwRecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.recyclerViewChild = recyclerViewChild;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProviderThreePictureHScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderThreePictureHScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is the item root. Attaching is
        // done by hand afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater
                .inflate(R.layout.item_provider_three_picture_h_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderThreePictureHScrollBinding bind(@NonNull View rootView) {
        int id;
        // If the list is absent, the break skips the return, and the id is turned into its
        // resource name for the NullPointerException message.
        missingId: {
            id = R.id.recycler_view_child;
            HwRecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemProviderThreePictureHScrollBinding((ConstraintLayout) rootView,
                    recyclerViewChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
