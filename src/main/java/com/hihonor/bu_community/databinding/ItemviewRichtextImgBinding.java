/*
 * Binds a rich-text image block whose LinearLayout root contains one HwImageView. inflate loads
 * R.layout.itemview_richtext_img and passes the root to bind. bind looks up the image child and
 * throws a NullPointerException with the resource name if it is missing.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * 类名：ItemviewRichtextImgBinding
 * 包名：com.hihonor.bu_community.databinding
 */
public final class ItemviewRichtextImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwImageView image;

    @NonNull
    public final LinearLayout imageParent;

    @NonNull
    public static ItemviewRichtextImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemviewRichtextImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Parent only supplies layout params here; attaching is manual, so bind always receives
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.itemview_richtext_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemviewRichtextImgBinding(@NonNull LinearLayout rootView, @NonNull HwImageView image,
        @NonNull LinearLayout imageParent) {
        this.rootView = rootView;
        this.image = image;
        this.imageParent = imageParent;
    }

    @NonNull
    public static ItemviewRichtextImgBinding bind(@NonNull View rootView) {
        int id = R.id.image;
        HwImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same root object is passed twice, as rootView and as imageParent, so getRoot() and
        // imageParent are one LinearLayout. The cast happens only after the image lookup succeeds.
        return new ItemviewRichtextImgBinding((LinearLayout) rootView, image, (LinearLayout) rootView);
    }
}
