/*
 * Binds page_empty_view, an outer LinearLayout holding an image view and a TypefaceTextView. It
 * follows the same inflate-then-bind flow as the sibling bindings, so an instance exists only once
 * both children have been found.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_base.R;

public final class PageEmptyViewBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivNoData;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceTextView zyNoDataTv;

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static PageEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private; bind is the single place instances are made.
     */
    private PageEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivNoData, @NonNull TypefaceTextView zyNoDataTv) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.zyNoDataTv = zyNoDataTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PageEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached so bind gets the layout root. A true attachToParent requires
        // a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.page_empty_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PageEmptyViewBinding bind(@NonNull View view) {
        // The image view is checked first. If it is missing, the exception names iv_no_data and
        // the text view is never looked up.
        int id = R.id.iv_no_data;
        AppCompatImageView ivNoData = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivNoData != null) {
            id = R.id.zy_no_data_tv;
            TypefaceTextView zyNoDataTv = (TypefaceTextView) ViewBindings.findChildViewById(view, id);
            if (zyNoDataTv != null) {
                // Casting to LinearLayout assumes the layout's root is one; otherwise a
                // ClassCastException is thrown.
                return new PageEmptyViewBinding((LinearLayout) view, ivNoData, zyNoDataTv);
            }
        }
        // Reached only after a null lookup; names the ID assigned last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
