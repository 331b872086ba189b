/*
 * Wraps the inflated title layout, whose root is a single HwTextView, and gives typed access to
 * it. Both inflate paths end in bind, which does the cast.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyTitleAnimViewBinding implements ViewBinding {

    @NonNull
    private final HwTextView rootView;

    private ZyTitleAnimViewBinding(@NonNull HwTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public HwTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZyTitleAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZyTitleAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so the result is always the
        // inflated text view and not the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.zy_title_anim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZyTitleAnimViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException unless the view is an HwTextView, so bind accepts
        // only this layout's root or another view of that type.
        return new ZyTitleAnimViewBinding((HwTextView) rootView);
    }
}
