/*
 * Gives typed access to the rvMyReceiveGift recycler view and the swipe-refresh layout inside
 * activity_my_receive_gift_list_new, plus static factories that inflate that layout or bind to a
 * view already inflated from it. Each inflate call reaches ViewDataBinding.inflateInternal with
 * this layout's resource id; the overloads without a component first fill in DataBindingUtil's
 * default component. The fields are final and are set only through the protected constructor, by a
 * subclass that has already located both views.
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
public abstract class ActivityMyReceiveGiftListNewBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView rvMyReceiveGift;

  @NonNull
  public final HwSwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. Because the views are
   * passed in rather than looked up, this constructor does no view search of its own.
   */
  protected ActivityMyReceiveGiftListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView rvMyReceiveGift,
      HwSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyReceiveGift = rvMyReceiveGift;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityMyReceiveGiftListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyReceiveGiftListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left unattached. A caller that needs a container's
    // layout parameters should use the overload that takes a ViewGroup.
    return ViewDataBinding.<ActivityMyReceiveGiftListNewBinding>inflateInternal(inflater, R.layout.activity_my_receive_gift_list_new, null, false, component);
  }

  @NonNull
  public static ActivityMyReceiveGiftListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyReceiveGiftListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyReceiveGiftListNewBinding>inflateInternal(inflater, R.layout.activity_my_receive_gift_list_new, root, attachToRoot, component);
  }

  public static ActivityMyReceiveGiftListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReceiveGiftListNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_my_receive_gift_list_new. The layout id chooses the
    // binding class, so a view from another layout makes the cast fail.
    return (ActivityMyReceiveGiftListNewBinding)bind(component, view, R.layout.activity_my_receive_gift_list_new);
  }
}
