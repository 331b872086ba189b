/*
 * Binds the item_gift_prize_info layout, whose root is a ConstraintLayout holding a prize icon and
 * a prize name. inflate parses the layout without attaching it, adds the root to the parent only
 * when asked, and passes it to bind. bind looks up both required children by id and builds an
 * immutable holder; the first lookup that returns null ends in a NullPointerException naming that
 * id.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemGiftPrizeInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPrizeIcon;

    @NonNull
    public final HwTextView tvPrizeName;

    @NonNull
    public static ItemGiftPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized by parent layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftPrizeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root for bind, while
        // passing parent still lets its layout params be applied.
        View root = inflater.inflate(R.layout.item_gift_prize_info, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftPrizeInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break to one error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.iv_prize_icon;
            AppCompatImageView ivPrizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPrizeIcon == null) {
                break missingId;
            }

            id = R.id.tv_prize_name;
            HwTextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizeName == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new ItemGiftPrizeInfoBinding((ConstraintLayout) rootView, ivPrizeIcon,
                    tvPrizeName);
        }
        // getResourceName turns the failing numeric id into its resource name so the message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemGiftPrizeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPrizeIcon, @NonNull HwTextView tvPrizeName) {
        this.rootView = rootView;
        this.ivPrizeIcon = ivPrizeIcon;
        this.tvPrizeName = tvPrizeName;
    }
}
