/*
 * Holds typed references to five views of the activity_user_achievement_other layout, and gives
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Each overload without a component argument passes DataBindingUtil's default component on to
 * the matching deprecated overload, which does the actual work through ViewDataBinding with
 * R.layout.activity_user_achievement_other. The concrete subclass finds the views and hands them
 * to the protected constructor, so each field is final and set once, before any caller can read
 * it.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.hm.imagepicker.view.roundedimageview.RoundedImageView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityUserAchievementOtherBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivBadgePic;

  @NonNull
  public final RoundedImageView ivUserLogo;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwTextView tvBadgeHad;

  @NonNull
  public final HwTextView tvUserName;

  protected ActivityUserAchievementOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView ivBadgePic, RoundedImageView ivUserLogo,
      HwRecyclerView recyclerView, HwTextView tvBadgeHad, HwTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadgePic = ivBadgePic;
    this.ivUserLogo = ivUserLogo;
    this.recyclerView = recyclerView;
    this.tvBadgeHad = tvBadgeHad;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityUserAchievementOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the component, so behaviour
    // matches the four-argument overload given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAchievementOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false,
    // so the new tree is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAchievementOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAchievementOtherBinding>inflateInternal(inflater, R.layout.activity_user_achievement_other, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserAchievementOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAchievementOtherBinding>inflateInternal(inflater, R.layout.activity_user_achievement_other, root, attachToRoot, component);
  }

  public static ActivityUserAchievementOtherBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_user_achievement_other, since
    // binding goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAchievementOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type for
    // whichever layout id it is given.
    return (ActivityUserAchievementOtherBinding)bind(component, view, R.layout.activity_user_achievement_other);
  }
}
