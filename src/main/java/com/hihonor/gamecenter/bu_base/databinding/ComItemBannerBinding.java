/*
 * Holds the three views of the banner item layout: a NestedScrollableHostInViewPagerNode, the
 * banner RecyclerView and a LinearLayout. The only way to get the binding is through the static
 * factories. inflate creates a new view tree from R.layout.com_item_banner, while bind wraps a
 * view already inflated from that layout. Each convenience overload supplies DataBindingUtil's
 * default component and delegates to a deprecated overload that calls the library, which returns
 * the generated subclass.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_ui.layout.NestedScrollableHostInViewPagerNode;
import com.hihonor.gamecenter.bu_base.R;

public abstract class ComItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHostInViewPagerNode layoutRecycler;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final LinearLayout viewBannerPoint;

  protected ComItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHostInViewPagerNode layoutRecycler, RecyclerView recyclerViewBanner,
      LinearLayout viewBannerPoint) {
    // The local field count is 0, so the library tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecycler = layoutRecycler;
    this.recyclerViewBanner = recyclerViewBanner;
    this.viewBannerPoint = viewBannerPoint;
  }

  @NonNull
  public static ComItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not resolved against a container and the
    // view is returned detached.
    return ViewDataBinding.<ComItemBannerBinding>inflateInternal(inflater, R.layout.com_item_banner, null, false, component);
  }

  @NonNull
  public static ComItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root's layout params be resolved against it; attachToRoot decides
    // whether the view is also added to that parent.
    return ViewDataBinding.<ComItemBannerBinding>inflateInternal(inflater, R.layout.com_item_banner, root, attachToRoot, component);
  }

  public static ComItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated implementation, and the cast relies on the view having
    // been inflated from com_item_banner.
    return (ComItemBannerBinding)bind(component, view, R.layout.com_item_banner);
  }
}
