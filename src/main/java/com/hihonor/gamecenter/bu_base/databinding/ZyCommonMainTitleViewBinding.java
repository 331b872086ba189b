/*
 * Wraps an inflated title-bar layout whose root is a ConstraintLayout, exposing its children as
 * typed fields. Either inflate method builds the view tree from the layout resource and passes it
 * to bind. bind looks up each required child by id and constructs the binding only when every one
 * is present; otherwise it throws and names the missing id. getRoot returns the top-level layout.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.VerticalTextSwitcherView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ZyCommonMainTitleViewBinding implements ViewBinding {
    @NonNull
    public final HwTextView searchBtn;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View viewDivideLine2;
    @NonNull
    public final VerticalTextSwitcherView zyMainTitleSearchAnimwords;
    /**
     * Holds the same object as rootView, because bind passes the cast root view for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout zyMainTitleSearchBarParent;
    @NonNull
    public final HwImageView zyMainTitleSearchBtn;

    @NonNull
    public static ZyCommonMainTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attachment, so the view gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZyCommonMainTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout itself rather
        // than the parent; when attachToParent is true it is added by hand, which requires
        // viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.zy_common_main_title_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ZyCommonMainTitleViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HwTextView hwTextView, @NonNull View view, @NonNull VerticalTextSwitcherView verticalTextSwitcherView, @NonNull ConstraintLayout constraintLayout2, @NonNull HwImageView hwImageView) {
        this.rootView = constraintLayout;
        this.searchBtn = hwTextView;
        this.viewDivideLine2 = view;
        this.zyMainTitleSearchAnimwords = verticalTextSwitcherView;
        this.zyMainTitleSearchBarParent = constraintLayout2;
        this.zyMainTitleSearchBtn = hwImageView;
    }

    @NonNull
    public static ZyCommonMainTitleViewBinding bind(@NonNull View view) {
        // id always holds the id of the lookup being tried, so on failure the exception names the
        // first missing child, checked in the order text button, divider, switcher, image button.
        int id = R.id.search_btn;
        HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, id);
        if (hwTextView != null) {
            id = R.id.view_divide_line2;
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                id = R.id.zy_main_title_search_animwords;
                VerticalTextSwitcherView verticalTextSwitcherView = (VerticalTextSwitcherView) ViewBindings.findChildViewById(view, id);
                if (verticalTextSwitcherView != null) {
                    // The root must itself be a ConstraintLayout; any other root type makes this
                    // cast throw ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    int searchBtnId = R.id.zy_main_title_search_btn;
                    HwImageView hwImageView = (HwImageView) ViewBindings.findChildViewById(view, searchBtnId);
                    if (hwImageView != null) {
                        return new ZyCommonMainTitleViewBinding(constraintLayout, hwTextView, findChildViewById, verticalTextSwitcherView, constraintLayout, hwImageView);
                    }
                    // The image button's id goes into id only on this failure path, so the message
                    // names the image button.
                    id = searchBtnId;
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
