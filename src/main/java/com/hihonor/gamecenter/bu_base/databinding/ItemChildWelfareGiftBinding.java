/*
 * Binds the item_child_welfare_gift layout: a ConstraintLayout root with a gift icon, a nested
 * ConstraintLayout for the text info, name and description texts, and a line view. The inflate
 * overloads create the tree and delegate to bind. bind resolves five required children by ID in
 * order, then either returns a holder whose final fields point at them or throws a
 * NullPointerException naming the first ID not found. The root is exposed both through getRoot and
 * as clRootView.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemChildWelfareGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final HwImageView ivGiftIcon;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final HwTextView tvWelfareDesc;

    @NonNull
    public final HwTextView tvWelfareName;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, after every child has been checked as non-null.
     */
    private ItemChildWelfareGiftBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clRootView, @NonNull HwImageView ivGiftIcon,
        @NonNull ConstraintLayout layoutInfo, @NonNull HwTextView tvWelfareDesc,
        @NonNull HwTextView tvWelfareName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.ivGiftIcon = ivGiftIcon;
        this.layoutInfo = layoutInfo;
        this.tvWelfareDesc = tvWelfareDesc;
        this.tvWelfareName = tvWelfareName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached; the caller must add getRoot() to a container and supply layout
     * parameters.
     */
    @NonNull
    public static ItemChildWelfareGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildWelfareGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes become parameters for that parent
        // type. The manual addView runs only when requested and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_child_welfare_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildWelfareGiftBinding bind(@NonNull View rootView) {
        ConstraintLayout clRootView = (ConstraintLayout) rootView;

        // Lookups run in field order, so when several views are missing the exception reports the
        // earliest one, for example iv_gift_icon before view_line.
        int id = R.id.iv_gift_icon;
        missingId: {
            HwImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.layout_info;
            ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.tv_welfare_desc;
            HwTextView tvWelfareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareDesc == null) {
                break missingId;
            }

            id = R.id.tv_welfare_name;
            HwTextView tvWelfareName = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemChildWelfareGiftBinding((ConstraintLayout) rootView, clRootView, ivGiftIcon,
                layoutInfo, tvWelfareDesc, tvWelfareName, viewLine);
        }
        // Only reached by a break, with id still set to the lookup that failed.
        String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
