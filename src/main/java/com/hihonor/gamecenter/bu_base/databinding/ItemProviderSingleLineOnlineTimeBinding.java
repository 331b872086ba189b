/*
 * Binds the single-line online-time item layout. inflate builds the view tree from the layout
 * resource, and bind finds the required children and stores them with the root in a holder that
 * cannot be changed. Callers get the root back from getRoot. The root also serves as
 * layoutSingleLineOnlineTime, so that field and rootView hold the same object.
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

public final class ItemProviderSingleLineOnlineTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutSingleLineOnlineTime;

    @NonNull
    public final View viewGreyDotHide;

    @NonNull
    public final View viewStartLine;

    private ItemProviderSingleLineOnlineTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutSingleLineOnlineTime, @NonNull View viewGreyDotHide,
            @NonNull View viewStartLine) {
        this.rootView = rootView;
        this.layoutSingleLineOnlineTime = layoutSingleLineOnlineTime;
        this.viewGreyDotHide = viewGreyDotHide;
        this.viewStartLine = viewStartLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static ItemProviderSingleLineOnlineTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderSingleLineOnlineTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item root instead of the parent, and bind needs
        // that root. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater
                .inflate(R.layout.item_provider_single_line_online_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderSingleLineOnlineTimeBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block while id still holds the id being searched for,
        // so the message names the first absent view. For example, a layout without
        // view_start_line gives a name of the form package:id/view_start_line.
        missingId: {
            ConstraintLayout layoutSingleLineOnlineTime;

            // The root view itself is the layout_single_line_online_time container
            layoutSingleLineOnlineTime = (ConstraintLayout) rootView;

            View viewGreyDotHide;
            id = R.id.view_grey_dot_hide;

            viewGreyDotHide = ViewBindings.findChildViewById(rootView, id);
            if (viewGreyDotHide == null) {
                break missingId;
            }

            View viewStartLine;
            id = R.id.view_start_line;

            viewStartLine = ViewBindings.findChildViewById(rootView, id);
            if (viewStartLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemProviderSingleLineOnlineTimeBinding((ConstraintLayout) rootView,
                    layoutSingleLineOnlineTime, viewGreyDotHide, viewStartLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
