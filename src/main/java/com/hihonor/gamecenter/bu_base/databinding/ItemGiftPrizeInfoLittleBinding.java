/*
 * Binds the item_gift_prize_info_little layout, which has the same two required children,
 * iv_prize_icon and tv_prize_name, under a ConstraintLayout root. inflate parses the layout
 * detached, optionally adds the root to the given parent, and passes it to bind. bind resolves the
 * icon first and then the name, returning a holder with final fields, or throws a
 * NullPointerException that names whichever id is missing first.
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

public final class ItemGiftPrizeInfoLittleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPrizeIcon;

    @NonNull
    public final HwTextView tvPrizeName;

    @NonNull
    public static ItemGiftPrizeInfoLittleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller must add the root to a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftPrizeInfoLittleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // expects, and still applies the parent's layout params when one is passed.
        View root = inflater.inflate(R.layout.item_gift_prize_info_little, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftPrizeInfoLittleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that breaking out reports the id that failed; for
        // example a layout lacking the name view reaches the error path with id equal to
        // R.id.tv_prize_name.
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

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new ItemGiftPrizeInfoLittleBinding((ConstraintLayout) rootView, ivPrizeIcon,
                    tvPrizeName);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemGiftPrizeInfoLittleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPrizeIcon, @NonNull HwTextView tvPrizeName) {
        this.rootView = rootView;
        this.ivPrizeIcon = ivPrizeIcon;
        this.tvPrizeName = tvPrizeName;
    }
}
