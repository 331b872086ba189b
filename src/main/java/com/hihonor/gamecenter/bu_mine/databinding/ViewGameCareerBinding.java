/*
 * Wraps the view_game_career layout, a ConstraintLayout root holding five required children that
 * include a LineChart, and hands out typed references to them. Both inflate overloads end in bind,
 * which looks up each child id in a fixed order and builds the binding only if all five are found.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.view.charting.charts.LineChart;

public final class ViewGameCareerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwTextView htvCourse;

    @NonNull
    public final HwTextView htvTitleCourse;

    @NonNull
    public final HwImageView imgArrow;

    @NonNull
    public final LineChart lcHistory;

    @NonNull
    public final LinearLayout llCourse;

    private ViewGameCareerBinding(@NonNull ConstraintLayout rootView, @NonNull HwTextView htvCourse,
            @NonNull HwTextView htvTitleCourse, @NonNull HwImageView imgArrow,
            @NonNull LineChart lcHistory, @NonNull LinearLayout llCourse) {
        this.rootView = rootView;
        this.htvCourse = htvCourse;
        this.htvTitleCourse = htvTitleCourse;
        this.imgArrow = imgArrow;
        this.lcHistory = lcHistory;
        this.llCourse = llCourse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameCareerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameCareerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent shape the root's layout params while this
        // method keeps control of attaching; attachToParent true therefore needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_game_career, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameCareerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break leaves it naming the first absent
        // view. For example, if lc_history is missing the search stops there, the message carries
        // that resource name, and ll_course is never searched.
        missingId: {
            id = R.id.htv_course;
            HwTextView htvCourse = ViewBindings.findChildViewById(rootView, id);
            if (htvCourse == null) {
                break missingId;
            }

            id = R.id.htv_title_course;
            HwTextView htvTitleCourse = ViewBindings.findChildViewById(rootView, id);
            if (htvTitleCourse == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            HwImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.lc_history;
            LineChart lcHistory = ViewBindings.findChildViewById(rootView, id);
            if (lcHistory == null) {
                break missingId;
            }

            id = R.id.ll_course;
            LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
            if (llCourse == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new ViewGameCareerBinding((ConstraintLayout) rootView, htvCourse, htvTitleCourse,
                    imgArrow, lcHistory, llCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
