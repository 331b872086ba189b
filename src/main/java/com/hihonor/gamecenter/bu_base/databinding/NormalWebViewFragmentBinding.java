/*
 * Declares the data-binding handle for the web view fragment layout, exposing a recycler view, the
 * swipe-refresh container around it and a top progress bar as final fields set by the protected
 * constructor. The overloads that take no component fetch DataBindingUtil's default and forward it
 * to the deprecated overloads that take it as Object. Those overloads call ViewDataBinding's
 * `bind` or `inflateInternal` with normal_web_view_fragment's id and cast the result to this type.
 * A subclass such as NormalWebViewFragmentBindingImpl fills in the three fields.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

public abstract class NormalWebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar topProgressBar;

  /**
   * `_localFieldCount` is passed to the base class unchanged; the subclass in this package passes
   * 0.
   */
  protected NormalWebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwSwipeRefreshLayout swipeRefreshLayout,
      ProgressBar topProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topProgressBar = topProgressBar;
  }

  public static NormalWebViewFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated normal_web_view_fragment layout for the library to
    // bind it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards `root` and `attachToRoot` untouched, so the layout's root is added to `root` only
    // when `attachToRoot` is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  public static NormalWebViewFragmentBinding bind(@NonNull View view,
      @Nullable Object DataBindingComponent) {
    // The layout id tells the library which binding class to build for this view.
    return (NormalWebViewFragmentBinding) bind(DataBindingComponent, view, R.layout.normal_web_view_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static NormalWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object DataBindingComponent) {
    // Inflates and binds in a single step, returning the new binding cast to this type.
    return (NormalWebViewFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.normal_web_view_fragment, root, attachToRoot, DataBindingComponent);
  }

  @NonNull
  public static NormalWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static NormalWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object DataBindingComponent) {
    // A null parent with false returns a root that has no parent and no layout parameters from
    // one.
    return (NormalWebViewFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.normal_web_view_fragment, null, false, DataBindingComponent);
  }
}
