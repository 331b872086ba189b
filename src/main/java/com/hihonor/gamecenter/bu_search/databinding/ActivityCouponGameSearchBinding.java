/*
 * Abstract binding for the activity_coupon_game_search layout. It holds final references to
 * thirteen of the layout's views, filled once through the constructor, and offers static inflate
 * and bind entry points. The inflate forms without a component fall back to
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated forms, which pass the
 * layout id to inflateInternal. bind goes through the registered mapper, so the view's tag must
 * match this layout.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwsearchview.widget.HwSearchView;

public abstract class ActivityCouponGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final View bgStatusTitle;

  @NonNull
  public final View immersiveBg;

  @NonNull
  public final HwImageView ivBackClose;

  @NonNull
  public final HwImageView ivHeadImg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutViewStatus;

  @NonNull
  public final MotionLayout llRoot;

  @NonNull
  public final HwSearchView searchViewView;

  @NonNull
  public final HwTextView titleSubText;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final View titleView;

  @NonNull
  public final View topBg;

  @NonNull
  public final View viewStatus;

  /**
   * Fields are assigned in parameter order, and _localFieldCount goes straight to ViewDataBinding
   * as the number of observed local fields.
   */
  protected ActivityCouponGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgStatusTitle, View immersiveBg, HwImageView ivBackClose, HwImageView ivHeadImg,
      FrameLayout layoutContent, LinearLayout layoutViewStatus, MotionLayout llRoot,
      HwSearchView searchViewView, HwTextView titleSubText, HwTextView titleText, View titleView,
      View topBg, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgStatusTitle = bgStatusTitle;
    this.immersiveBg = immersiveBg;
    this.ivBackClose = ivBackClose;
    this.ivHeadImg = ivHeadImg;
    this.layoutContent = layoutContent;
    this.layoutViewStatus = layoutViewStatus;
    this.llRoot = llRoot;
    this.searchViewView = searchViewView;
    this.titleSubText = titleSubText;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topBg = topBg;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityCouponGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its LayoutParams apply to the inflated root; attachToRoot decides
    // whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponGameSearchBinding>inflateInternal(inflater, R.layout.activity_coupon_game_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouponGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view comes
    // back unattached.
    return ViewDataBinding.<ActivityCouponGameSearchBinding>inflateInternal(inflater, R.layout.activity_coupon_game_search, null, false, component);
  }

  public static ActivityCouponGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must read layout/activity_coupon_game_search_0, as checked in this module's
    // DataBinderMapperImpl; any other tag makes the mapper throw before this cast.
    return (ActivityCouponGameSearchBinding)bind(component, view, R.layout.activity_coupon_game_search);
  }
}
