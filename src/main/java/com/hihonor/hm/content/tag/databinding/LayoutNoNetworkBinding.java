/*
 * Binds the layout_no_network layout to one boolean that decides whether its root LinearLayout is
 * shown. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_no_network, so callers get the concrete subclass from the data binding
 * machinery rather than from a constructor. That subclass implements the abstract setter, which
 * stores the flag in mShowNoNetWork and schedules the visibility update.
 */
package com.hihonor.hm.content.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.hm.content.tag.R;

public abstract class LayoutNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoNetwork;

  /**
   * Holds the last value given to setShowNoNetWork and is read again when bindings run; it is
   * false until first set.
   */
  @Bindable
  protected boolean mShowNoNetWork;

  protected LayoutNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoNetwork = layoutNoNetwork;
  }

  public abstract void setShowNoNetWork(boolean showNoNetWork);

  public boolean getShowNoNetWork() {
    return mShowNoNetWork;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoNetworkBinding>inflateInternal(inflater, R.layout.layout_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutNoNetworkBinding>inflateInternal(inflater, R.layout.layout_no_network, null, false, component);
  }

  public static LayoutNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_no_network.
    return (LayoutNoNetworkBinding)bind(component, view, R.layout.layout_no_network);
  }
}
