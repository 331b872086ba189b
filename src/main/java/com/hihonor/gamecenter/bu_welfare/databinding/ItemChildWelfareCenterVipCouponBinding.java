/*
 * Holds typed references to the eleven views of the item_child_welfare_center_vip_coupon layout
 * and offers static factories that inflate it or bind an existing view from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those give the layout id to ViewDataBinding's bind or inflateInternal. The constructor only
 * stores the views it receives, in parameter order, so the concrete class's argument order fixes
 * which view each field holds.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildWelfareCenterVipCouponBinding extends ViewDataBinding {

  /**
   * Typed as RoundedConstraintLayout, so whatever that class adds beyond ConstraintLayout is
   * reachable without a cast.
   */
  @NonNull
  public final RoundedConstraintLayout couponLayout;

  /**
   * dashedLine and descBgView are plain Views, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View dashedLine;

  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rlMoney;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HwTextView tvDesc;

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

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each remaining argument is assigned to the
   * field of the same name, so callers must keep this exact order.
   */
  protected ItemChildWelfareCenterVipCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedConstraintLayout couponLayout, View dashedLine, View descBgView,
      ConstraintLayout rlMoney, ConstraintLayout topLayout, HwTextView tvDesc, HwTextView tvMoney,
      HwTextView tvMoneyRight, HwTextView tvPrice, HwTextView tvPriceRight,
      HwTextView tvReceiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.dashedLine = dashedLine;
    this.descBgView = descBgView;
    this.rlMoney = rlMoney;
    this.topLayout = topLayout;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyRight = tvMoneyRight;
    this.tvPrice = tvPrice;
    this.tvPriceRight = tvPriceRight;
    this.tvReceiveBtn = tvReceiveBtn;
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static ItemChildWelfareCenterVipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildWelfareCenterVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the root is added to viewGroup as
    // LayoutInflater does.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildWelfareCenterVipCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ItemChildWelfareCenterVipCouponBinding)bind(component, view, R.layout.item_child_welfare_center_vip_coupon);
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id with the caller's parent, attach flag and component.
    return inflateInternal(inflater, R.layout.item_child_welfare_center_vip_coupon, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ItemChildWelfareCenterVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no parent layout params until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root without attaching it anywhere.
    return (ItemChildWelfareCenterVipCouponBinding)inflateInternal(inflater, R.layout.item_child_welfare_center_vip_coupon, null, false, component);
  }
}
