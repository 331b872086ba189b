/*
 * Binds the layout_app_detail_activity layout, giving typed access to the views inside its
 * ConstraintLayout root. The inflate overloads create the layout and send its root to bind. bind
 * casts the root, resolves eight child ids in a fixed order and hands them to the private
 * constructor. A missing child ends the search at that id and raises a NullPointerException with
 * its resource name, so a returned binding never has null fields. The root fills both rootView and
 * activityContainer.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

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
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * The Layout App Detail Activity Binding.
 *
 */
public final class LayoutAppDetailActivityBinding implements ViewBinding {
    /**
     * Layout root; bind stores the same ConstraintLayout here and in activityContainer.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Filled by casting the root rather than by an id lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout activityContainer;

    /**
     * HwButton here is imported from the uikit.hwbutton.widget package, not the
     * uikit.phone.hwbutton.widget one used by ItemTempWelfareLayoutBinding, so the two button
     * fields are different types.
     */
    @NonNull
    public final HwButton btnActivityGo;

    @NonNull
    public final ClickImageView ivActivityCover;

    @NonNull
    public final RoundedConstraintLayout layoutWelfareActivitiesItem;

    @NonNull
    public final LinearLayout llActivityDisplayView;

    @NonNull
    public final HwTextView tvActivityTitle;

    @NonNull
    public final HwTextView tvAppName;

    @NonNull
    public final HwTextView tvDesc;

    /**
     * Looked up as a plain View, so any view type under view_activity_shadow in the layout
     * satisfies the binding.
     */
    @NonNull
    public final View viewActivityShadow;

    /**
     * Parentless inflate: the root is returned unattached and without layout params derived from a
     * container.
     */
    @NonNull
    public static LayoutAppDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * getRoot.
     *
     * @return ConstraintLayout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param attachToParent attachToParent
     *
     * @return LayoutAppDetailActivityBinding
     */
    @NonNull
    public static LayoutAppDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root and not viewGroup;
        // viewGroup, if given, only supplies layout params.
        View root = layoutInflater.inflate(R.layout.layout_app_detail_activity, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, since addView is
            // called on it.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Constructor.
     *
     * @param rootView rootView
     * @param activityContainer conTainer
     * @param btnActivityGo hwButton
     * @param ivActivityCover clickImageView
     * @param layoutWelfareActivitiesItem roundedConstraintLayout
     * @param llActivityDisplayView linearLayout
     * @param tvActivityTitle hwTextView
     * @param tvAppName hwTextView
     * @param tvDesc hwTextView
     * @param viewActivityShadow view
     */
    private LayoutAppDetailActivityBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout activityContainer,
                                           @NonNull HwButton btnActivityGo,
                                           @NonNull ClickImageView ivActivityCover,
                                           @NonNull RoundedConstraintLayout layoutWelfareActivitiesItem,
                                           @NonNull LinearLayout llActivityDisplayView,
                                           @NonNull HwTextView tvActivityTitle,
                                           @NonNull HwTextView tvAppName, @NonNull HwTextView tvDesc,
                                           @NonNull View viewActivityShadow) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.btnActivityGo = btnActivityGo;
        this.ivActivityCover = ivActivityCover;
        this.layoutWelfareActivitiesItem = layoutWelfareActivitiesItem;
        this.llActivityDisplayView = llActivityDisplayView;
        this.tvActivityTitle = tvActivityTitle;
        this.tvAppName = tvAppName;
        this.tvDesc = tvDesc;
        this.viewActivityShadow = viewActivityShadow;
    }

    /**
     * Bind.
     *
     * @param rootView view
     *
     * @return LayoutAppDetailActivityBinding
     */
    @NonNull
    public static LayoutAppDetailActivityBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException before any lookup if the layout root is not a
        // ConstraintLayout.
        ConstraintLayout activityContainer = (ConstraintLayout) rootView;

        int id;

        // Labeled block: a break jumps to the error path after it, while finding all eight
        // children returns from inside it.
        missingId: {
        // Lookups run in this order and stop at the first miss; if tv_app_name alone were missing,
        // the five earlier lookups succeed, id stays R.id.tv_app_name, and tv_desc and
        // view_activity_shadow are never searched.
        id = R.id.btn_activity_go;
        HwButton btnActivityGo = ViewBindings.findChildViewById(rootView, id);
        if (btnActivityGo == null) {
            break missingId;
        }

        id = R.id.iv_activity_cover;
        ClickImageView ivActivityCover = ViewBindings.findChildViewById(rootView, id);
        if (ivActivityCover == null) {
            break missingId;
        }

        id = R.id.layout_welfare_activities_item;
        RoundedConstraintLayout layoutWelfareActivitiesItem = ViewBindings.findChildViewById(rootView, id);
        if (layoutWelfareActivitiesItem == null) {
            break missingId;
        }

        id = R.id.ll_activity_display_view;
        LinearLayout llActivityDisplayView = ViewBindings.findChildViewById(rootView, id);
        if (llActivityDisplayView == null) {
            break missingId;
        }

        id = R.id.tv_activity_title;
        HwTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvActivityTitle == null) {
            break missingId;
        }

        id = R.id.tv_app_name;
        HwTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
        if (tvAppName == null) {
            break missingId;
        }

        id = R.id.tv_desc;
        HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            break missingId;
        }

        id = R.id.view_activity_shadow;
        View viewActivityShadow = ViewBindings.findChildViewById(rootView, id);
        if (viewActivityShadow == null) {
            break missingId;
        }

        // The root is passed twice in effect: once as rootView and once, through
        // activityContainer, as the container field.
        return new LayoutAppDetailActivityBinding((ConstraintLayout) rootView, activityContainer, btnActivityGo,
                ivActivityCover, layoutWelfareActivitiesItem, llActivityDisplayView, tvActivityTitle, tvAppName,
                tvDesc, viewActivityShadow);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is used in
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
