/*
 * Exposes the recycler view and swipe-refresh layout of activity_my_other_prizes as typed fields,
 * with static factories that inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource.
 * The shorter overloads only add DataBindingUtil's default component and delegate. A subclass
 * locates the two views and passes them to the protected constructor, so both fields are set once
 * and stay final.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * Base class for inflated views to be bound to a {@link ViewDataBinding} instance.
 */
public abstract class ActivityMyOtherPrizesBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only subclasses call this, with views they have already found in the inflated tree.
   * _localFieldCount sizes the base class's table of observed fields, and the Impl in this package
   * passes 0.
   */
  protected ActivityMyOtherPrizesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwRecyclerView recyclerView, HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, so the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityMyOtherPrizesBinding>inflateInternal(inflater, R.layout.activity_my_other_prizes, null, false, component);
  }

  @NonNull
  public static ActivityMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOtherPrizesBinding>inflateInternal(inflater, R.layout.activity_my_other_prizes, root, attachToRoot, component);
  }

  public static ActivityMyOtherPrizesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOtherPrizesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_my_other_prizes, since the layout id picks
    // which binding class is built.
    return (ActivityMyOtherPrizesBinding)bind(component, view, R.layout.activity_my_other_prizes);
  }
}
