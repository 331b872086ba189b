/*
 * Binds notification_update_with_text: an outer RelativeLayout holding one image view and two text
 * views. It follows the same inflate-then-bind flow as the other bindings here. bind checks each
 * child by ID before constructing, so every public field of a returned instance is non-null.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class NotificationUpdateWithTextBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView updateAppIconImage;

    @NonNull
    public final TextView zyNotifyContent;

    @NonNull
    public final TextView zyNotifyTitle;

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static NotificationUpdateWithTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private so the only way to obtain an instance is through bind.
     */
    private NotificationUpdateWithTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView updateAppIconImage, @NonNull TextView zyNotifyContent, @NonNull TextView zyNotifyTitle) {
        this.rootView = rootView;
        this.updateAppIconImage = updateAppIconImage;
        this.zyNotifyContent = zyNotifyContent;
        this.zyNotifyTitle = zyNotifyTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, typed as RelativeLayout.
        return this.rootView;
    }

    @NonNull
    public static NotificationUpdateWithTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root. viewGroup must be
        // non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.notification_update_with_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NotificationUpdateWithTextBinding bind(@NonNull View view) {
        // Checks run icon, then content, then title, and id tracks the current one. A missing
        // zy_notify_content, for instance, ends the chain before the title is looked up.
        int id = R.id.update_app_icon_image;
        ImageView updateAppIconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (updateAppIconImage != null) {
            id = R.id.zy_notify_content;
            TextView zyNotifyContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (zyNotifyContent != null) {
                id = R.id.zy_notify_title;
                TextView zyNotifyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (zyNotifyTitle != null) {
                    // The root cast fails with ClassCastException if the layout's top view is not
                    // a RelativeLayout.
                    return new NotificationUpdateWithTextBinding((RelativeLayout) view, updateAppIconImage, zyNotifyContent, zyNotifyTitle);
                }
            }
        }
        // Thrown only after a failed lookup, naming the view whose ID was assigned last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
