/*
 * Binds a layout whose only required child is the receipt guidance image, held alongside a
 * ConstraintLayout root. The inflate overloads create the layout and call bind. bind does a single
 * id lookup and throws a NullPointerException naming the id if it fails, then casts the root.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ReceiptGuidancePictureBinding implements ViewBinding {

    @NonNull
    public final HwImageView ivReceiptGuidance;

    @NonNull
    private final ConstraintLayout rootView;

    private ReceiptGuidancePictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull HwImageView ivReceiptGuidance) {
        this.rootView = rootView;
        this.ivReceiptGuidance = ivReceiptGuidance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptGuidancePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptGuidancePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.receipt_guidance_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptGuidancePictureBinding bind(@NonNull View rootView) {
        int id = R.id.iv_receipt_guidance;
        HwImageView ivReceiptGuidance = ViewBindings.findChildViewById(rootView, id);
        if (ivReceiptGuidance == null) {
            // getResourceName gives the readable name of the missing id for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout; any other type fails this cast with a
        // ClassCastException.
        return new ReceiptGuidancePictureBinding((ConstraintLayout) rootView, ivReceiptGuidance);
    }
}
