/*
 * Wraps an already-inflated welfare item view and keeps typed references to its icon, name,
 * description, arrow image and divider, so callers avoid repeated lookups. Both inflate overloads
 * inflate item_game_welfare and pass the result to bind. bind is the one place where children are
 * located and checked: it looks up each child by ID in a fixed order and stops at the first absent
 * one with an exception that names it.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemGameWelfareBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutProviderContent;

    @NonNull
    public final View lineSplit;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final HwImageView next;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvAppWelfareDesc;

    @NonNull
    public final ClickImageView zyAppIconImg;

    private ItemGameWelfareBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull HwImageView hwImageView, @NonNull HwTextView hwTextView, @NonNull HwTextView hwTextView2, @NonNull ClickImageView clickImageView) {
        this.rootView = constraintLayout;
        this.layoutProviderContent = constraintLayout2;
        this.lineSplit = view;
        this.llContent = linearLayout;
        this.next = hwImageView;
        this.tvAppName = hwTextView;
        this.tvAppWelfareDesc = hwTextView2;
        this.zyAppIconImg = clickImageView;
    }

    @NonNull
    public static ItemGameWelfareBinding bind(@NonNull View view) {
        int missingId;
        // The root is cast without a check, so a view that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.line_split);
        if (findChildViewById != null) {
            // missingId is set before each lookup so the exception names the view that failed; if
            // line_split and ll_content are found but next is absent, the message names next.
            missingId = R.id.ll_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_content);
            if (linearLayout != null) {
                missingId = R.id.next;
                HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, R.id.next);
                if (hwImageView != null) {
                    missingId = R.id.tv_app_name;
                    HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_app_name);
                    if (hwTextView != null) {
                        missingId = R.id.tv_app_welfare_desc;
                        HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_app_welfare_desc);
                        if (hwTextView2 != null) {
                            missingId = R.id.zy_app_icon_img;
                            ClickImageView clickImageView = (ClickImageView) ViewBindings.findChildViewById(view, R.id.zy_app_icon_img);
                            if (clickImageView != null) {
                                // This line is reached only when all six children were found, and
                                // the root is passed twice, once as the root and once as
                                // layoutProviderContent.
                                return new ItemGameWelfareBinding(constraintLayout, constraintLayout, findChildViewById, linearLayout, hwImageView, hwTextView, hwTextView2, clickImageView);
                            }
                        }
                    }
                }
            }
        } else {
            missingId = R.id.line_split;
        }
        // Every absent child ends here, and getResourceName turns the recorded ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemGameWelfareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGameWelfareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params during inflation, and attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.item_game_welfare, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
