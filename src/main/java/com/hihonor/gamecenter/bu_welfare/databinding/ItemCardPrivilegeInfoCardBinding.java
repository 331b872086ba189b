/*
 * Holds typed references to the views of the item_card_privilege_info_card layout, so callers
 * reach them without looking them up by id. It also offers static factories that either inflate
 * that layout or bind a view already inflated from it. Each factory without a component argument
 * forwards to an overload that passes DataBindingUtil.getDefaultComponent(). Those overloads hand
 * the layout id to ViewDataBinding's bind or inflateInternal, which return the concrete subclass.
 * The constructor only stores the views it receives, so which view lands in which field is decided
 * entirely by the subclass that calls it.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCardPrivilegeInfoCardBinding extends ViewDataBinding {

  @NonNull
  public final HwImageView ivDiscountIcon;

  @NonNull
  public final HwImageView ivGiftIcon;

  /**
   * This field is the HwImageView from the uikit.hwimageview package, not the phone variant
   * imported above, so the fully qualified type must stay. The other four icons use the imported
   * phone variant.
   */
  @NonNull
  public final com.hihonor.uikit.hwimageview.widget.HwImageView ivShowRightsDescription;

  @NonNull
  public final HwImageView ivThresholdIcon;

  @NonNull
  public final HwImageView ivUnconditionalIcon;

  @NonNull
  public final LinearLayout llDiscountCoupon;

  @NonNull
  public final LinearLayout llDiscountCouponContent;

  @NonNull
  public final LinearLayout llGiftView;

  @NonNull
  public final LinearLayout llThresholdCoupon;

  @NonNull
  public final LinearLayout llThresholdCouponContent;

  @NonNull
  public final LinearLayout llUnconditionalCoupon;

  @NonNull
  public final LinearLayout llUnconditionalCouponContent;

  @NonNull
  public final LinearLayout llWelfareCardRightContent;

  @NonNull
  public final HwTextView tvCouponDiscount;

  @NonNull
  public final HwTextView tvCouponDiscountNum;

  @NonNull
  public final HwTextView tvCouponThreshold;

  @NonNull
  public final HwTextView tvCouponThresholdNum;

  @NonNull
  public final HwTextView tvCouponUnconditional;

  @NonNull
  public final HwTextView tvCouponUnconditionalNum;

  @NonNull
  public final HwTextView tvDiscountName;

  @NonNull
  public final HwTextView tvGiftName;

  @NonNull
  public final HwTextView tvMoneyDiscount;

  @NonNull
  public final HwTextView tvMoneyThreshold;

  @NonNull
  public final HwTextView tvMoneyUnconditional;

  @NonNull
  public final HwTextView tvPriceDiscount;

  @NonNull
  public final HwTextView tvPriceThreshold;

  @NonNull
  public final HwTextView tvPriceUnconditional;

  /**
   * Like tvTitle, this is the uikit.hwtextview HwTextView rather than the imported phone variant
   * used by every other text field here.
   */
  @NonNull
  public final com.hihonor.uikit.hwtextview.widget.HwTextView tvPrivilegeInfoTitle;

  @NonNull
  public final HwTextView tvThresholdName;

  @NonNull
  public final com.hihonor.uikit.hwtextview.widget.HwTextView tvTitle;

  @NonNull
  public final HwTextView tvUnconditionalName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewWelfareCardSingleContentBg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields. The remaining arguments are assigned one to one, so a subclass must pass them in
   * exactly this parameter order.
   */
  protected ItemCardPrivilegeInfoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView ivDiscountIcon, HwImageView ivGiftIcon,
      com.hihonor.uikit.hwimageview.widget.HwImageView ivShowRightsDescription,
      HwImageView ivThresholdIcon, HwImageView ivUnconditionalIcon,
      LinearLayout llDiscountCoupon, LinearLayout llDiscountCouponContent, LinearLayout llGiftView,
      LinearLayout llThresholdCoupon, LinearLayout llThresholdCouponContent,
      LinearLayout llUnconditionalCoupon, LinearLayout llUnconditionalCouponContent,
      LinearLayout llWelfareCardRightContent, HwTextView tvCouponDiscount,
      HwTextView tvCouponDiscountNum, HwTextView tvCouponThreshold, HwTextView tvCouponThresholdNum,
      HwTextView tvCouponUnconditional, HwTextView tvCouponUnconditionalNum,
      HwTextView tvDiscountName, HwTextView tvGiftName, HwTextView tvMoneyDiscount,
      HwTextView tvMoneyThreshold, HwTextView tvMoneyUnconditional, HwTextView tvPriceDiscount,
      HwTextView tvPriceThreshold, HwTextView tvPriceUnconditional,
      com.hihonor.uikit.hwtextview.widget.HwTextView tvPrivilegeInfoTitle,
      HwTextView tvThresholdName, com.hihonor.uikit.hwtextview.widget.HwTextView tvTitle,
      HwTextView tvUnconditionalName, View viewWelfareCardSingleContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscountIcon = ivDiscountIcon;
    this.ivGiftIcon = ivGiftIcon;
    this.ivShowRightsDescription = ivShowRightsDescription;
    this.ivThresholdIcon = ivThresholdIcon;
    this.ivUnconditionalIcon = ivUnconditionalIcon;
    this.llDiscountCoupon = llDiscountCoupon;
    this.llDiscountCouponContent = llDiscountCouponContent;
    this.llGiftView = llGiftView;
    this.llThresholdCoupon = llThresholdCoupon;
    this.llThresholdCouponContent = llThresholdCouponContent;
    this.llUnconditionalCoupon = llUnconditionalCoupon;
    this.llUnconditionalCouponContent = llUnconditionalCouponContent;
    this.llWelfareCardRightContent = llWelfareCardRightContent;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponDiscountNum = tvCouponDiscountNum;
    this.tvCouponThreshold = tvCouponThreshold;
    this.tvCouponThresholdNum = tvCouponThresholdNum;
    this.tvCouponUnconditional = tvCouponUnconditional;
    this.tvCouponUnconditionalNum = tvCouponUnconditionalNum;
    this.tvDiscountName = tvDiscountName;
    this.tvGiftName = tvGiftName;
    this.tvMoneyDiscount = tvMoneyDiscount;
    this.tvMoneyThreshold = tvMoneyThreshold;
    this.tvMoneyUnconditional = tvMoneyUnconditional;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceThreshold = tvPriceThreshold;
    this.tvPriceUnconditional = tvPriceUnconditional;
    this.tvPrivilegeInfoTitle = tvPrivilegeInfoTitle;
    this.tvThresholdName = tvThresholdName;
    this.tvTitle = tvTitle;
    this.tvUnconditionalName = tvUnconditionalName;
    this.viewWelfareCardSingleContentBg = viewWelfareCardSingleContentBg;
  }

  /**
   * Binds a view that was already inflated from this layout, using the default binding component.
   */
  public static ItemCardPrivilegeInfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated root is added to viewGroup.
   * When viewGroup is null, the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemCardPrivilegeInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component. The cast is needed because
   * ViewDataBinding.bind returns the base binding type.
   */
  @Deprecated
  public static ItemCardPrivilegeInfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCardPrivilegeInfoCardBinding)bind(component, view, R.layout.item_card_privilege_info_card);
  }

  @Deprecated
  @NonNull
  public static ItemCardPrivilegeInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id together with the caller's parent and attach flag, so the returned
    // binding always matches item_card_privilege_info_card.
    return inflateInternal(inflater, R.layout.item_card_privilege_info_card, viewGroup, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ItemCardPrivilegeInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPrivilegeInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back detached and without
    // parent layout params.
    return (ItemCardPrivilegeInfoCardBinding)inflateInternal(inflater, R.layout.item_card_privilege_info_card, null, false, component);
  }
}
