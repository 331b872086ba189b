/*
 * Exposes the root LinearLayout of item_coupon_list and its two coupon views, a horizontal one and
 * a vertical one, as final fields. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id, and the shorter forms supply DataBindingUtil's default component. The bind
 * overloads wrap a view that is already inflated. ItemCouponListBindingImpl fills the fields and
 * maps llUnconditionalCouponContent to the root slot.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponHorizontalView;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponVerticaView;

public abstract class ItemCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUnconditionalCouponContent;

  @NonNull
  public final PrivilegeCouponHorizontalView viewCouponHorizontal;

  @NonNull
  public final PrivilegeCouponVerticaView viewCouponVertical;

  /**
   * Each view is stored once in a final field. The subclass passes 0 observable fields.
   */
  protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUnconditionalCouponContent,
      PrivilegeCouponHorizontalView viewCouponHorizontal,
      PrivilegeCouponVerticaView viewCouponVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUnconditionalCouponContent = llUnconditionalCouponContent;
    this.viewCouponHorizontal = viewCouponHorizontal;
    this.viewCouponVertical = viewCouponVertical;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, null, false, component);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. Adapter item views need false.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, parent, attachToParent, component);
  }

  public static ItemCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of item_coupon_list.
    return (ItemCouponListBinding)bind(component, view, R.layout.item_coupon_list);
  }
}
