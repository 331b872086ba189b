/*
 * Exposes typed view references for the activity_voucher_detail layout, along with static
 * factories that either inflate that layout or attach to an existing view tree. Every factory
 * funnels into ViewDataBinding.bind or inflateInternal with the layout id and casts the result to
 * this abstract type, so the concrete instance comes from the data binding component lookup. A
 * subclass constructor hands in the views, and they stay fixed afterwards.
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

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final View titleView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewStatus;

  /**
   * Subclasses pass the views they have already located; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, View titleView, ConstraintLayout topLayout, View viewBg,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.viewBg = viewBg;
    this.viewStatus = viewStatus;
  }

  /**
   * Uses the default binding component; bind expects view to have been inflated from
   * activity_voucher_detail.
   */
  public static ActivityVoucherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVoucherDetailBinding)bind(component, view, R.layout.activity_voucher_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return (ActivityVoucherDetailBinding)inflateInternal(inflater, R.layout.activity_voucher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // params from one.
    return (ActivityVoucherDetailBinding)inflateInternal(inflater, R.layout.activity_voucher_detail, null, false, component);
  }
}
