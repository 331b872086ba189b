/*
 * Binds a recommended-topic icon item whose LinearLayout root contains one ClickImageView. bind
 * checks only that icon id. The second public field, topicRecommendItemLayout, is the root itself,
 * so getRoot and that field return the same object.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;

public final class ItemTopicRecommendIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClickImageView iconImage;

    @NonNull
    public final LinearLayout topicRecommendItemLayout;

    private ItemTopicRecommendIconBinding(@NonNull LinearLayout rootView,
            @NonNull ClickImageView iconImage, @NonNull LinearLayout topicRecommendItemLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.topicRecommendItemLayout = topicRecommendItemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicRecommendIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicRecommendIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, then added by hand when attachToParent is true; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.item_topic_recommend_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicRecommendIconBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only be icon_image when the block is left early, so that is
        // the name the exception reports.
        missingId: {
            id = R.id.icon_image;
            ClickImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Cast rather than looked up. A root of another type throws ClassCastException here,
            // after the icon has already been found.
            LinearLayout topicRecommendItemLayout = (LinearLayout) rootView;

            return new ItemTopicRecommendIconBinding((LinearLayout) rootView, iconImage,
                    topicRecommendItemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
