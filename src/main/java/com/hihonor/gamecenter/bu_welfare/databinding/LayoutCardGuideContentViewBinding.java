/*
 * Holds direct references to the views of the layout_card_guide_content_view layout, so callers
 * can reach them without repeated lookups, and supplies the static entry points that create such a
 * holder. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both
 * bind overloads end in the base-class bind for the same id. The object returned is therefore
 * whatever concrete subclass the data binding library creates for that layout. The class is
 * abstract: a subclass locates each view and passes it to the protected constructor, which stores
 * it in a final field.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutCardGuideContentViewBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned exactly once in the constructor, so a binding
   * points at the same view objects for its whole life; the non-null annotations mean the subclass
   * is expected to pass a real view for each one.
   */
  @NonNull
  public final HwButton btnSubmit;

  @NonNull
  public final ConstraintLayout clDiscountCouponContent;

  @NonNull
  public final ConstraintLayout clThresholdCouponContent;

  @NonNull
  public final ConstraintLayout clUnconditionalCouponContent;

  @NonNull
  public final HwImageView ivDiscountIcon;

  @NonNull
  public final HwImageView ivGiftIcon;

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

  /**
   * Typed as a plain View rather than as a layout, so only View members can be used on it without
   * a cast.
   */
  @NonNull
  public final View llWelfareCardRightContentBg;

  @NonNull
  public final HwTextView preferentialLabel;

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

  @NonNull
  public final HwTextView tvThresholdName;

  @NonNull
  public final HwTextView tvUnconditionalName;

  /**
   * Takes the views in the same order as the fields are declared, so swapping two arguments of the
   * same type would silently put views into the wrong fields; the first three arguments go
   * straight to ViewDataBinding, where the count tells the base class how many observable fields
   * it must track.
   */
  protected LayoutCardGuideContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton btnSubmit, ConstraintLayout clDiscountCouponContent, ConstraintLayout clThresholdCouponContent,
      ConstraintLayout clUnconditionalCouponContent, HwImageView ivDiscountIcon, HwImageView ivGiftIcon,
      HwImageView ivThresholdIcon, HwImageView ivUnconditionalIcon, LinearLayout llDiscountCoupon,
      LinearLayout llDiscountCouponContent, LinearLayout llGiftView, LinearLayout llThresholdCoupon,
      LinearLayout llThresholdCouponContent, LinearLayout llUnconditionalCoupon,
      LinearLayout llUnconditionalCouponContent, LinearLayout llWelfareCardRightContent,
      View llWelfareCardRightContentBg, HwTextView preferentialLabel, HwTextView tvCouponDiscount,
      HwTextView tvCouponDiscountNum, HwTextView tvCouponThreshold, HwTextView tvCouponThresholdNum,
      HwTextView tvCouponUnconditional, HwTextView tvCouponUnconditionalNum, HwTextView tvDiscountName,
      HwTextView tvGiftName, HwTextView tvMoneyDiscount, HwTextView tvMoneyThreshold,
      HwTextView tvMoneyUnconditional, HwTextView tvPriceDiscount, HwTextView tvPriceThreshold,
      HwTextView tvPriceUnconditional, HwTextView tvThresholdName, HwTextView tvUnconditionalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clDiscountCouponContent = clDiscountCouponContent;
    this.clThresholdCouponContent = clThresholdCouponContent;
    this.clUnconditionalCouponContent = clUnconditionalCouponContent;
    this.ivDiscountIcon = ivDiscountIcon;
    this.ivGiftIcon = ivGiftIcon;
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
    this.llWelfareCardRightContentBg = llWelfareCardRightContentBg;
    this.preferentialLabel = preferentialLabel;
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
    this.tvThresholdName = tvThresholdName;
    this.tvUnconditionalName = tvUnconditionalName;
  }

  @NonNull
  public static LayoutCardGuideContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCardGuideContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutCardGuideContentViewBinding>inflateInternal(inflater, R.layout.layout_card_guide_content_view, null, false, component);
  }

  @NonNull
  public static LayoutCardGuideContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as the one-argument overload, but the caller chooses the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCardGuideContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params and the view stays detached.
    return ViewDataBinding.<LayoutCardGuideContentViewBinding>inflateInternal(inflater, R.layout.layout_card_guide_content_view, root, attachToRoot, component);
  }

  public static LayoutCardGuideContentViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, so the view must come
    // from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardGuideContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result to this type, which relies on the layout id passed here naming
    // this layout.
    return (LayoutCardGuideContentViewBinding)bind(component, view, R.layout.layout_card_guide_content_view);
  }
}
