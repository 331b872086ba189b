/*
 * Declares the views of fragment_coupon_game_recommend as final fields and provides the factory
 * methods that create a binding for that layout. Each inflate overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * inflateInternal with the layout id. The bind overloads work the same way on a view that already
 * exists. The concrete class supplies the view references through the protected constructor.
 */
package com.hihonor.gamecenter.bu_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * Base binding for fragment_coupon_game_recommend: the recommended games list and its empty view.
 */
public abstract class FragmentCouponGameRecommendBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HwRecyclerView rvAssembly;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected FragmentCouponGameRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, LinearLayout llContent, HwRecyclerView rvAssembly) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.rvAssembly = rvAssembly;
  }

  @NonNull
  public static FragmentCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_coupon_game_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponGameRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent and false for attachToRoot, so the returned root is detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentCouponGameRecommendBinding>inflateInternal(inflater, R.layout.fragment_coupon_game_recommend, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_coupon_game_recommend.
   */
  public static FragmentCouponGameRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponGameRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for view is cast to this type, and the cast holds only when the
    // binding belongs to this layout.
    return (FragmentCouponGameRecommendBinding)bind(component, view, R.layout.fragment_coupon_game_recommend);
  }
}
