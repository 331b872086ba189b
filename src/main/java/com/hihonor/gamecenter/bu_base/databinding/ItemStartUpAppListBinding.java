/*
 * Binds a list item whose LinearLayout root holds a checkbox, an app icon and an app name label,
 * so callers reach these three views through final fields instead of repeated lookups. Both
 * inflate overloads funnel into bind, which resolves each child by id in a fixed order and fails
 * fast when any of them is absent. getRoot returns the same LinearLayout that bind received, so a
 * caller can hand it to a parent or list cell.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemStartUpAppListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwCheckBox checkApp;

    @NonNull
    public final ClickImageView ivAppIcon;

    @NonNull
    public final HwTextView tvAppName;

    private ItemStartUpAppListBinding(@NonNull LinearLayout rootView, @NonNull HwCheckBox checkApp,
            @NonNull ClickImageView ivAppIcon, @NonNull HwTextView tvAppName) {
        this.rootView = rootView;
        this.checkApp = checkApp;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStartUpAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStartUpAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and
        // attaching is done by hand below. This means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_start_up_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStartUpAppListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declared order. The first null breaks out of this block with id still
        // holding the failing resource, so only that first missing view is named in the exception.
        missingId: {
            id = R.id.check_app;
            HwCheckBox checkApp = ViewBindings.findChildViewById(rootView, id);
            if (checkApp == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ClickImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemStartUpAppListBinding((LinearLayout) rootView, checkApp, ivAppIcon,
                    tvAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
