/*
 * Declares typed handles for the VIP single-coupon item layout. There are thirteen views: the root
 * ConstraintLayout, a background View, a money ConstraintLayout, nine HwTextView fields and a
 * Space. It also provides static entry points to inflate
 * R.layout.item_child_welfare_center_vip_single_coupon or wrap a view already inflated from it.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in the library
 * bind. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Fields are
 * final and set once in the constructor, so they stay tied to the views of one inflation.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildWelfareCenterVipSingleCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout couponLayout;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rlMoney;

  @NonNull
  public final HwTextView tvDate;

  @NonNull
  public final HwTextView tvDec;

  @NonNull
  public final HwTextView tvDiscountName;

  @NonNull
  public final HwTextView tvMoney;

  @NonNull
  public final HwTextView tvMoneyRight;

  @NonNull
  public final HwTextView tvPrice;

  @NonNull
  public final HwTextView tvPriceRight;

  @NonNull
  public final HwTextView tvReceiveBtn;

  @NonNull
  public final HwTextView tvScope;

  /**
   * A Space, not a text view; it draws nothing.
   */
  @NonNull
  public final Space viewBase;

  /**
   * The thirteen view parameters run in alphabetical field order, and a subclass must pass its
   * bindings slots in this order, not the layout's index order.
   */
  protected ItemChildWelfareCenterVipSingleCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout couponLayout, View descBgView,
      ConstraintLayout rlMoney, HwTextView tvDate, HwTextView tvDec, HwTextView tvDiscountName,
      HwTextView tvMoney, HwTextView tvMoneyRight, HwTextView tvPrice, HwTextView tvPriceRight,
      HwTextView tvReceiveBtn, HwTextView tvScope, Space viewBase) {
    // _localFieldCount reserves observable slots in the base;
    // ItemChildWelfareCenterVipSingleCouponBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.descBgView = descBgView;
    this.rlMoney = rlMoney;
    this.tvDate = tvDate;
    this.tvDec = tvDec;
    this.tvDiscountName = tvDiscountName;
    this.tvMoney = tvMoney;
    this.tvMoneyRight = tvMoneyRight;
    this.tvPrice = tvPrice;
    this.tvPriceRight = tvPriceRight;
    this.tvReceiveBtn = tvReceiveBtn;
    this.tvScope = tvScope;
    this.viewBase = viewBase;
  }

  @NonNull
  public static ItemChildWelfareCenterVipSingleCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildWelfareCenterVipSingleCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipSingleCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return ViewDataBinding.<ItemChildWelfareCenterVipSingleCouponBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_single_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipSingleCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached until the caller adds it to a container.
    return ViewDataBinding.<ItemChildWelfareCenterVipSingleCouponBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_single_coupon, null, false, component);
  }

  public static ItemChildWelfareCenterVipSingleCouponBinding bind(@NonNull View view) {
    // The view is expected to be the root of item_child_welfare_center_vip_single_coupon.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildWelfareCenterVipSingleCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id passed matches this class's layout.
    return (ItemChildWelfareCenterVipSingleCouponBinding)bind(component, view, R.layout.item_child_welfare_center_vip_single_coupon);
  }
}
