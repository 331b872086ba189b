/*
 * Binds the zy_setting_intelligent_recommend_switch_item_layout layout, a RelativeLayout root
 * whose one required child is a GcSwitch, so callers can reach the switch without their own id
 * lookup.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.widget.GcSwitch;
import com.hihonor.gamecenter.bu_mine.R;

public final class ZySettingIntelligentRecommendSwitchItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GcSwitch zySettingRecommendSwitch;

    private ZySettingIntelligentRecommendSwitchItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull GcSwitch zySettingRecommendSwitch) {
        this.rootView = rootView;
        this.zySettingRecommendSwitch = zySettingRecommendSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZySettingIntelligentRecommendSwitchItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZySettingIntelligentRecommendSwitchItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only shapes the root's layout params; addView below attaches the root
        // when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.zy_setting_intelligent_recommend_switch_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZySettingIntelligentRecommendSwitchItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Only zy_setting_recommend_switch is looked up. When it is absent, the block is left and
        // the exception names that id; otherwise the root is cast to RelativeLayout, which throws
        // ClassCastException for any other root type.
        missingId: {
            id = R.id.zy_setting_recommend_switch;
            GcSwitch zySettingRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zySettingRecommendSwitch == null) {
                break missingId;
            }

            return new ZySettingIntelligentRecommendSwitchItemLayoutBinding((RelativeLayout) rootView, zySettingRecommendSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
