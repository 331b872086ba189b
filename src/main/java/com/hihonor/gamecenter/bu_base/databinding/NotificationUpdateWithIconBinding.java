/*
 * Binds the notification_update_with_icon layout, exposing a nested content container, three text
 * views and seven image views as typed final fields. Callers either inflate the layout or hand an
 * inflated view to bind. Both paths end in bind, which looks up all eleven children in a fixed
 * order and calls the private constructor only after every lookup succeeds. As a result, any
 * returned instance has all fields set. getRoot returns the outer RelativeLayout that was inflated
 * or passed in.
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

public final class NotificationUpdateWithIconBinding implements ViewBinding {

    /**
     * A RelativeLayout found by ID inside the root, separate from rootView itself.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView notifyIcon;

    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView zyKubiPlace;

    @NonNull
    public final TextView zyNotifyTitle;

    @NonNull
    public final TextView zyUpdateAllBtn;

    @NonNull
    public final ImageView zyUpdateDesc;

    /**
     * zyUpdateIcon1 through zyUpdateIcon5 are each looked up separately, and bind fails unless all
     * five exist.
     */
    @NonNull
    public final ImageView zyUpdateIcon1;

    @NonNull
    public final ImageView zyUpdateIcon2;

    @NonNull
    public final ImageView zyUpdateIcon3;

    @NonNull
    public final ImageView zyUpdateIcon4;

    @NonNull
    public final ImageView zyUpdateIcon5;

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static NotificationUpdateWithIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private so instances come only from bind, which has already checked every view for null.
     */
    private NotificationUpdateWithIconBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull ImageView notifyIcon, @NonNull TextView zyKubiPlace, @NonNull TextView zyNotifyTitle, @NonNull TextView zyUpdateAllBtn, @NonNull ImageView zyUpdateDesc, @NonNull ImageView zyUpdateIcon1, @NonNull ImageView zyUpdateIcon2, @NonNull ImageView zyUpdateIcon3, @NonNull ImageView zyUpdateIcon4, @NonNull ImageView zyUpdateIcon5) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.notifyIcon = notifyIcon;
        this.zyKubiPlace = zyKubiPlace;
        this.zyNotifyTitle = zyNotifyTitle;
        this.zyUpdateAllBtn = zyUpdateAllBtn;
        this.zyUpdateDesc = zyUpdateDesc;
        this.zyUpdateIcon1 = zyUpdateIcon1;
        this.zyUpdateIcon2 = zyUpdateIcon2;
        this.zyUpdateIcon3 = zyUpdateIcon3;
        this.zyUpdateIcon4 = zyUpdateIcon4;
        this.zyUpdateIcon5 = zyUpdateIcon5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received, cast to RelativeLayout.
        return this.rootView;
    }

    @NonNull
    public static NotificationUpdateWithIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; a true attachToParent needs a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.notification_update_with_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NotificationUpdateWithIconBinding bind(@NonNull View view) {
        // Lookups run in this order and stop at the first null, leaving id on that view. If
        // zy_update_icon3 is absent, icons 1 and 2 are found, the chain exits, and the message
        // names zy_update_icon3. IDs after it are never checked.
        int id = R.id.content_layout;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.notifyIcon;
            ImageView notifyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (notifyIcon != null) {
                id = R.id.zy_kubiPlace;
                TextView zyKubiPlace = (TextView) ViewBindings.findChildViewById(view, id);
                if (zyKubiPlace != null) {
                    id = R.id.zy_notify_title;
                    TextView zyNotifyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (zyNotifyTitle != null) {
                        id = R.id.zy_update_all_btn;
                        TextView zyUpdateAllBtn = (TextView) ViewBindings.findChildViewById(view, id);
                        if (zyUpdateAllBtn != null) {
                            id = R.id.zy_update_desc;
                            ImageView zyUpdateDesc = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (zyUpdateDesc != null) {
                                id = R.id.zy_update_icon1;
                                ImageView zyUpdateIcon1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (zyUpdateIcon1 != null) {
                                    id = R.id.zy_update_icon2;
                                    ImageView zyUpdateIcon2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (zyUpdateIcon2 != null) {
                                        id = R.id.zy_update_icon3;
                                        ImageView zyUpdateIcon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (zyUpdateIcon3 != null) {
                                            id = R.id.zy_update_icon4;
                                            ImageView zyUpdateIcon4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (zyUpdateIcon4 != null) {
                                                id = R.id.zy_update_icon5;
                                                ImageView zyUpdateIcon5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (zyUpdateIcon5 != null) {
                                                    // Arguments must follow the constructor's parameter
                                                    // order. Several share a type (seven ImageViews), so
                                                    // swapping two would still compile but bind the
                                                    // wrong views.
                                                    return new NotificationUpdateWithIconBinding((RelativeLayout) view, contentLayout, notifyIcon, zyKubiPlace, zyNotifyTitle, zyUpdateAllBtn, zyUpdateDesc, zyUpdateIcon1, zyUpdateIcon2, zyUpdateIcon3, zyUpdateIcon4, zyUpdateIcon5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses the resource name of the
        // ID assigned last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
