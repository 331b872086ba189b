/*
 * Declares the data binding for the progress bar layout, holding its one SearchLoadingLayout view.
 * The class is abstract, so every inflate and bind overload goes through ViewDataBinding, which
 * builds the concrete instance for the progress_bar_intern layout. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout;

public abstract class ProgressBarInternBinding extends ViewDataBinding {
  @NonNull
  public final SearchLoadingLayout viewLoading;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * loading view for callers.
   */
  protected ProgressBarInternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchLoadingLayout viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static ProgressBarInternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBarInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates progress_bar_intern and returns the binding for it; root and
    // attachToRoot behave as in a LayoutInflater inflate call.
    return ViewDataBinding.<ProgressBarInternBinding>inflateInternal(inflater, R.layout.progress_bar_intern, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressBarInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressBarInternBinding>inflateInternal(inflater, R.layout.progress_bar_intern, null, false, component);
  }

  public static ProgressBarInternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarInternBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from progress_bar_intern, using that layout id to choose the
    // binding; the result is cast to this abstract type.
    return (ProgressBarInternBinding)bind(component, view, R.layout.progress_bar_intern);
  }
}
