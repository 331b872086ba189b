/*
 * Declares the binding for the item_flash_sale_list_commodity layout: nine view fields that a
 * concrete subclass fills through the protected constructor, plus static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * the inherited bind with the same id, so both routes reach whichever DataBinderMapper knows that
 * layout. Overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.hihonor.gamecenter.bu_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.gamecenter.bu_mall.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemFlashSaleListCommodityBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView commodityImage;

  @NonNull
  public final HwTextView currencyText;

  @NonNull
  public final HwTextView describeText;

  @NonNull
  public final HwButton flashSaleBtn;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final HwTextView nameText;

  @NonNull
  public final HwTextView priceText;

  @NonNull
  public final HwTextView stocksText;

  /**
   * Takes views that have already been located, in a fixed order. _localFieldCount tells the base
   * class how many observed fields it must track, and the Impl subclass passes 0.
   */
  protected ItemFlashSaleListCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView commodityImage, HwTextView currencyText, HwTextView describeText, HwButton flashSaleBtn,
      FlexboxLayout labelLayout, View lineView, HwTextView nameText, HwTextView priceText,
      HwTextView stocksText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commodityImage = commodityImage;
    this.currencyText = currencyText;
    this.describeText = describeText;
    this.flashSaleBtn = flashSaleBtn;
    this.labelLayout = labelLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stocksText = stocksText;
  }

  @NonNull
  public static ItemFlashSaleListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters. A null root is accepted.
    return ViewDataBinding.<ItemFlashSaleListCommodityBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlashSaleListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFlashSaleListCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<ItemFlashSaleListCommodityBinding>inflateInternal(inflater, R.layout.item_flash_sale_list_commodity, null, false, component);
  }

  public static ItemFlashSaleListCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlashSaleListCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from this layout. The cast assumes the mapper produced a
    // binding of this type for the layout id.
    return (ItemFlashSaleListCommodityBinding)bind(component, view, R.layout.item_flash_sale_list_commodity);
  }
}
