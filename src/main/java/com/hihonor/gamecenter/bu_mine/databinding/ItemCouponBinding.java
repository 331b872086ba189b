/*
 * Exposes the views of the item_coupon layout as typed final fields and offers static factories
 * that either inflate that layout or wrap a root view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_coupon, and those
 * return the concrete subclass. The short overloads only add DataBindingUtil.getDefaultComponent()
 * and delegate to the overloads that take a component. The protected constructor receives each
 * view already resolved and only stores it, so the fields keep the same views for the binding's
 * lifetime.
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

import com.hihonor.gamecenter.base_ui.view.LineExTextView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final View baselineBtnBttom;

  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rlMoney;

  /**
   * tvCouponNum and tvRemainAmountPattern use the HwTextView from com.hihonor.uikit.hwtextview,
   * while the other text fields use the class from the phone package. The declared type must match
   * the view class in the layout, or the cast that supplies the value fails with a
   * ClassCastException.
   */
  @NonNull
  public final HwTextView tvCouponNum;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDataExpiringSoon;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDate;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDec;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDiscountName;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoney;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoneyRight;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPrice;

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPriceRight;

  @NonNull
  public final HwButton tvReceive;

  @NonNull
  public final HwTextView tvRemainAmountPattern;

  @NonNull
  public final LineExTextView tvScope;

  /**
   * Root view of the layout: the subclass fills it from mapping slot 0, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * Only stores what it is given. The parameter order must match the argument list the subclass
   * builds. Eight parameters share the phone HwTextView type, so swapping two of them would still
   * compile but would point the fields at the wrong views.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baselineBtnBttom, View descBgView, ConstraintLayout rlMoney, HwTextView tvCouponNum,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDataExpiringSoon,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDate,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDec,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDiscountName,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoney,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoneyRight,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPrice,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPriceRight,
      HwButton tvReceive, HwTextView tvRemainAmountPattern, LineExTextView tvScope,
      ConstraintLayout voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineBtnBttom = baselineBtnBttom;
    this.descBgView = descBgView;
    this.rlMoney = rlMoney;
    this.tvCouponNum = tvCouponNum;
    this.tvDataExpiringSoon = tvDataExpiringSoon;
    this.tvDate = tvDate;
    this.tvDec = tvDec;
    this.tvDiscountName = tvDiscountName;
    this.tvMoney = tvMoney;
    this.tvMoneyRight = tvMoneyRight;
    this.tvPrice = tvPrice;
    this.tvPriceRight = tvPriceRight;
    this.tvReceive = tvReceive;
    this.tvRemainAmountPattern = tvRemainAmountPattern;
    this.tvScope = tvScope;
    this.voucherLayout = voucherLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the layout's root view.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root view are not resolved until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed on unchanged to inflateInternal together with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  /**
   * view must be the root of an item_coupon layout that is already inflated. The binding is
   * resolved against R.layout.item_coupon.
   */
  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the common base type.
   */
  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
