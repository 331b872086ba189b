/*
 * Holds typed references to the views of the user-info layout that the screen code uses, plus the
 * UserInfoActivity variable whose methods the click handlers call. The static inflate and bind
 * factories go through ViewDataBinding, which creates the concrete binding registered for
 * R.layout.activity_userinfo. That subclass finds the views, passes them to the constructor here,
 * and implements setActivity. Callers inflate or bind first, then call setActivity so the click
 * handlers have an activity to call. Until then, mActivity stays null.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.gamecenter.bu_base.widget.MySubTabWidget;
import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract because setActivity and the binding logic come from the subclass, while callers work
 * only with the public fields and the static factories declared here.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final HwImageView backBgView;

  @NonNull
  public final HwImageView backNoBgView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HwImageView editSignature;

  @NonNull
  public final HwTextView editSignatureHeightPlaceholder;

  @NonNull
  public final Toolbar fakeToolBar;

  @NonNull
  public final FrameLayout goBackView;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final View headerRadiusView;

  @NonNull
  public final HwTextView hintFollowings;

  @NonNull
  public final HwTextView hintLikes;

  /**
   * Typed with the HwImageView from the uikit.hwimageview package, not the phone package that the
   * other image views use, as is hivMedalMine below. The matching cast in the subclass must name
   * this same class.
   */
  @NonNull
  public final com.hihonor.uikit.hwimageview.widget.HwImageView hivMedal;

  @NonNull
  public final com.hihonor.uikit.hwimageview.widget.HwImageView hivMedalMine;

  @NonNull
  public final HwCardView imageHeadCardView;

  @NonNull
  public final HwImageView imageHeadview;

  @NonNull
  public final MySubTabWidget indicatorContainer;

  /**
   * Declared as a plain View, so only View methods are available without a cast. The subclass uses
   * it as a click target, as it does llFollows.
   */
  @NonNull
  public final View llFollowings;

  @NonNull
  public final View llFollows;

  @NonNull
  public final ConstraintLayout llUserInfoName;

  @NonNull
  public final ConstraintLayout postLayout;

  @NonNull
  public final Space spaceUsernameSignature;

  @NonNull
  public final HwButton titleFollowBtn;

  @NonNull
  public final HwImageView titleUserHeadImage;

  @NonNull
  public final HwTextView titleUserNameText;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final HwImageView topImageView;

  @NonNull
  public final HwButton tvFollow;

  @NonNull
  public final HwTextView tvFollowings;

  @NonNull
  public final HwTextView tvLikes;

  @NonNull
  public final HwTextView tvSignature;

  @NonNull
  public final HwTextView tvUserInfoName;

  @NonNull
  public final RelativeLayout userGroup;

  @NonNull
  public final View userGroupBgLeft;

  @NonNull
  public final View userGroupBgRight;

  @NonNull
  public final HwImageView userGroupImage;

  @NonNull
  public final HwTextView userGroupText;

  @NonNull
  public final HwTextView userLocationText;

  @NonNull
  public final View vMask;

  @NonNull
  public final View viewImageShadowTop;

  @NonNull
  public final RtlViewPager viewpager;

  @Bindable
  protected UserInfoActivity mActivity;

  /**
   * Stores each view supplied by the subclass. The argument order must match this parameter list
   * exactly: several neighbouring parameters share a type, such as the runs of HwTextView, so a
   * swap would still compile but store the wrong view. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, HwImageView backBgView, HwImageView backNoBgView, Barrier barrier,
      CoordinatorLayout coordinatorLayout, HwImageView editSignature,
      HwTextView editSignatureHeightPlaceholder, Toolbar fakeToolBar, FrameLayout goBackView,
      ConstraintLayout headLayout, View headerRadiusView, HwTextView hintFollowings,
      HwTextView hintLikes, com.hihonor.uikit.hwimageview.widget.HwImageView hivMedal,
      com.hihonor.uikit.hwimageview.widget.HwImageView hivMedalMine, HwCardView imageHeadCardView,
      HwImageView imageHeadview, MySubTabWidget indicatorContainer, View llFollowings, View llFollows,
      ConstraintLayout llUserInfoName, ConstraintLayout postLayout, Space spaceUsernameSignature,
      HwButton titleFollowBtn, HwImageView titleUserHeadImage, HwTextView titleUserNameText,
      LinearLayout topBarLayout, HwImageView topImageView, HwButton tvFollow,
      HwTextView tvFollowings, HwTextView tvLikes, HwTextView tvSignature, HwTextView tvUserInfoName,
      RelativeLayout userGroup, View userGroupBgLeft, View userGroupBgRight,
      HwImageView userGroupImage, HwTextView userGroupText, HwTextView userLocationText, View vMask,
      View viewImageShadowTop, RtlViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.backBgView = backBgView;
    this.backNoBgView = backNoBgView;
    this.barrier = barrier;
    this.coordinatorLayout = coordinatorLayout;
    this.editSignature = editSignature;
    this.editSignatureHeightPlaceholder = editSignatureHeightPlaceholder;
    this.fakeToolBar = fakeToolBar;
    this.goBackView = goBackView;
    this.headLayout = headLayout;
    this.headerRadiusView = headerRadiusView;
    this.hintFollowings = hintFollowings;
    this.hintLikes = hintLikes;
    this.hivMedal = hivMedal;
    this.hivMedalMine = hivMedalMine;
    this.imageHeadCardView = imageHeadCardView;
    this.imageHeadview = imageHeadview;
    this.indicatorContainer = indicatorContainer;
    this.llFollowings = llFollowings;
    this.llFollows = llFollows;
    this.llUserInfoName = llUserInfoName;
    this.postLayout = postLayout;
    this.spaceUsernameSignature = spaceUsernameSignature;
    this.titleFollowBtn = titleFollowBtn;
    this.titleUserHeadImage = titleUserHeadImage;
    this.titleUserNameText = titleUserNameText;
    this.topBarLayout = topBarLayout;
    this.topImageView = topImageView;
    this.tvFollow = tvFollow;
    this.tvFollowings = tvFollowings;
    this.tvLikes = tvLikes;
    this.tvSignature = tvSignature;
    this.tvUserInfoName = tvUserInfoName;
    this.userGroup = userGroup;
    this.userGroupBgLeft = userGroupBgLeft;
    this.userGroupBgRight = userGroupBgRight;
    this.userGroupImage = userGroupImage;
    this.userGroupText = userGroupText;
    this.userLocationText = userLocationText;
    this.vMask = vMask;
    this.viewImageShadowTop = viewImageShadowTop;
    this.viewpager = viewpager;
  }

  /**
   * Implemented by the subclass, which stores the activity, marks it dirty and requests a rebind.
   */
  public abstract void setActivity(@Nullable UserInfoActivity activity);

  /**
   * Returns null until setActivity has been called with a non-null activity.
   */
  @Nullable
  public UserInfoActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view is not attached and parent-based layout params are
   * not applied.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, matching the one-argument overload apart from the explicit
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * Every inflate overload ends here or in the method above. inflateInternal inflates
   * R.layout.activity_userinfo and returns the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the view must be the root of activity_userinfo.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning the binding class registered for
   * R.layout.activity_userinfo.
   */
  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
