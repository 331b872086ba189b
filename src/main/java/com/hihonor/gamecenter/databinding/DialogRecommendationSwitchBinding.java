/*
 * Gives typed access to the views of the dialog_recommendation_switch layout: a LinearLayout root,
 * two GcSwitch toggles and five text views found by id. Both inflate overloads funnel into bind,
 * which resolves every child and calls the private constructor. As a result, a returned instance
 * always has all fields set.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogRecommendationSwitchBinding implements ViewBinding {

    @NonNull
    public final GcSwitch hwlistpatternSwitchInterestPush;

    @NonNull
    public final GcSwitch hwlistpatternSwitchRecommendation;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HwTextView tvInterestPushContentDesc;

    @NonNull
    public final HwTextView tvInterestPushContentName;

    @NonNull
    public final HwTextView tvRecommendationContentDesc;

    @NonNull
    public final HwTextView tvRecommendationContentName;

    @NonNull
    public final HwTextView tvRecommendationSubTitle;

    /**
     * Inflates without a parent or attachment, so the caller places getRoot() wherever the dialog
     * content goes.
     */
    @NonNull
    public static DialogRecommendationSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true z with a null viewGroup makes addView throw, so attaching requires a parent.
     */
    @NonNull
    public static DialogRecommendationSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the new LinearLayout rather than the
        // parent, which is what bind expects as its root.
        View inflate = layoutInflater.inflate(R.layout.dialog_recommendation_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only bind calls this, passing the views in this parameter order, and each argument is
     * assigned to the field of the same name.
     */
    private DialogRecommendationSwitchBinding(@NonNull LinearLayout linearLayout, @NonNull GcSwitch hwlistpatternSwitchInterestPush, @NonNull GcSwitch hwlistpatternSwitchRecommendation, @NonNull HwTextView tvInterestPushContentDesc, @NonNull HwTextView tvInterestPushContentName, @NonNull HwTextView tvRecommendationContentDesc, @NonNull HwTextView tvRecommendationContentName, @NonNull HwTextView tvRecommendationSubTitle) {
        this.rootView = linearLayout;
        this.hwlistpatternSwitchInterestPush = hwlistpatternSwitchInterestPush;
        this.hwlistpatternSwitchRecommendation = hwlistpatternSwitchRecommendation;
        this.tvInterestPushContentDesc = tvInterestPushContentDesc;
        this.tvInterestPushContentName = tvInterestPushContentName;
        this.tvRecommendationContentDesc = tvRecommendationContentDesc;
        this.tvRecommendationContentName = tvRecommendationContentName;
        this.tvRecommendationSubTitle = tvRecommendationSubTitle;
    }

    /**
     * The passed view becomes the root and is cast to LinearLayout, so binding a view of another
     * type throws ClassCastException rather than the NullPointerException used for missing
     * children.
     */
    @NonNull
    public static DialogRecommendationSwitchBinding bind(@NonNull View view) {
        // i is updated before each lookup so the first missing child is the one named. For
        // example, if the other six views exist but tv_recommendation_sub_title does not, i is
        // still R.id.tv_recommendation_sub_title when the exception is built.
        int i = R.id.hwlistpattern_switch_interest_push;
        GcSwitch gcSwitch = (GcSwitch) ViewBindings.findChildViewById(view, R.id.hwlistpattern_switch_interest_push);
        if (gcSwitch != null) {
            i = R.id.hwlistpattern_switch_recommendation;
            GcSwitch gcSwitch2 = (GcSwitch) ViewBindings.findChildViewById(view, R.id.hwlistpattern_switch_recommendation);
            if (gcSwitch2 != null) {
                i = R.id.tv_interest_push_content_desc;
                HwTextView hwTextView = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_interest_push_content_desc);
                if (hwTextView != null) {
                    i = R.id.tv_interest_push_content_name;
                    HwTextView hwTextView2 = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_interest_push_content_name);
                    if (hwTextView2 != null) {
                        i = R.id.tv_recommendation_content_desc;
                        HwTextView hwTextView3 = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_recommendation_content_desc);
                        if (hwTextView3 != null) {
                            i = R.id.tv_recommendation_content_name;
                            HwTextView hwTextView4 = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_recommendation_content_name);
                            if (hwTextView4 != null) {
                                i = R.id.tv_recommendation_sub_title;
                                HwTextView hwTextView5 = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_recommendation_sub_title);
                                if (hwTextView5 != null) {
                                    // Only reached after all seven lookups returned non-null
                                    // views.
                                    return new DialogRecommendationSwitchBinding((LinearLayout) view, gcSwitch, gcSwitch2, hwTextView, hwTextView2, hwTextView3, hwTextView4, hwTextView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing id, and the ids after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
