/*
 * Declares the views of fragment_coupon_game_result as final fields and builds bindings for that
 * layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins inflate through
 * inflateInternal, or bind an existing view, against R.layout.fragment_coupon_game_result. The
 * fields are assigned once, from the views the concrete class hands to the protected constructor.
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
 * Base binding for fragment_coupon_game_result: the result list and its empty view.
 */
public abstract class FragmentCouponGameResultBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HwRecyclerView rvAssembly;

  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected FragmentCouponGameResultBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, LinearLayout llContent, HwRecyclerView rvAssembly) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.llContent = llContent;
    this.rvAssembly = rvAssembly;
  }

  @NonNull
  public static FragmentCouponGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponGameResultBinding>inflateInternal(inflater, R.layout.fragment_coupon_game_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller has to attach the returned root
    // itself.
    return ViewDataBinding.<FragmentCouponGameResultBinding>inflateInternal(inflater, R.layout.fragment_coupon_game_result, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_coupon_game_result.
   */
  public static FragmentCouponGameResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponGameResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for view is cast to this type, which works only for a view of
    // this layout.
    return (FragmentCouponGameResultBinding)bind(component, view, R.layout.fragment_coupon_game_result);
  }
}
