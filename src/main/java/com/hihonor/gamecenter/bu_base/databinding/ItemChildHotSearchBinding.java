/*
 * Turns the item_child_hot_search layout into typed references. inflate builds the view tree and
 * hands it to bind, which looks up the app icon, line view, app name and ranking view by ID and
 * passes them with the root to the private constructor. The public fields are then read directly,
 * and getRoot returns the tree itself.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.RiseRankView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binding for item_child_hot_search. The root and the looked-up children are kept; bind() fails
 * early if any child is absent.
 */
public final class ItemChildHotSearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClickImageView ivAppIcon;

    @NonNull
    public final View lineView;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final RiseRankView viewRanking;

    private ItemChildHotSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClickImageView ivAppIcon, @NonNull View lineView,
            @NonNull HwTextView tvAppName, @NonNull RiseRankView viewRanking) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.lineView = lineView;
        this.tvAppName = tvAppName;
        this.viewRanking = viewRanking;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildHotSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, because inflating attached would
        // return the parent rather than the new root that bind needs.
        View root = inflater.inflate(R.layout.item_child_hot_search, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildHotSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before the lookup, so breaking out leaves id at the first
        // missing view, for example line_view when the icon exists but the line does not.
        missingId: {
            id = R.id.iv_app_icon;
            ClickImageView ivAppIcon = rootView.findViewById(id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.view_ranking;
            RiseRankView viewRanking = rootView.findViewById(id);
            if (viewRanking == null) {
                break missingId;
            }

            // Casts the root, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemChildHotSearchBinding((ConstraintLayout) rootView, ivAppIcon, lineView,
                    tvAppName, viewRanking);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
