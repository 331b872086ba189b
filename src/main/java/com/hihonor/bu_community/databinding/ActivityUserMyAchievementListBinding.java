/*
 * Holds typed references to thirteen views of activity_user_my_achievement_list, a screen built on
 * a CoordinatorLayout with an AppBarLayout header, a tab widget and an RtlViewPager, plus one
 * @Bindable layout variable holding the UserMyAchievementListActivity. The concrete subclass finds
 * the views, passes them to the protected constructor, and implements setActivity. Static
 * factories either inflate the layout or attach to an existing tree. Each overload without a
 * component argument passes DataBindingUtil's default component on to the matching deprecated
 * overload, which calls ViewDataBinding with R.layout.activity_user_my_achievement_list.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ActivityUserMyAchievementListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar fakeToolBar;

  @NonNull
  public final MySubTabWidget indicatorContainer;

  @NonNull
  public final HwImageView ivBadge;

  @NonNull
  public final HwImageView ivBadgePlate;

  @NonNull
  public final HwTextView tvBadgeTitle;

  @NonNull
  public final HwTextView tvBadgeTitleAndDescribe;

  @NonNull
  public final HwTextView tvBadgeWornStatus;

  @NonNull
  public final HwTextView tvTitle;

  @NonNull
  public final View viewImageShadowTop;

  @NonNull
  public final RtlViewPager viewpager;

  @NonNull
  public final ConstraintLayout zyAppDetailHeader;

  @Bindable
  protected UserMyAchievementListActivity mActivity;

  /**
   * Views are stored in the order received, with no null check, so the subclass must pass them in
   * exactly this parameter order; viewImageShadowTop is typed only as View, so callers get no
   * widget-specific methods on it.
   */
  protected ActivityUserMyAchievementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, CoordinatorLayout coordinatorLayout,
      Toolbar fakeToolBar, MySubTabWidget indicatorContainer, HwImageView ivBadge,
      HwImageView ivBadgePlate, HwTextView tvBadgeTitle, HwTextView tvBadgeTitleAndDescribe,
      HwTextView tvBadgeWornStatus, HwTextView tvTitle, View viewImageShadowTop,
      RtlViewPager viewpager, ConstraintLayout zyAppDetailHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fakeToolBar = fakeToolBar;
    this.indicatorContainer = indicatorContainer;
    this.ivBadge = ivBadge;
    this.ivBadgePlate = ivBadgePlate;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBadgeTitleAndDescribe = tvBadgeTitleAndDescribe;
    this.tvBadgeWornStatus = tvBadgeWornStatus;
    this.tvTitle = tvTitle;
    this.viewImageShadowTop = viewImageShadowTop;
    this.viewpager = viewpager;
    this.zyAppDetailHeader = zyAppDetailHeader;
  }

  /**
   * Abstract so the concrete binding decides what assigning the activity does; setVariable with
   * the activity id also ends up here.
   */
  public abstract void setActivity(@Nullable UserMyAchievementListActivity activity);

  @Nullable
  public UserMyAchievementListActivity getActivity() {
    // Returns null until setActivity or setVariable has stored an activity, and whatever was last
    // stored after that.
    return mActivity;
  }

  @NonNull
  public static ActivityUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the parent and attach flag are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new tree detached; the caller adds the binding's root view, which
    // is the CoordinatorLayout, itself.
    return ViewDataBinding.<ActivityUserMyAchievementListBinding>inflateInternal(inflater, R.layout.activity_user_my_achievement_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent during
    // inflation.
    return ViewDataBinding.<ActivityUserMyAchievementListBinding>inflateInternal(inflater, R.layout.activity_user_my_achievement_list, root, attachToRoot, component);
  }

  public static ActivityUserMyAchievementListBinding bind(@NonNull View view) {
    // The view must come from activity_user_my_achievement_list, since binding goes by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMyAchievementListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns for this layout id.
    return (ActivityUserMyAchievementListBinding)bind(component, view, R.layout.activity_user_my_achievement_list);
  }
}
