/*
 * Abstract data binding base for the update change detail layout that holds its HwRecyclerView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind
 * wraps a view that was already inflated from that layout. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityAmsUpdateChangeDetailBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl subclass
   * passes 0.
   */
  protected ActivityAmsUpdateChangeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAmsUpdateChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAmsUpdateChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmsUpdateChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAmsUpdateChangeDetailBinding>inflateInternal(inflater, R.layout.activity_ams_update_change_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAmsUpdateChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAmsUpdateChangeDetailBinding>inflateInternal(inflater, R.layout.activity_ams_update_change_detail, null, false, component);
  }

  public static ActivityAmsUpdateChangeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmsUpdateChangeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which generated class to build, and the cast holds when view
    // came from this layout.
    return (ActivityAmsUpdateChangeDetailBinding)bind(component, view, R.layout.activity_ams_update_change_detail);
  }
}
