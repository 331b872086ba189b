/*
 * Abstract binding for the common service item layout; it holds three typed views: the root
 * LinearLayout, a RecyclerView and a plain View. Its static factories either inflate that layout
 * or bind an already inflated view. The short forms pass DataBindingUtil's default component to
 * the deprecated forms, which call inflateInternal or the base bind with the layout id. The
 * concrete subclass fills the fields.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.R;

public abstract class ItemProviderCommonServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final View servicesClickPoint;

  protected ItemProviderCommonServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commonLayout, RecyclerView rvServices, View servicesClickPoint) {
    // The subclass passes 0 for the field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLayout = commonLayout;
    this.rvServices = rvServices;
    this.servicesClickPoint = servicesClickPoint;
  }

  @NonNull
  public static ItemProviderCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProviderCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; otherwise parent only
    // supplies layout params.
    return ViewDataBinding.<ItemProviderCommonServiceBinding>inflateInternal(inflater, R.layout.item_provider_common_service, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemProviderCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProviderCommonServiceBinding>inflateInternal(inflater, R.layout.item_provider_common_service, null, false, component);
  }

  public static ItemProviderCommonServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderCommonServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_provider_common_service, since the base bind
    // picks the binding class by that layout id.
    return (ItemProviderCommonServiceBinding)bind(component, view, R.layout.item_provider_common_service);
  }
}
