/*
 * Binds the header of a third-level classification list, exposing through final fields a blank
 * view, a recycler view, a filter spinner, a ConstraintLayout and the LinearLayout root. inflate
 * always goes through bind, which looks up each child by id and throws on the first one missing.
 * The root appears twice, as getRoot's rootView and as thirdClassificationCategoryLayout, so code
 * that changes either one changes the same view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwspinner.widget.HwSpinner;

public final class ItemThirdClassificationHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so bind accepts any view class carrying this id.
     */
    @NonNull
    public final View rvThirdClassificationBlankView;

    @NonNull
    public final HwRecyclerView rvThirdClassificationSpecialAreaPicture;

    @NonNull
    public final HwSpinner spinnerFilterClassification;

    /**
     * Refers to the root view itself, not a child; bind fills it with the cast rootView.
     */
    @NonNull
    public final LinearLayout thirdClassificationCategoryLayout;

    @NonNull
    public final ConstraintLayout thirdClassificationCategorySpinnerLayout;

    private ItemThirdClassificationHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull View rvThirdClassificationBlankView,
            @NonNull HwRecyclerView rvThirdClassificationSpecialAreaPicture,
            @NonNull HwSpinner spinnerFilterClassification,
            @NonNull LinearLayout thirdClassificationCategoryLayout,
            @NonNull ConstraintLayout thirdClassificationCategorySpinnerLayout) {
        this.rootView = rootView;
        this.rvThirdClassificationBlankView = rvThirdClassificationBlankView;
        this.rvThirdClassificationSpecialAreaPicture = rvThirdClassificationSpecialAreaPicture;
        this.spinnerFilterClassification = spinnerFilterClassification;
        this.thirdClassificationCategoryLayout = thirdClassificationCategoryLayout;
        this.thirdClassificationCategorySpinnerLayout = thirdClassificationCategorySpinnerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThirdClassificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThirdClassificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only contributes layout params. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_third_classification_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThirdClassificationHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The four child lookups run in this order, and id always tracks the current one, so the
        // exception names the first missing id. For example, if the spinner is absent, the
        // recycler view was already found and spinner_filter_classification is reported.
        missingId: {
            id = R.id.rv_third_classification_blank_view;
            View rvThirdClassificationBlankView = ViewBindings.findChildViewById(rootView, id);
            if (rvThirdClassificationBlankView == null) {
                break missingId;
            }

            id = R.id.rv_third_classification_special_area_picture;
            HwRecyclerView rvThirdClassificationSpecialAreaPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvThirdClassificationSpecialAreaPicture == null) {
                break missingId;
            }

            id = R.id.spinner_filter_classification;
            HwSpinner spinnerFilterClassification = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFilterClassification == null) {
                break missingId;
            }

            // No lookup is needed because this field is the root. A root that is not a
            // LinearLayout throws ClassCastException here, before the ConstraintLayout is checked.
            LinearLayout thirdClassificationCategoryLayout = (LinearLayout) rootView;

            id = R.id.third_classification_category_spinner_layout;
            ConstraintLayout thirdClassificationCategorySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdClassificationCategorySpinnerLayout == null) {
                break missingId;
            }

            return new ItemThirdClassificationHeaderBinding((LinearLayout) rootView,
                    rvThirdClassificationBlankView, rvThirdClassificationSpecialAreaPicture,
                    spinnerFilterClassification, thirdClassificationCategoryLayout,
                    thirdClassificationCategorySpinnerLayout);
        }
        // getResourceName turns the int id into its package:type/name form for the message. It can
        // itself throw if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
