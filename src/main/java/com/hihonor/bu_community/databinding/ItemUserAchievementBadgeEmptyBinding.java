/*
 * Gives typed access to the two views of the empty achievement-badge item layout and offers static
 * ways to inflate that layout or attach to a view already inflated from it. Each overload without
 * a component argument fetches the data-binding default component and hands it to its deprecated
 * counterpart. That counterpart asks ViewDataBinding to build the concrete subclass, whose
 * constructor passes the resolved views up here. The constructor only stores those references, so
 * the fields are fixed for the life of the binding.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemUserAchievementBadgeEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final HwTextView tvBadgeName;

    /**
     * The views arrive already resolved from the inflated tree; i is the count of observable local
     * fields the base class tracks, and the concrete subclass passes 0.
     */
    protected ItemUserAchievementBadgeEmptyBinding(
            Object obj, View view, int i, LinearLayout linearLayout,
            HwTextView hwTextView) {
        super(obj, view, i);
        this.llContainer = linearLayout;
        this.tvBadgeName = hwTextView;
    }

    /**
     * The view should be the root inflated from item_user_achievement_badge_empty, because
     * ViewDataBinding looks the binding up by that layout id rather than by the view's class.
     */
    public static ItemUserAchievementBadgeEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true and viewGroup is non-null, the new root is added to viewGroup; with z false,
     * viewGroup still supplies the layout params the root is inflated with.
     */
    @NonNull
    public static ItemUserAchievementBadgeEmptyBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the DataBindingComponent to use and may be null; the public overloads pass whatever
     * default component is currently set.
     */
    @Deprecated
    public static ItemUserAchievementBadgeEmptyBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemUserAchievementBadgeEmptyBinding) ViewDataBinding.bind(obj, view,
                R.layout.item_user_achievement_badge_empty);
    }

    @Deprecated
    @NonNull
    public static ItemUserAchievementBadgeEmptyBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemUserAchievementBadgeEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_user_achievement_badge_empty, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the root to a container
     * itself, and the root gets no parent-derived layout params.
     */
    @NonNull
    public static ItemUserAchievementBadgeEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserAchievementBadgeEmptyBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable Object obj) {
        return (ItemUserAchievementBadgeEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_user_achievement_badge_empty, null, false, obj);
    }
}
