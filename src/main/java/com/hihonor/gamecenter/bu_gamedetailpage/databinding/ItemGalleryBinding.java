/*
 * Wraps the item_gallery layout, whose root is a FrameLayout, in a typed holder for its single
 * ScaleImageView child. Both inflate overloads inflate the layout detached, add the root to the
 * parent if asked, then hand it to bind, which looks the child up by id and throws with the
 * resource name if it is absent.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ScaleImageView;
import com.hihonor.gamecenter.bu_gamedetailpage.R;

public final class ItemGalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScaleImageView itemGallerySiv;

    private ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull ScaleImageView itemGallerySiv) {
        this.rootView = rootView;
        this.itemGallerySiv = itemGallerySiv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, and attaching is done by hand below; when attachToParent is true, parent must
        // not be null or addView fails.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.item_gallery_siv;
            ScaleImageView itemGallerySiv = ViewBindings.findChildViewById(rootView, id);
            if (itemGallerySiv == null) {
                break missingId;
            }

            // The cast assumes the bound view is a FrameLayout, so binding a view of any other
            // type throws ClassCastException here.
            return new ItemGalleryBinding((FrameLayout) rootView, itemGallerySiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
