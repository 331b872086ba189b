/*
 * Exposes the three views of the common list layout: the root ConstraintLayout, a HwRecyclerView
 * and a HwSwipeRefreshLayout. Callers get the binding through static inflate and bind factories.
 * Each convenience overload fills in DataBindingUtil's default component and defers to a
 * deprecated overload that gives R.layout.com_list_layout to the data binding library. The library
 * creates or wraps the view tree and returns the generated subclass, which calls the protected
 * constructor once to set the final fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class ComListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout paddingParent;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  protected ComListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout paddingParent, HwRecyclerView recyclerView,
      HwSwipeRefreshLayout swipeRefreshLayout) {
    // A local field count of 0 means there are no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.paddingParent = paddingParent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ComListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout params unresolved, and the view is not attached
    // anywhere.
    return ViewDataBinding.<ComListLayoutBinding>inflateInternal(inflater, R.layout.com_list_layout, null, false, component);
  }

  @NonNull
  public static ComListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot controls whether
    // the view is also added to it.
    return ViewDataBinding.<ComListLayoutBinding>inflateInternal(inflater, R.layout.com_list_layout, root, attachToRoot, component);
  }

  public static ComListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build the matching implementation; the view must be this
    // layout's root for the cast to succeed.
    return (ComListLayoutBinding)bind(component, view, R.layout.com_list_layout);
  }
}
