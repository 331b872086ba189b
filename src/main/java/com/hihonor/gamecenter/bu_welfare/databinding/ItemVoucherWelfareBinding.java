/*
 * Abstract binding type for the voucher welfare item layout, holding final references to its
 * sixteen views. The static factories pass R.layout.item_voucher_welfare to ViewDataBinding's bind
 * or inflateInternal, which build the concrete binding for that layout; the result is then cast
 * back to this type. The short overloads fill in DataBindingUtil's default component, and the
 * overloads that take a component are marked deprecated. Two different HwTextView classes appear
 * among the fields, one from uikit.hwtextview and one from uikit.phone.hwtextview, so any subclass
 * cast must use the same class the field declares.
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

import com.hihonor.gamecenter.base_ui.view.LineExTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;

public abstract class ItemVoucherWelfareBinding extends ViewDataBinding {
  @NonNull
  public final View baselineBtnBttom;

  @NonNull
  public final View descBgView;

  @NonNull
  public final ConstraintLayout rlMoney;

  /**
   * This is the imported com.hihonor.uikit.hwtextview HwTextView, unlike the fully qualified
   * phone-package text views below. Passing a view of the other class fails at the cast in the
   * subclass.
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

  /**
   * Like tvCouponNum, this field uses the imported non-phone HwTextView class.
   */
  @NonNull
  public final HwTextView tvRemainAmountPattern;

  @NonNull
  public final LineExTextView tvScope;

  /**
   * The item's root layout. The subclass fills it from binding slot 0, the root itself.
   */
  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * Parameters are positional and many share a type, so a caller that swaps two same-typed views
   * compiles fine but wires the wrong fields. _localFieldCount is the number of observed fields,
   * which is 0 in the shown subclass.
   */
  protected ItemVoucherWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // The base class records the component, the root and the field count before any view field is
    // assigned.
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
   * Binds a view that was already inflated from this layout, using the default component set on
   * DataBindingUtil.
   */
  public static ItemVoucherWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoucherWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding made for this layout. The cast
    // then narrows the result to this type.
    return (ItemVoucherWelfareBinding)bind(component, view, R.layout.item_voucher_welfare);
  }

  @Deprecated
  @NonNull
  public static ItemVoucherWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. attachToRoot decides whether the new
    // view is added to root.
    return (ItemVoucherWelfareBinding)inflateInternal(inflater, R.layout.item_voucher_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout attributes that need a parent are not
    // resolved against one.
    return (ItemVoucherWelfareBinding)inflateInternal(inflater, R.layout.item_voucher_welfare, null, false, component);
  }
}
