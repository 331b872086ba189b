/*
 * Gives typed access to the image and text children of the view_follow_type_two layout, whose root
 * must be a LinearLayout. The inflate overloads produce that root, optionally attach it to a
 * parent, and pass it to bind. bind finds both children by id and either builds the binding or
 * throws, naming the first missing id.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Each reference is set once by bind and stays final for the life of the binding.
 */
public final class ViewFollowTypeTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwImageView ivFollow;

    @NonNull
    public final HwTextView textFollow;

    private ViewFollowTypeTwoBinding(@NonNull LinearLayout rootView, @NonNull HwImageView ivFollow,
            @NonNull HwTextView textFollow) {
        this.rootView = rootView;
        this.ivFollow = ivFollow;
        this.textFollow = textFollow;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFollowTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return this layout's own root; when attachToParent is
        // true, the root is added to parent just below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_follow_type_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFollowTypeTwoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Stores the id before searching, so a failed lookup leaves exactly this id for the
            // error message.
            id = R.id.iv_follow;
            HwImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }
            id = R.id.text_follow;
            HwTextView textFollow = ViewBindings.findChildViewById(rootView, id);
            if (textFollow == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast requires the bound root to be a
            // LinearLayout, and any other root type throws ClassCastException.
            return new ViewFollowTypeTwoBinding((LinearLayout) rootView, ivFollow, textFollow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name of the missing view rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
