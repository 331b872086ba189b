/*
 * Declares the single title text view of a data-bound sub-tab item, along with static factories
 * for the item_sub_tab_layout layout. The inflate and bind overloads delegate to one another,
 * filling in DataBindingUtil's default component, until they reach ViewDataBinding, which builds
 * the concrete binding from the layout id. Its HwTextView comes from the uikit.hwtextview package,
 * not uikit.phone.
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
import com.hihonor.uikit.hwtextview.widget.HwTextView;

public abstract class ItemSubTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView tvTitle;

  protected ItemSubTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view has no field here; callers reach it through getRoot on the returned binding.
    return ViewDataBinding.<ItemSubTabLayoutBinding>inflateInternal(inflater, R.layout.item_sub_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubTabLayoutBinding>inflateInternal(inflater, R.layout.item_sub_tab_layout, null, false, component);
  }

  public static ItemSubTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_sub_tab_layout; any other layout yields another
    // binding type and fails it.
    return (ItemSubTabLayoutBinding)bind(component, view, R.layout.item_sub_tab_layout);
  }
}
