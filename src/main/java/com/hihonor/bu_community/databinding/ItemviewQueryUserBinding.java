/*
 * Wraps an inflated list item whose root is a ConstraintLayout, holding typed references to its
 * head image, username text and divider so callers avoid repeated lookups. inflate loads
 * R.layout.itemview_query_user and hands the root to bind. bind looks up each required child by id
 * and builds the holder through the private constructor. A missing child aborts with a
 * NullPointerException naming the resource, and the references stay fixed once bound.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 类名：ItemviewQueryUserBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class ItemviewQueryUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView imageViewContactsHeadImg;

    @NonNull
    public final ConstraintLayout itemQueryUser;

    @NonNull
    public final HwTextView textViewContactsUsername;

    @NonNull
    public final View viewDiver;

    @NonNull
    public static ItemviewQueryUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewQueryUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the item
        // root rather than the parent, which bind needs; attaching is then done by hand. When
        // attachToParent is true, parent must be non-null despite its Nullable marking, or addView
        // throws.
        View root = inflater.inflate(R.layout.itemview_query_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemviewQueryUserBinding(@NonNull ConstraintLayout rootView,
        @NonNull HwImageView imageViewContactsHeadImg, @NonNull ConstraintLayout itemQueryUser,
        @NonNull HwTextView textViewContactsUsername, @NonNull View viewDiver) {
        this.rootView = rootView;
        this.imageViewContactsHeadImg = imageViewContactsHeadImg;
        this.itemQueryUser = itemQueryUser;
        this.textViewContactsUsername = textViewContactsUsername;
        this.viewDiver = viewDiver;
    }

    @NonNull
    public static ItemviewQueryUserBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, so the code after the block can report exactly that one.
        missingId:
        {
            id = R.id.imageView_contacts_headImg;
            HwImageView imageViewContactsHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewContactsHeadImg == null) {
                break missingId;
            }

            // itemQueryUser is the root itself cast, not a child lookup, so it is the same object
            // as rootView; the cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout itemQueryUser = (ConstraintLayout) rootView;

            id = R.id.textView_contacts_username;
            HwTextView textViewContactsUsername = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactsUsername == null) {
                break missingId;
            }

            id = R.id.view_diver;
            View viewDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewDiver == null) {
                break missingId;
            }

            return new ItemviewQueryUserBinding((ConstraintLayout) rootView, imageViewContactsHeadImg, itemQueryUser,
                textViewContactsUsername, viewDiver);
        }
        // Reached only through break, because success returns from inside the block; the failing
        // id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
