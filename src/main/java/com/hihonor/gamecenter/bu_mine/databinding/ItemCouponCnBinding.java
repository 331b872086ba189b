/*
 * Gives typed access to the views of the item_coupon_cn layout and provides static factories that
 * inflate the layout or bind a root that already exists, always through ViewDataBinding with
 * R.layout.item_coupon_cn. The short overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take a component. All text fields use the HwTextView from the
 * phone package imported here. The root is a RoundedConstraintLayout, and the fields never change
 * after construction.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCouponCnBinding extends ViewDataBinding {
  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rlMoney;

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

  /**
   * Root view of the layout, typed as RoundedConstraintLayout. The layout's root element must be
   * that class, or the subclass's cast of slot 0 fails.
   */
  @NonNull
  public final RoundedConstraintLayout voucherLayout;

  /**
   * The parameter order must match the argument list the subclass builds. Six HwTextView
   * parameters share one type, so swapping two of them would compile but would bind the wrong
   * views.
   */
  protected ItemCouponCnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View descBgView, ConstraintLayout rlMoney, HwTextView tvDec, HwTextView tvDiscountName,
      HwTextView tvMoney, HwTextView tvMoneyRight, HwTextView tvPrice, HwTextView tvPriceRight,
      RoundedConstraintLayout voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descBgView = descBgView;
    this.rlMoney = rlMoney;
    this.tvDec = tvDec;
    this.tvDiscountName = tvDiscountName;
    this.tvMoney = tvMoney;
    this.tvMoneyRight = tvMoneyRight;
    this.tvPrice = tvPrice;
    this.tvPriceRight = tvPriceRight;
    this.voucherLayout = voucherLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCouponCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout_ attributes of the root are not resolved until the view is
   * added to a container.
   */
  @NonNull
  public static ItemCouponCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponCnBinding>inflateInternal(inflater, R.layout.item_coupon_cn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCouponCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponCnBinding>inflateInternal(inflater, R.layout.item_coupon_cn, null, false, component);
  }

  /**
   * view must be the root of an item_coupon_cn layout that is already inflated.
   */
  public static ItemCouponCnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponCnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponCnBinding)bind(component, view, R.layout.item_coupon_cn);
  }
}
