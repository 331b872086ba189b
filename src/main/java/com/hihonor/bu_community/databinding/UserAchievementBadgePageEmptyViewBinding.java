/*
 * Declares the data-binding base for the user_achievement_badge_page_empty_view layout and exposes
 * seven of its child views as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID. The non-deprecated
 * overloads supply DataBindingUtil's default component, and each result is cast to this abstract
 * type.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract, so callers obtain instances through the static factories, which return whatever
 * binding the data-binding framework builds for this layout.
 */
public abstract class UserAchievementBadgePageEmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final HwTextView commonErrorMsgImitate;

    @NonNull
    public final HwTextView commonExitImitate;

    @NonNull
    public final HwTextView emptyRefreshBtn;

    @NonNull
    public final HwImageView ivNoData;

    @NonNull
    public final LinearLayout llImitateError;

    @NonNull
    public final LinearLayout viewEmpty;

    @NonNull
    public final HwTextView zyNoDataTv;

    public static UserAchievementBadgePageEmptyViewBinding bind(@NonNull View view) {
        // Delegates to the deprecated two-argument form with DataBindingUtil's default component,
        // so both bind paths behave the same.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAchievementBadgePageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserAchievementBadgePageEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent unchanged and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserAchievementBadgePageEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, matching the one-argument inflate above.
        return (UserAchievementBadgePageEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_achievement_badge_page_empty_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static UserAchievementBadgePageEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (UserAchievementBadgePageEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_achievement_badge_page_empty_view, parent, attachToParent, component);
    }

    @Deprecated
    public static UserAchievementBadgePageEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding to build for view; the cast fails if
        // it produces a binding of another type.
        return (UserAchievementBadgePageEmptyViewBinding) ViewDataBinding.bind(component, view, R.layout.user_achievement_badge_page_empty_view);
    }

    /**
     * localFieldCount is handed straight to ViewDataBinding. The view arguments are stored as they
     * are, so their non-null guarantee depends on whoever constructs the subclass.
     */
    protected UserAchievementBadgePageEmptyViewBinding(Object component, View root, int localFieldCount, HwTextView commonErrorMsgImitate, HwTextView commonExitImitate, HwTextView emptyRefreshBtn, HwImageView ivNoData, LinearLayout llImitateError, LinearLayout viewEmpty, HwTextView zyNoDataTv) {
        super(component, root, localFieldCount);
        this.commonErrorMsgImitate = commonErrorMsgImitate;
        this.commonExitImitate = commonExitImitate;
        this.emptyRefreshBtn = emptyRefreshBtn;
        this.ivNoData = ivNoData;
        this.llImitateError = llImitateError;
        this.viewEmpty = viewEmpty;
        this.zyNoDataTv = zyNoDataTv;
    }
}
