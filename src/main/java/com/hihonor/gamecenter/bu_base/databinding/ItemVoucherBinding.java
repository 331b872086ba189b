/*
 * Abstract data-binding holder for the item_voucher layout, with one public final view field for
 * each of its twenty-one bound views. The constructor takes views that a subclass has already
 * looked up and forwards the binding component, root and observable-field count to
 * ViewDataBinding. Each static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_voucher. The data-binding library then creates the concrete
 * subclass and returns it cast to this type. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.LineExTextView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * Callers hold this abstract type, and the library supplies the concrete implementation at bind or
 * inflate time.
 */
public abstract class ItemVoucherBinding extends ViewDataBinding {
  @NonNull
  public final View baselineBtnBttom;

  @NonNull
  public final View descBgView;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final HwImageView ivTag;

  @NonNull
  public final HwImageView payTag;

  @NonNull
  public final ConstraintLayout rlMoney;

  @NonNull
  public final HwTextView tvCouponNum;

  /**
   * Two HwTextView classes are in use: tvCouponNum and tvRemainAmountPattern use the imported
   * class, and these fields use the phone variant. The fully qualified name keeps the two apart.
   */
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

  @NonNull
  public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvWelfareEnjoyCard;

  @NonNull
  public final Space viewBase;

  @NonNull
  public final ConstraintLayout voucherLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view parameters
   * must come in exactly this order, because subclasses pass them by position.
   */
  protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baselineBtnBttom, View descBgView, FrameLayout flTag, HwImageView ivTag,
      HwImageView payTag, ConstraintLayout rlMoney, HwTextView tvCouponNum,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDataExpiringSoon,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDate,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDec,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvDiscountName,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoney,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvMoneyRight,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPrice,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvPriceRight,
      HwButton tvReceive, HwTextView tvRemainAmountPattern, LineExTextView tvScope,
      com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvWelfareEnjoyCard, Space viewBase,
      ConstraintLayout voucherLayout) {
    // ViewDataBinding registers the root and component first. The view fields are only assigned
    // after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineBtnBttom = baselineBtnBttom;
    this.descBgView = descBgView;
    this.flTag = flTag;
    this.ivTag = ivTag;
    this.payTag = payTag;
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
    this.tvWelfareEnjoyCard = tvWelfareEnjoyCard;
    this.viewBase = viewBase;
    this.voucherLayout = voucherLayout;
  }

  /**
   * Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
   * null.
   */
  public static ItemVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.item_voucher.
    return (ItemVoucherBinding)bind(component, view, R.layout.item_voucher);
  }

  @Deprecated
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to parent only when
    // attachToParent is true.
    return (ItemVoucherBinding)inflateInternal(layoutInflater, R.layout.item_voucher, parent, attachToParent, component);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToParent false, the caller must add getRoot() to a container
    // itself.
    return (ItemVoucherBinding)inflateInternal(inflater, R.layout.item_voucher, null, false, component);
  }
}
