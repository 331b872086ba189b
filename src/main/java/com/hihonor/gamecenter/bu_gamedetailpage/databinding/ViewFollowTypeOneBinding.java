/*
 * Binds the view_follow_type_one layout, whose root must be a ConstraintLayout, to typed
 * references for its image view and text view. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind looks up the two child ids in order
 * and throws, naming the first one not found.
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

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class ViewFollowTypeOneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView ivFollowTestOne;

    @NonNull
    public final HwTextView tvFollowTestOne;

    /**
     * Reached only from bind after both lookups succeeded, so neither argument is null.
     */
    private ViewFollowTypeOneBinding(@NonNull ConstraintLayout rootView,
            @NonNull HwImageView ivFollowTestOne, @NonNull HwTextView tvFollowTestOne) {
        this.rootView = rootView;
        this.ivFollowTestOne = ivFollowTestOne;
        this.tvFollowTestOne = tvFollowTestOne;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFollowTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return this layout's own root, which bind
        // needs for its ConstraintLayout cast; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_follow_type_one, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFollowTypeOneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is recorded before each lookup so the exception below can name whichever view
            // is missing, e.g. tv_follow_test_one when only the image is found.
            id = R.id.iv_follow_test_one;
            HwImageView ivFollowTestOne = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowTestOne == null) {
                break missingId;
            }
            id = R.id.tv_follow_test_one;
            HwTextView tvFollowTestOne = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTestOne == null) {
                break missingId;
            }

            return new ViewFollowTypeOneBinding((ConstraintLayout) rootView, ivFollowTestOne,
                    tvFollowTestOne);
        }
        // Turns the numeric id into its resource name for the message and fails instead of
        // returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
