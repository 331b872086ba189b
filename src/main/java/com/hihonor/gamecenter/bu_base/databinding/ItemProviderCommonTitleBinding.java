/*
 * Serves as the abstract data-binding type for the shared title layout, exposing its "more" and
 * title text views. Every inflate overload goes to inflateInternal with the title layout id, and
 * the short forms supply the default binding component. bind wraps an existing view through the
 * same mechanism. ItemProviderCommonHScrollBinding uses bind to wrap its included title section.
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
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemProviderCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tvMore;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass tracks;
   * the subclass in this package passes 0.
   */
  protected ItemProviderCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView tvMore, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProviderCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil, so callers that never configured one get
    // the same result as passing it explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProviderCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the title layout and returns the matching binding; with
    // attachToRoot true the view is added to root as part of inflation.
    return ViewDataBinding.<ItemProviderCommonTitleBinding>inflateInternal(inflater, R.layout.item_provider_common_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProviderCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProviderCommonTitleBinding>inflateInternal(inflater, R.layout.item_provider_common_title, null, false, component);
  }

  public static ItemProviderCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_provider_common_title; the layout id passed
    // here tells the base class which binding to build.
    return (ItemProviderCommonTitleBinding)bind(component, view, R.layout.item_provider_common_title);
  }
}
