/*
 * Binds the circle_frame_layout resource to typed fields. Both inflate methods build the view tree
 * and hand its root to bind. bind looks up sixteen required children by id under that root and
 * passes them, with the root, to the private constructor. Each field is set once there and never
 * reassigned, so a built binding holds every view. If any id is absent, bind stops at that id and
 * throws NullPointerException naming it. A layout edit that removes or renames one of these ids
 * therefore fails at bind time, not later when a field is used.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView;

public final class CircleFrameLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind fills it by casting the passed view to ConstraintLayout, so
     * a layout whose top element is another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Most child fields are typed only as View, so only View methods can be called on them without
     * a cast.
     */
    @NonNull
    public final View activitiesLayout;

    @NonNull
    public final View advertiseText;

    @NonNull
    public final View followView1;

    @NonNull
    public final View followView2;

    @NonNull
    public final View forumIconImage;

    @NonNull
    public final View forumMenuSpinnerPlaceHolder;

    /**
     * glowingCardView, tabLayout and titleLayout are the only fields with a narrower type. bind
     * assigns the looked-up view straight to that type, so a view of another class under that id
     * throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final GlowingCardView glowingCardView;

    @NonNull
    public final View newsLayout;

    @NonNull
    public final View postLayout;

    @NonNull
    public final View postView;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final View titleText;

    @NonNull
    public final View tvFollow;

    @NonNull
    public final View tvSortName;

    @NonNull
    public final View vkLayout;

    /**
     * The constructor is private, so instances come only from bind, after all sixteen lookups have
     * succeeded.
     */
    private CircleFrameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View activitiesLayout,
            @NonNull View advertiseText, @NonNull View followView1, @NonNull View followView2,
            @NonNull View forumIconImage, @NonNull View forumMenuSpinnerPlaceHolder,
            @NonNull GlowingCardView glowingCardView, @NonNull View newsLayout, @NonNull View postLayout,
            @NonNull View postView, @NonNull LinearLayout tabLayout, @NonNull ConstraintLayout titleLayout,
            @NonNull View titleText, @NonNull View tvFollow, @NonNull View tvSortName, @NonNull View vkLayout) {
        this.rootView = rootView;
        this.activitiesLayout = activitiesLayout;
        this.advertiseText = advertiseText;
        this.followView1 = followView1;
        this.followView2 = followView2;
        this.forumIconImage = forumIconImage;
        this.forumMenuSpinnerPlaceHolder = forumMenuSpinnerPlaceHolder;
        this.glowingCardView = glowingCardView;
        this.newsLayout = newsLayout;
        this.postLayout = postLayout;
        this.postView = postView;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.tvFollow = tvFollow;
        this.tvSortName = tvSortName;
        this.vkLayout = vkLayout;
    }

    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params from the XML are not resolved against any
     * container, and the view is returned detached.
     */
    public static @NonNull CircleFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static @NonNull CircleFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. LayoutInflater can then build layout
        // params for the root from the parent while the add itself is left to the next step.
        View root = inflater.inflate(R.layout.circle_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the checks in bind apply to inflated views and to views
        // supplied by callers alike.
        return bind(root);
    }

    public static @NonNull CircleFrameLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so that after a break it still names the child that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error code below. Only a run
        // where every lookup succeeds reaches the return inside it.
        missingId: {
            // Lookups run in field order, so the first absent id is the one reported. If
            // advertise_text and vk_layout were both missing, the message would name
            // advertise_text.
            id = R.id.activities_layout;
            // findChildViewById searches the views beneath rootView and returns null when no view
            // has this id.
            View activitiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (activitiesLayout == null) {
                break missingId;
            }

            id = R.id.advertise_text;
            View advertiseText = ViewBindings.findChildViewById(rootView, id);
            if (advertiseText == null) {
                break missingId;
            }

            id = R.id.follow_view_1;
            View followView1 = ViewBindings.findChildViewById(rootView, id);
            if (followView1 == null) {
                break missingId;
            }

            id = R.id.follow_view_2;
            View followView2 = ViewBindings.findChildViewById(rootView, id);
            if (followView2 == null) {
                break missingId;
            }

            id = R.id.forum_icon_image;
            View forumIconImage = ViewBindings.findChildViewById(rootView, id);
            if (forumIconImage == null) {
                break missingId;
            }

            id = R.id.forum_menu_spinner_place_holder;
            View forumMenuSpinnerPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (forumMenuSpinnerPlaceHolder == null) {
                break missingId;
            }

            id = R.id.glowing_card_view;
            GlowingCardView glowingCardView = ViewBindings.findChildViewById(rootView, id);
            if (glowingCardView == null) {
                break missingId;
            }

            id = R.id.news_layout;
            View newsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsLayout == null) {
                break missingId;
            }

            id = R.id.post_layout;
            View postLayout = ViewBindings.findChildViewById(rootView, id);
            if (postLayout == null) {
                break missingId;
            }

            id = R.id.post_view;
            View postView = ViewBindings.findChildViewById(rootView, id);
            if (postView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            View titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            View tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_sort_name;
            View tvSortName = ViewBindings.findChildViewById(rootView, id);
            if (tvSortName == null) {
                break missingId;
            }

            id = R.id.vk_layout;
            View vkLayout = ViewBindings.findChildViewById(rootView, id);
            if (vkLayout == null) {
                break missingId;
            }

            return new CircleFrameLayoutBinding((ConstraintLayout) rootView, activitiesLayout, advertiseText,
                    followView1, followView2, forumIconImage, forumMenuSpinnerPlaceHolder, glowingCardView,
                    newsLayout, postLayout, postView, tabLayout, titleLayout, titleText, tvFollow, tvSortName,
                    vkLayout);
        }
        // getResourceName turns the numeric id back into its full resource name, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
