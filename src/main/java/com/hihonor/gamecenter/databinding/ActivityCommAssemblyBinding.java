/*
 * Abstract data binding base for the comm assembly layout, holding a single FrameLayout named
 * layoutContent. The inflate overloads go through ViewDataBinding.inflateInternal with this
 * layout's id, and bind wraps a view tree already inflated from it. Where no component is given,
 * DataBindingUtil's default is used.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;

public abstract class ActivityCommAssemblyBinding extends ViewDataBinding {
  /**
   * The Impl subclass fills this from slot 0 of the bindings array, so it is the layout's root
   * view.
   */
  @NonNull
  public final FrameLayout layoutContent;

  protected ActivityCommAssemblyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static ActivityCommAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case it serves neither as a parent nor as a source of layout
    // parameters.
    return ViewDataBinding.<ActivityCommAssemblyBinding>inflateInternal(inflater, R.layout.activity_comm_assembly, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommAssemblyBinding>inflateInternal(inflater, R.layout.activity_comm_assembly, null, false, component);
  }

  public static ActivityCommAssemblyBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommAssemblyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommAssemblyBinding)bind(component, view, R.layout.activity_comm_assembly);
  }
}
