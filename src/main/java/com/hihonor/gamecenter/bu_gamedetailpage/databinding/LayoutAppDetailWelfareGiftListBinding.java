/*
 * Declares the data-binding holder for the layout_app_detail_welfare_gift_list layout, exposing
 * its welfare list and title views; the subclass LayoutAppDetailWelfareGiftListBindingImpl fills
 * them in. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload in ViewDataBinding.bind; overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LayoutAppDetailWelfareGiftListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView zyAppDetailWelfareList;

  @NonNull
  public final HwTextView zyAppDetailWelfareTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes; the
   * subclass passes 0.
   */
  protected LayoutAppDetailWelfareGiftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView zyAppDetailWelfareList,
      HwTextView zyAppDetailWelfareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zyAppDetailWelfareList = zyAppDetailWelfareList;
    this.zyAppDetailWelfareTitle = zyAppDetailWelfareTitle;
  }

  @NonNull
  public static LayoutAppDetailWelfareGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailWelfareGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailWelfareGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes here, inflateInternal both inflates and attaches according
    // to attachToParent, and returns the binding created for the layout.
    return ViewDataBinding.<LayoutAppDetailWelfareGiftListBinding>inflateInternal(inflater, R.layout.layout_app_detail_welfare_gift_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailWelfareGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppDetailWelfareGiftListBinding>inflateInternal(inflater, R.layout.layout_app_detail_welfare_gift_list, null, false, component);
  }

  public static LayoutAppDetailWelfareGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailWelfareGiftListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds as long as the layout id maps to this binding type in the data-binding
    // mapper.
    return (LayoutAppDetailWelfareGiftListBinding)bind(component, view, R.layout.layout_app_detail_welfare_gift_list);
  }
}
