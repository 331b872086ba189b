/*
 * Gives typed access to the four required children of the view_mine_achievemants layout, two image
 * views and two text views, under a ConstraintLayout root. inflate and bind share one path, and
 * bind either returns a complete binding or throws.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewMineAchievemantsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HwImageView imgArrow;

    @NonNull
    public final HwImageView ivAchievements;

    @NonNull
    public final HwTextView tvAchievements;

    @NonNull
    public final HwTextView tvAchievementsContent;

    private ViewMineAchievemantsBinding(@NonNull ConstraintLayout rootView,
            @NonNull HwImageView imgArrow, @NonNull HwImageView ivAchievements,
            @NonNull HwTextView tvAchievements, @NonNull HwTextView tvAchievementsContent) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.ivAchievements = ivAchievements;
        this.tvAchievements = tvAchievements;
        this.tvAchievementsContent = tvAchievementsContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineAchievemantsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller is responsible for adding getRoot
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMineAchievemantsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView only when asked means that
        // attachToParent true with a null parent fails inside addView.
        View root = inflater.inflate(R.layout.view_mine_achievemants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMineAchievemantsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id naming that view. With tv_achievements missing,
        // the message reports tv_achievements and tv_achievements_content is not checked.
        missingId: {
            id = R.id.img_arrow;
            HwImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.iv_achievements;
            HwImageView ivAchievements = ViewBindings.findChildViewById(rootView, id);
            if (ivAchievements == null) {
                break missingId;
            }

            id = R.id.tv_achievements;
            HwTextView tvAchievements = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievements == null) {
                break missingId;
            }

            id = R.id.tv_achievements_content;
            HwTextView tvAchievementsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievementsContent == null) {
                break missingId;
            }

            return new ViewMineAchievemantsBinding((ConstraintLayout) rootView, imgArrow,
                    ivAchievements, tvAchievements, tvAchievementsContent);
        }
        // Reached only after a break, so id is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
