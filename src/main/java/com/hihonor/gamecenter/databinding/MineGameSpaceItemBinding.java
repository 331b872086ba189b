/*
 * Wraps the mine_game_space_item layout, a ConstraintLayout row with an app icon, an app name text
 * and a progress button, in a typed holder. inflate produces the root and bind resolves the
 * children in the order icon, open button, name, throwing a NullPointerException that names the
 * first one missing. layoutProviderContent is not looked up: it is the root view itself, so it and
 * getRoot() return the same object.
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
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MineGameSpaceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView ivAppIcon;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    @NonNull
    public final XProgressButton meGameSpaceItemAppOpen;

    @NonNull
    public final HwTextView tvAppName;

    private MineGameSpaceItemBinding(@NonNull ConstraintLayout rootView, @NonNull HwImageView ivAppIcon,
            @NonNull ConstraintLayout layoutProviderContent, @NonNull XProgressButton meGameSpaceItemAppOpen,
            @NonNull HwTextView tvAppName) {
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
    public static MineGameSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineGameSpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the row's root rather than the parent; a null parent with
        // attachToParent true makes addView fail.
        View root = inflater.inflate(R.layout.mine_game_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineGameSpaceItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.iv_app_icon;
            HwImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            // The root view is reused as this field instead of a child lookup, and a root that is
            // not a ConstraintLayout fails here with ClassCastException before the other children
            // are checked.
            ConstraintLayout layoutProviderContent = (ConstraintLayout) rootView;

            id = R.id.me_game_space_item_app_open;
            XProgressButton meGameSpaceItemAppOpen = ViewBindings.findChildViewById(rootView, id);
            if (meGameSpaceItemAppOpen == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new MineGameSpaceItemBinding((ConstraintLayout) rootView, ivAppIcon, layoutProviderContent,
                    meGameSpaceItemAppOpen, tvAppName);
        }
        // Reached only through a break, so id holds the last id assigned, which is the one whose
        // lookup returned null; for example, a missing name text leaves tv_app_name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
