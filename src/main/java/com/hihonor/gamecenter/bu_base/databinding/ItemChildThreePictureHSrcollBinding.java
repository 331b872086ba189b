/*
 * Binds item_child_three_picture_h_srcoll, whose RelativeLayout root carries an image and a name
 * text view. The inflate methods produce the tree and call bind. bind finds the two children in
 * order, casts the root, and throws naming whichever of the two ids it could not find. The root is
 * stored twice, as rootView and as viewPointThreePicture.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildThreePictureHSrcollBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HwImageView itemThreePictureImg;
    @NonNull
    public final HwTextView itemThreePictureName;
    /**
     * The same RelativeLayout object as rootView, not a separate child.
     */
    @NonNull
    public final RelativeLayout viewPointThreePicture;

    @NonNull
    public static ItemChildThreePictureHSrcollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override 
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. The root is attached before bind runs,
     * so bind receives a view already in the parent.
     */
    @NonNull
    public static ItemChildThreePictureHSrcollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_child_three_picture_h_srcoll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemChildThreePictureHSrcollBinding(@NonNull RelativeLayout rootView2, @NonNull HwImageView itemThreePictureImg2, @NonNull HwTextView itemThreePictureName2, @NonNull RelativeLayout viewPointThreePicture2) {
        this.rootView = rootView2;
        this.itemThreePictureImg = itemThreePictureImg2;
        this.itemThreePictureName = itemThreePictureName2;
        this.viewPointThreePicture = viewPointThreePicture2;
    }

    @NonNull
    public static ItemChildThreePictureHSrcollBinding bind(@NonNull View rootView2) {
        // id always names the lookup just tried, so falling through to the throw reports it. If
        // the image is found and the name is not, id is item_three_picture_name.
        int id = R.id.item_three_picture_img;
        HwImageView itemThreePictureImg2 = (HwImageView) ViewBindings.findChildViewById(rootView2, R.id.item_three_picture_img);
        if (itemThreePictureImg2 != null) {
            id = R.id.item_three_picture_name;
            HwTextView itemThreePictureName2 = (HwTextView) ViewBindings.findChildViewById(rootView2, R.id.item_three_picture_name);
            if (itemThreePictureName2 != null) {
                // Cast of the root, so bind needs a RelativeLayout. Anything else throws
                // ClassCastException, but only after both lookups have succeeded.
                RelativeLayout viewPointThreePicture2 = (RelativeLayout) rootView2;
                return new ItemChildThreePictureHSrcollBinding(viewPointThreePicture2, itemThreePictureImg2, itemThreePictureName2, viewPointThreePicture2);
            }
        }
        // Reached when either lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
