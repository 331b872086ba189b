/*
 * Inflates or wraps the layout_common_empty layout, keeping its root ConstraintLayout and two
 * required children, an image view and a text view. inflate creates the tree, and bind resolves
 * both children by ID and throws if either is absent.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutCommonEmptyBinding implements ViewBinding {

    @NonNull
    public final HwImageView ivInstallEmpty;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView tvEmptyTips;

    @NonNull
    public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so root stays the layout root for bind. If attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LayoutCommonEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView ivInstallEmpty, @NonNull HwTextView tvEmptyTips) {
        this.rootView = rootView;
        this.ivInstallEmpty = ivInstallEmpty;
        this.tvEmptyTips = tvEmptyTips;
    }

    @NonNull
    public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
        // id is set before each lookup. If iv_install_empty exists but tv_empty_tips does not, id
        // still holds tv_empty_tips when the chain exits, and the exception names it.
        int id = R.id.iv_install_empty;
        HwImageView ivInstallEmpty = (HwImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivInstallEmpty != null) {
            id = R.id.tv_empty_tips;
            HwTextView tvEmptyTips = (HwTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTips != null) {
                return new LayoutCommonEmptyBinding((ConstraintLayout) rootView, ivInstallEmpty, tvEmptyTips);
            }
        }
        // getResourceName turns the missing ID into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
