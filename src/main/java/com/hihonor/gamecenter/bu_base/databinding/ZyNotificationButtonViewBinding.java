/*
 * Wraps an inflated notification-button layout whose root is a RelativeLayout, exposing four
 * TextViews and one ImageView as typed fields. Either inflate method builds the view tree from the
 * layout resource and hands it to bind. bind finds each child by id in a fixed order and creates
 * the binding only if all five exist; otherwise it throws and names the first id it could not
 * find.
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

public final class ZyNotificationButtonViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView zyKubiPlace;
    @NonNull
    public final ImageView zyNotifyImage;
    @NonNull
    public final TextView zyTitleTv;
    @NonNull
    public final TextView zyTvOpen;
    @NonNull
    public final TextView zyTvTip;

    @NonNull
    public static ZyNotificationButtonViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyNotificationButtonViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is done
        // manually afterwards and then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zy_notification_button_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ZyNotificationButtonViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.zyKubiPlace = textView;
        this.zyNotifyImage = imageView;
        this.zyTitleTv = textView2;
        this.zyTvOpen = textView3;
        this.zyTvTip = textView4;
    }

    @NonNull
    public static ZyNotificationButtonViewBinding bind(@NonNull View view) {
        // id is updated before each lookup; if a lookup fails, the exception reports that id.
        // Order: kubiPlace, notifyImage, title, open, tip.
        int id = R.id.zy_kubiPlace;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.zy_notifyImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.zy_title_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.zy_tvOpen;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.zy_tvTip;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            // Casting the root to RelativeLayout fails with ClassCastException if
                            // the layout's root is of another type.
                            return new ZyNotificationButtonViewBinding((RelativeLayout) view, textView, imageView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Every lookup failure reaches this throw, so the binding is never built with a missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
