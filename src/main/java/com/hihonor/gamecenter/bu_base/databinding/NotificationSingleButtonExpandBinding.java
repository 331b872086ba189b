/*
 * Wraps the notification_single_button_expand layout so callers reach its three text views through
 * typed fields instead of repeated lookups. Both inflate overloads lead into bind, which resolves
 * each child by ID and only then builds the instance through the private constructor. The fields
 * are final, so a binding keeps the same views for its whole life. getRoot hands back the outer
 * RelativeLayout.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;

public final class NotificationSingleButtonExpandBinding implements ViewBinding {

    @NonNull
    public final TextView btnRight;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNotifyContent;

    @NonNull
    public final TextView tvNotifyTitle;

    /**
     * Passes no parent, so the layout is inflated without parent layout params and is never
     * attached.
     */
    @NonNull
    public static NotificationSingleButtonExpandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private NotificationSingleButtonExpandBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight, @NonNull TextView tvNotifyContent, @NonNull TextView tvNotifyTitle) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.tvNotifyContent = tvNotifyContent;
        this.tvNotifyTitle = tvNotifyTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotificationSingleButtonExpandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater's attach flag is always false so the returned view is the layout root, not
        // the parent. When attachToParent is true, viewGroup must be non-null despite its
        // annotation, since addView is called on it.
        View view = layoutInflater.inflate(R.layout.notification_single_button_expand, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NotificationSingleButtonExpandBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when one returns null the exception names the
        // first missing view. For example, a layout lacking tv_notify_content fails with that name
        // even though btn_right was found.
        int id = R.id.btn_right;
        TextView btnRight = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnRight != null) {
            id = R.id.tv_notify_content;
            TextView tvNotifyContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNotifyContent != null) {
                id = R.id.tv_notify_title;
                TextView tvNotifyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvNotifyTitle != null) {
                    // Assumes the bound view is a RelativeLayout; any other root type raises
                    // ClassCastException here.
                    return new NotificationSingleButtonExpandBinding((RelativeLayout) view, btnRight, tvNotifyContent, tvNotifyTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
