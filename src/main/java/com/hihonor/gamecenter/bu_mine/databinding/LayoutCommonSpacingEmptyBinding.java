/*
 * Inflates or wraps the layout_common_spacing_empty layout; the binding holds only its root
 * ConstraintLayout and looks up no child views.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_mine.R;

public final class LayoutCommonSpacingEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static LayoutCommonSpacingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonSpacingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the returned view is the layout root, then attaches by hand; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_spacing_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutCommonSpacingEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutCommonSpacingEmptyBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is on the argument itself. A null rootView
        // throws an exception naming the parameter, and a view that is not a ConstraintLayout
        // fails the cast.
        if (rootView != null) {
            return new LayoutCommonSpacingEmptyBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
