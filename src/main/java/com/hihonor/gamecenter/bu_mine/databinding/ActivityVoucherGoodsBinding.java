/*
 * Declares the view handles for the activity_voucher_goods layout, including voucherLayout, which
 * is a nested binding for an included item_voucher layout rather than a plain view. Static
 * factories resolve the layout id and default binding component, delegate to ViewDataBinding.bind
 * or inflateInternal, and cast the result to this type. A subclass fills the final fields once
 * through the protected constructor.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityVoucherGoodsBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwTextView titleTips;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Not a View: callers reach the included layout's views through this binding's own fields.
   */
  @NonNull
  public final ItemVoucherBinding voucherLayout;

  protected ActivityVoucherGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwTextView titleTips, LinearLayout topLayout,
      ItemVoucherBinding voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleTips = titleTips;
    this.topLayout = topLayout;
    this.voucherLayout = voucherLayout;
  }

  /**
   * Passes the default component; bind expects view to come from activity_voucher_goods.
   */
  public static ActivityVoucherGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVoucherGoodsBinding)bind(component, view, R.layout.activity_voucher_goods);
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the inflated view
    // is also added to root.
    return (ActivityVoucherGoodsBinding)inflateInternal(inflater, R.layout.activity_voucher_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument inflate with a null root and false.
    return (ActivityVoucherGoodsBinding)inflateInternal(inflater, R.layout.activity_voucher_goods, null, false, component);
  }
}
