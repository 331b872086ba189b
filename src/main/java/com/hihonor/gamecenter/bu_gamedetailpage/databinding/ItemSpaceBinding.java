/*
 * Binds the item_space layout: a RelativeLayout root holding one child view found under
 * layout_item_view. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the id when that child is absent and otherwise wraps the root and the child.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

/**
 * The Space Binding.
 *
 */
public final class ItemSpaceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View layoutItemView;

    /**
     * inflate.
     *
     * @param inflater inflater
     *
     * @return ItemSpaceBinding
     */
    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * getRoot.
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * inflate.
     *
     * @param inflater inflater
     * @param parent parent
     * @param attachToParent attachToParent
     *
     * @return ItemSpaceBinding
     */
    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Constructor.
     *
     * @param rootView rootView
     * @param layoutItemView view
     */
    private ItemSpaceBinding(@NonNull RelativeLayout rootView, @NonNull View layoutItemView) {
        this.rootView = rootView;
        this.layoutItemView = layoutItemView;
    }

    /**
     * Bind.
     *
     * @param rootView view
     *
     * @return ItemSpaceBinding
     */
    @NonNull
    public static ItemSpaceBinding bind(@NonNull View rootView) {
        int id;

        // With a single lookup no labeled block is needed, so the failure is reported inline.
        id = R.id.layout_item_view;
        View layoutItemView = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens after the lookup, so a missing child is reported before a wrong
        // root type would raise ClassCastException.
        return new ItemSpaceBinding((RelativeLayout) rootView, layoutItemView);
    }
}
