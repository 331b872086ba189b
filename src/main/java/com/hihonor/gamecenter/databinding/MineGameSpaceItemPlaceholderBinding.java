/*
 * Wraps the mine_game_space_item_placeholder layout in a typed holder with the same field names
 * and ids as MineGameSpaceItemBinding. Here every child, including the ones under
 * me_game_space_item_app_open and tv_app_name, is typed as HwImageView, so the same ids resolve to
 * different view types depending on which layout is bound. bind checks the children in the order
 * icon, open, name, and reports the first one missing by resource name.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public final class MineGameSpaceItemPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView ivAppIcon;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    @NonNull
    public final HwImageView meGameSpaceItemAppOpen;

    @NonNull
    public final HwImageView tvAppName;

    private MineGameSpaceItemPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView ivAppIcon,
            @NonNull ConstraintLayout layoutProviderContent, @NonNull HwImageView meGameSpaceItemAppOpen,
            @NonNull HwImageView tvAppName) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.layoutProviderContent = layoutProviderContent;
        this.meGameSpaceItemAppOpen = meGameSpaceItemAppOpen;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineGameSpaceItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineGameSpaceItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the placeholder's root rather than the parent; a null parent
        // with attachToParent true makes addView fail.
        View root = inflater.inflate(R.layout.mine_game_space_item_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineGameSpaceItemPlaceholderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.iv_app_icon;
            HwImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            // The root itself serves as layoutProviderContent, so this field and getRoot() are the
            // same object; a root that is not a ConstraintLayout throws ClassCastException before
            // the remaining lookups.
            ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

            id = R.id.me_game_space_item_app_open;
            HwImageView meGameSpaceItemAppOpen = ViewBindings.findChildViewById(rootView, id);
            if (meGameSpaceItemAppOpen == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            // findChildViewById is generic, so a view with this id that is not an HwImageView
            // throws ClassCastException at this assignment rather than the missing-view error
            // below.
            HwImageView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new MineGameSpaceItemPlaceholderBinding((ConstraintLayout) rootView, ivAppIcon,
                    layoutProviderContent, meGameSpaceItemAppOpen, tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
