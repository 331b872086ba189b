/*
 * Abstract binding whose static factories all end in ViewDataBinding.inflateInternal or bind with
 * the item_view_bottom layout id. The concrete subclass supplies the fields. The shorter overloads
 * pass DataBindingUtil's default component, while the deprecated ones take the component
 * explicitly.
 */
package com.hihonor.gamecenter.bu_ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_ai.R;

/**
 * Base binding for item_view_bottom, the static bottom row of the AI search list.
 */
public abstract class ItemViewBottomBinding extends ViewDataBinding {
  /**
   * Views arrive alphabetically by field name, as the subclass passes them.
   */
  protected ItemViewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params for the returned view.
    return ViewDataBinding.<ItemViewBottomBinding>inflateInternal(inflater, R.layout.item_view_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not turned into layout params until a
    // caller adds it to a parent.
    return ViewDataBinding.<ItemViewBottomBinding>inflateInternal(inflater, R.layout.item_view_bottom, null, false, component);
  }

  /**
   * The view must be the root inflated from item_view_bottom.
   */
  public static ItemViewBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this base type, because the base bind returns a plain ViewDataBinding
    // for the given layout id.
    return (ItemViewBottomBinding)bind(component, view, R.layout.item_view_bottom);
  }
}
