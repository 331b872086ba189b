/*
 * Serves as the abstract data-binding type for the inside variant of the title layout, with the
 * same two text views as ItemProviderCommonTitleBinding. Each inflate overload ends in
 * inflateInternal with the item_provider_common_title_inside layout id. The overloads without a
 * component fill in DataBindingUtil's default. bind wraps an already inflated view of this layout
 * in the same way.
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

public abstract class ItemProviderCommonTitleInsideBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tvMore;

  @NonNull
  public final HwTextView tvTitle;

  protected ItemProviderCommonTitleInsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView tvMore, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProviderCommonTitleInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProviderCommonTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProviderCommonTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the inside variant; mixing it up with the plain title
    // layout would build the wrong binding for the view.
    return ViewDataBinding.<ItemProviderCommonTitleInsideBinding>inflateInternal(inflater, R.layout.item_provider_common_title_inside, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProviderCommonTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProviderCommonTitleInsideBinding>inflateInternal(inflater, R.layout.item_provider_common_title_inside, null, false, component);
  }

  public static ItemProviderCommonTitleInsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProviderCommonTitleInsideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view came from item_provider_common_title_inside; a view from another
    // layout will not produce this binding type.
    return (ItemProviderCommonTitleInsideBinding)bind(component, view, R.layout.item_provider_common_title_inside);
  }
}
