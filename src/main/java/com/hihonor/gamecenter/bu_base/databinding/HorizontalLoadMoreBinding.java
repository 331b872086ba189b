/*
 * View binding for the horizontal_load_more layout, whose root view is itself an HwProgressBar. No
 * child lookup is done, so rootView and loadingProgress both refer to that single view. The
 * inflate overloads inflate without attaching, optionally add the view to the parent, and then
 * call bind.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar;

public final class HorizontalLoadMoreBinding implements ViewBinding {
    @NonNull
    public final HwProgressBar loadingProgress;
    @NonNull
    private final HwProgressBar rootView;

    @NonNull
    public static HorizontalLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HwProgressBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HorizontalLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the HwProgressBar and not the parent.
        View root = inflater.inflate(R.layout.horizontal_load_more, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    private HorizontalLoadMoreBinding(@NonNull HwProgressBar rootView, @NonNull HwProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    public static HorizontalLoadMoreBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException if the root is not an HwProgressBar. The same
            // instance then fills both fields.
            HwProgressBar hwProgressBar = (HwProgressBar) rootView;
            return new HorizontalLoadMoreBinding(hwProgressBar, hwProgressBar);
        }
        // Reached only for a null root, and the message names the parameter.
        throw new NullPointerException("rootView");
    }
}
