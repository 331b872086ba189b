/*
 * Binds the item_child_sub_title layout. It exposes the root ConstraintLayout twice, as rootView
 * and as clTitle, plus one child ConstraintLayout and an included layout wrapped in its own
 * ItemProviderCommonTitleBinding. bind checks the two lookups in order and throws naming the first
 * missing id.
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

public final class ItemChildSubTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clImmersiveBg;
    @NonNull
    public final ConstraintLayout clTitle;
    /**
     * A nested binding object, not a view. It is built from the included layout's root found under
     * layout_more.
     */
    @NonNull
    public final ItemProviderCommonTitleBinding layoutMore;

    @NonNull
    public static ItemChildSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added after inflation and
     * before bind.
     */
    @NonNull
    public static ItemChildSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_sub_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemChildSubTitleBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout clImmersiveBg2, @NonNull ConstraintLayout clTitle2, @NonNull ItemProviderCommonTitleBinding layoutMore2) {
        this.rootView = rootView2;
        this.clImmersiveBg = clImmersiveBg2;
        this.clTitle = clTitle2;
        this.layoutMore = layoutMore2;
    }

    @NonNull
    public static ItemChildSubTitleBinding bind(@NonNull View rootView2) {
        int id = R.id.cl_immersive_bg;
        ConstraintLayout clImmersiveBg2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_immersive_bg);
        if (clImmersiveBg2 != null) {
            // clTitle is the root itself, so the passed view must be a ConstraintLayout, or this
            // cast throws ClassCastException.
            ConstraintLayout clTitle2 = (ConstraintLayout) rootView2;
            // Set before the lookup, so a missing layout_more is the id the exception names.
            id = R.id.layout_more;
            View layoutMore2 = ViewBindings.findChildViewById(rootView2, R.id.layout_more);
            if (layoutMore2 != null) {
                // The found view is the root of the included layout.
                // ItemProviderCommonTitleBinding.bind wraps it, and the plain View itself is not
                // kept.
                return new ItemChildSubTitleBinding((ConstraintLayout) rootView2, clImmersiveBg2, clTitle2, ItemProviderCommonTitleBinding.bind(layoutMore2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
