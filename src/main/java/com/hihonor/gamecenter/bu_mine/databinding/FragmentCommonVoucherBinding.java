/*
 * Declares the data-binding base for the voucher fragment layout, which exposes a swipe-refresh
 * layout and a recycler view. Every inflate and bind overload without a component argument fills
 * in the default component from DataBindingUtil. Each overload then reaches the library's
 * inflateInternal or bind with this layout's id, and those return the concrete subclass instance.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class FragmentCommonVoucherBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes the views already resolved from the layout, together with the count of
   * observable fields it tracks.
   */
  protected FragmentCommonVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCommonVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached with null root, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this specific layout and returns the binding that the library
    // registered for it, cast to this type.
    return ViewDataBinding.<FragmentCommonVoucherBinding>inflateInternal(inflater, R.layout.fragment_common_voucher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonVoucherBinding>inflateInternal(inflater, R.layout.fragment_common_voucher, null, false, component);
  }

  public static FragmentCommonVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout; the library's bind picks the binding
    // class by the layout id.
    return (FragmentCommonVoucherBinding)bind(component, view, R.layout.fragment_common_voucher);
  }
}
