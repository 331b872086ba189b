/*
 * Holds the root view and the tabView LinearLayout of the app_detail_bottom_frame_layout layout.
 * The layout is inflated into an existing parent, so inflate requires that parent, adds the
 * layout's content to it and then binds the parent itself as the root.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_gamedetailpage.R;

public final class AppDetailBottomFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout tabView;

    private AppDetailBottomFrameLayoutBinding(@NonNull View view, @NonNull LinearLayout linearLayout) {
        this.rootView = view;
        this.tabView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppDetailBottomFrameLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // viewGroup is required; a null parent throws NullPointerException with the message
        // parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.app_detail_bottom_frame_layout, viewGroup);
            // The parent becomes the root, because inflating with a root and no attach flag adds
            // the new views to that parent.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static AppDetailBottomFrameLayoutBinding bind(@NonNull View view) {
        int i = R.id.tabView;
        // Looks for tabView among the views under view.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout == null) {
            // A missing tabView throws with the id's full resource name, which makes the missing
            // view easy to identify.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new AppDetailBottomFrameLayoutBinding(view, linearLayout);
    }
}
