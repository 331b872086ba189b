/*
 * Looks up the five child views of the rounded animation layout under a LinearLayout root and
 * holds them in final fields. Both inflate overloads end in bind, which checks each view in a
 * fixed order and fails with the resource name of the first one it cannot find. As a result, a
 * binding that is returned has every field non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class RoundedAnimViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView ivRoundedAnimViewIcon;

    @NonNull
    public final View line;

    @NonNull
    public final HwTextView tvRoundedAnimViewSalePointText;

    @NonNull
    public final HwTextView tvRoundedAnimViewSuffixText;

    @NonNull
    public final HwTextView tvRoundedAnimViewTitle;

    private RoundedAnimViewBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView ivRoundedAnimViewIcon, @NonNull View line,
            @NonNull HwTextView tvRoundedAnimViewSalePointText,
            @NonNull HwTextView tvRoundedAnimViewSuffixText,
            @NonNull HwTextView tvRoundedAnimViewTitle) {
        this.rootView = rootView;
        this.ivRoundedAnimViewIcon = ivRoundedAnimViewIcon;
        this.line = line;
        this.tvRoundedAnimViewSalePointText = tvRoundedAnimViewSalePointText;
        this.tvRoundedAnimViewSuffixText = tvRoundedAnimViewSuffixText;
        this.tvRoundedAnimViewTitle = tvRoundedAnimViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the root is added by hand below. That
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rounded_anim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedAnimViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it still holds the id of the view
        // that was missing.
        int id;
        // Leaving the labelled block early skips the constructor and falls through to the error
        // path below; reaching its end returns normally.
        missingId: {
            id = R.id.iv_rounded_anim_view_icon;
            LottieAnimationView ivRoundedAnimViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRoundedAnimViewIcon == null) {
                break missingId;
            }

            // Lookups run icon, line, sale point text, suffix text, then title. If both the line
            // and the title view are absent, the block breaks here and only the line's id is
            // reported.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_rounded_anim_view_sale_point_text;
            HwTextView tvRoundedAnimViewSalePointText = ViewBindings.findChildViewById(rootView, id);
            if (tvRoundedAnimViewSalePointText == null) {
                break missingId;
            }

            id = R.id.tv_rounded_anim_view_suffix_text;
            HwTextView tvRoundedAnimViewSuffixText = ViewBindings.findChildViewById(rootView, id);
            if (tvRoundedAnimViewSuffixText == null) {
                break missingId;
            }

            id = R.id.tv_rounded_anim_view_title;
            HwTextView tvRoundedAnimViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoundedAnimViewTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-id error.
            return new RoundedAnimViewBinding((LinearLayout) rootView, ivRoundedAnimViewIcon, line,
                    tvRoundedAnimViewSalePointText, tvRoundedAnimViewSuffixText,
                    tvRoundedAnimViewTitle);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
