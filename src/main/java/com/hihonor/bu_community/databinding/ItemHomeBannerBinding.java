/*
 * Declares the binding for a home banner item: a NestedScrollableHostInViewPagerNode, the banner
 * RecyclerView and a LinearLayout named viewBannerPoint. The subclass constructor assigns all
 * three once. The static factories inflate item_home_banner or bind a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding's internal inflate or bind for this layout and cast
 * the result.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final LinearLayout viewBannerPoint;

  /**
   * Views arrive in this parameter order from the subclass's mapped bindings array.
   */
  protected ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHostInViewPagerNode layoutRecycler, RecyclerView recyclerViewBanner,
      LinearLayout viewBannerPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecycler = layoutRecycler;
    this.recyclerViewBanner = recyclerViewBanner;
    this.viewBannerPoint = viewBannerPoint;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_home_banner layout.
   */
  public static ItemHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
  }

  @Deprecated
  public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBannerBinding)bind(component, view, R.layout.item_home_banner);
  }
}
