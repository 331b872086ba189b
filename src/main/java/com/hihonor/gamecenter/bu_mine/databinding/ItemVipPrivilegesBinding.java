/*
 * Declares the data-binding base for the VIP privileges item, holding the item's list, title text
 * and a plain view, with no bindable variables. Its static inflate and bind helpers hand the
 * item_vip_privileges layout id to the library and pass the default component unless one is
 * supplied.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemVipPrivilegesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bodyRecycler;

  @NonNull
  public final HwTextView privilegeTitleView;

  @NonNull
  public final View viewPrivilegeClickChange;

  protected ItemVipPrivilegesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bodyRecycler, HwTextView privilegeTitleView, View viewPrivilegeClickChange) {
    // The library base receives the local field count; the three views are then stored as final
    // fields for callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyRecycler = bodyRecycler;
    this.privilegeTitleView = privilegeTitleView;
    this.viewPrivilegeClickChange = viewPrivilegeClickChange;
  }

  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the globally set default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipPrivilegesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_vip_privileges and creates the binding mapped to that layout id.
    return ViewDataBinding.<ItemVipPrivilegesBinding>inflateInternal(inflater, R.layout.item_vip_privileges, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipPrivilegesBinding>inflateInternal(inflater, R.layout.item_vip_privileges, null, false, component);
  }

  @Deprecated
  public static ItemVipPrivilegesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, hence the cast; view is expected to be
    // the root of this layout.
    return (ItemVipPrivilegesBinding)bind(component, view, R.layout.item_vip_privileges);
  }
}
