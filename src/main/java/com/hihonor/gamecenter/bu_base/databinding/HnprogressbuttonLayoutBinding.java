/*
 * View binding for the hnprogressbutton_layout layout, whose root is a FrameLayout. It resolves
 * five child views: a percentage HwTextView, an HwProgressBar, a left HwImageView, a
 * ConstraintLayout and a ViewStub. The inflate overloads inflate without attaching, optionally add
 * the view to a parent, and then call bind. bind looks up the children in a fixed order and builds
 * the binding only when all five exist; otherwise it throws NullPointerException naming the first
 * missing ID. Because bind is the only path to the private constructor, every field is non-null
 * when the binding is returned.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class HnprogressbuttonLayoutBinding implements ViewBinding {
    @NonNull
    public final HwTextView hwprogressbuttonPercentageTextView;
    @NonNull
    public final HwProgressBar hwprogressbuttonProgressBar;
    @NonNull
    public final HwImageView ivLeftIcon;
    @NonNull
    public final ConstraintLayout layoutButton;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Holds the ViewStub itself, not the view it inflates. ViewStub.inflate() replaces the stub in
     * the hierarchy, so the inflated view has to be taken from that call's return value.
     */
    @NonNull
    public final ViewStub viewStubLightningView;

    @NonNull
    public static HnprogressbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are not applied and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HnprogressbuttonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's FrameLayout, which bind then
        // casts.
        View root = inflater.inflate(R.layout.hnprogressbutton_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    private HnprogressbuttonLayoutBinding(@NonNull FrameLayout rootView, @NonNull HwTextView hwprogressbuttonPercentageTextView, @NonNull HwProgressBar hwprogressbuttonProgressBar, @NonNull HwImageView ivLeftIcon, @NonNull ConstraintLayout layoutButton, @NonNull ViewStub viewStubLightningView) {
        this.rootView = rootView;
        this.hwprogressbuttonPercentageTextView = hwprogressbuttonPercentageTextView;
        this.hwprogressbuttonProgressBar = hwprogressbuttonProgressBar;
        this.ivLeftIcon = ivLeftIcon;
        this.layoutButton = layoutButton;
        this.viewStubLightningView = viewStubLightningView;
    }

    @NonNull
    public static HnprogressbuttonLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception can name the view that failed. For
        // example, if the first three views resolve but layout_button does not, the message names
        // layout_button.
        int id = R.id.hwprogressbutton_percentage_text_view;
        HwTextView hwprogressbuttonPercentageTextView = (HwTextView) ViewBindings.findChildViewById(rootView, id);
        if (hwprogressbuttonPercentageTextView != null) {
            id = R.id.hwprogressbutton_progress_bar;
            HwProgressBar hwprogressbuttonProgressBar = (HwProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (hwprogressbuttonProgressBar != null) {
                id = R.id.iv_left_icon;
                HwImageView ivLeftIcon = (HwImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLeftIcon != null) {
                    id = R.id.layout_button;
                    ConstraintLayout layoutButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutButton != null) {
                        // The stub must still be present under this ID. Binding after the stub has
                        // been inflated finds no ViewStub with this ID and throws.
                        id = R.id.view_stub_lightningView;
                        ViewStub viewStubLightningView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (viewStubLightningView != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new HnprogressbuttonLayoutBinding((FrameLayout) rootView, hwprogressbuttonPercentageTextView, hwprogressbuttonProgressBar, ivLeftIcon, layoutButton, viewStubLightningView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
