/*
 * Declares the data-binding holder for the item_child_node_time layout, with one title view. The
 * inflate and bind overloads all end in the library's inflateInternal or bind with this layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CustomFontTabView;
import com.hihonor.gamecenter.bu_base.R;

public abstract class ItemChildNodeTimeBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTabView tvTitle;

  /**
   * The subclass supplies the local field count and the title view found in the inflated tree.
   */
  protected ItemChildNodeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTabView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChildNodeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root starts without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildNodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // id, typed by the explicit type argument.
    return ViewDataBinding.<ItemChildNodeTimeBinding>inflateInternal(inflater, R.layout.item_child_node_time, null, false, bindingComponent);
  }

  @NonNull
  public static ItemChildNodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildNodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemChildNodeTimeBinding>inflateInternal(inflater, R.layout.item_child_node_time, root, attachToRoot, bindingComponent);
  }

  public static ItemChildNodeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildNodeTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library's bind returns the binding registered for this layout id; the cast assumes that
    // binding is of this type.
    return (ItemChildNodeTimeBinding)bind(bindingComponent, view, R.layout.item_child_node_time);
  }
}
