/*
 * Declares the typed view-holder for the gc_joint_floating_home_page layout: one final field for
 * each view that has an id, plus the included loading-progress binding and a bindable
 * FloatingHomePage variable. The static bind and inflate factories all end in ViewDataBinding.bind
 * or inflateInternal with that layout id, and cast the result to this type. The overloads that
 * take no component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that do. GcJointFloatingHomePageBindingImpl supplies the concrete subclass, fills
 * every field from its mapped view array and implements setPage.
 */
package com.hihonor.gamecenter.bu_floatinglayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_base.databinding.ProgressBarInternBinding;
import com.hihonor.gamecenter.bu_floatinglayer.R;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract so callers depend on these fields and factories, while the concrete behaviour lives in
 * GcJointFloatingHomePageBindingImpl.
 */
public abstract class GcJointFloatingHomePageBinding extends ViewDataBinding {

    /**
     * Root of the layout; the Impl constructor fills it from slot 0 of its mapped array, the slot
     * that has no view id.
     */
    @NonNull
    public final FrameLayout flViewFloatingHomePage;

    @NonNull
    public final HwImageView ivActivityCover;

    @NonNull
    public final HwImageView ivActivityMore;

    @NonNull
    public final HwImageView ivCommunityMore;

    @NonNull
    public final HwImageView ivRedPoint;

    @NonNull
    public final HwImageView ivUserAvatar;

    @NonNull
    public final HwImageView ivVipLevel;

    @NonNull
    public final ConstraintLayout layoutFloatingActivity;

    @NonNull
    public final ConstraintLayout layoutFloatingCommunity;

    @NonNull
    public final LinearLayout llActivityMore;

    @NonNull
    public final LinearLayout llCommunityMore;

    @NonNull
    public final LinearLayout llNoData;

    /**
     * A nested binding for the included progress layout rather than a view, so it carries its own
     * dirty state and lifecycle owner.
     */
    @NonNull
    public final ProgressBarInternBinding loadingProgress;

    @NonNull
    public final RelativeLayout rlActivityTitleBar;

    @NonNull
    public final RelativeLayout rlCommunityTitleBar;

    @NonNull
    public final RelativeLayout rlComponentActivityContent;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final RelativeLayout rlVipLevel;

    @NonNull
    public final HwRecyclerView rvFloatingCommunity;

    @NonNull
    public final HwRecyclerView rvFloatingKv;

    @NonNull
    public final BounceNestedScrollView scrollViewFloatingHomePage;

    @NonNull
    public final HwTextView tvActivityDescription;

    @NonNull
    public final HwTextView tvActivityMore;

    @NonNull
    public final HwTextView tvActivityTitle;

    @NonNull
    public final HwTextView tvCommunityMore;

    @NonNull
    public final HwTextView tvCommunityTitle;

    @NonNull
    public final HwTextView tvNoData;

    @NonNull
    public final HwTextView tvUserName;

    @NonNull
    public final HwTextView tvVipLevel;

    /**
     * Stays null until setPage is called; the Impl's setVariable routes the BR.page id here.
     */
    @Bindable
    protected FloatingHomePage mPage;

    /**
     * The third argument is the count of observed local fields handed to ViewDataBinding; the Impl
     * passes 1, for the included loadingProgress binding.
     */
    protected GcJointFloatingHomePageBinding(Object obj, View view, int i, FrameLayout flViewFloatingHomePage, HwImageView ivActivityCover, HwImageView ivActivityMore, HwImageView ivCommunityMore, HwImageView ivRedPoint, HwImageView ivUserAvatar, HwImageView ivVipLevel, ConstraintLayout layoutFloatingActivity, ConstraintLayout layoutFloatingCommunity, LinearLayout llActivityMore, LinearLayout llCommunityMore, LinearLayout llNoData, ProgressBarInternBinding loadingProgress, RelativeLayout rlActivityTitleBar, RelativeLayout rlCommunityTitleBar, RelativeLayout rlComponentActivityContent, RelativeLayout rlUserInfo, RelativeLayout rlVipLevel, HwRecyclerView rvFloatingCommunity, HwRecyclerView rvFloatingKv, BounceNestedScrollView scrollViewFloatingHomePage, HwTextView tvActivityDescription, HwTextView tvActivityMore, HwTextView tvActivityTitle, HwTextView tvCommunityMore, HwTextView tvCommunityTitle, HwTextView tvNoData, HwTextView tvUserName, HwTextView tvVipLevel) {
        super(obj, view, i);
        this.flViewFloatingHomePage = flViewFloatingHomePage;
        this.ivActivityCover = ivActivityCover;
        this.ivActivityMore = ivActivityMore;
        this.ivCommunityMore = ivCommunityMore;
        this.ivRedPoint = ivRedPoint;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVipLevel = ivVipLevel;
        this.layoutFloatingActivity = layoutFloatingActivity;
        this.layoutFloatingCommunity = layoutFloatingCommunity;
        this.llActivityMore = llActivityMore;
        this.llCommunityMore = llCommunityMore;
        this.llNoData = llNoData;
        this.loadingProgress = loadingProgress;
        this.rlActivityTitleBar = rlActivityTitleBar;
        this.rlCommunityTitleBar = rlCommunityTitleBar;
        this.rlComponentActivityContent = rlComponentActivityContent;
        this.rlUserInfo = rlUserInfo;
        this.rlVipLevel = rlVipLevel;
        this.rvFloatingCommunity = rvFloatingCommunity;
        this.rvFloatingKv = rvFloatingKv;
        this.scrollViewFloatingHomePage = scrollViewFloatingHomePage;
        this.tvActivityDescription = tvActivityDescription;
        this.tvActivityMore = tvActivityMore;
        this.tvActivityTitle = tvActivityTitle;
        this.tvCommunityMore = tvCommunityMore;
        this.tvCommunityTitle = tvCommunityTitle;
        this.tvNoData = tvNoData;
        this.tvUserName = tvUserName;
        this.tvVipLevel = tvVipLevel;
    }

    /**
     * Returns whatever setPage last stored, or null if it was never called.
     */
    @Nullable
    public FloatingHomePage getPage() {
        return this.mPage;
    }

    /**
     * The Impl only stores the value; it sets no dirty flag and requests no rebind.
     */
    public abstract void setPage(@Nullable FloatingHomePage floatingHomePage);

    /**
     * The cast assumes the view was inflated from gc_joint_floating_home_page; a view from another
     * layout does not yield this type.
     */
    @Deprecated
    public static GcJointFloatingHomePageBinding bind(@NonNull View view, @Nullable Object obj) {
        return (GcJointFloatingHomePageBinding) ViewDataBinding.bind(obj, view, R.layout.gc_joint_floating_home_page);
    }

    @NonNull
    @Deprecated
    public static GcJointFloatingHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the usual attach-to-parent flag; viewGroup supplies layout params for the root even
        // when z is false.
        return (GcJointFloatingHomePageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gc_joint_floating_home_page, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static GcJointFloatingHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return (GcJointFloatingHomePageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gc_joint_floating_home_page, null, false, obj);
    }

    /**
     * The non-deprecated overloads differ from the deprecated ones only in supplying the default
     * component.
     */
    public static GcJointFloatingHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GcJointFloatingHomePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GcJointFloatingHomePageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
