/*
 * Declares the views of a data-bound label item, a ConstraintLayout root and a tab-styled text
 * view, and offers static factories that inflate or attach that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_strategy_label layout id,
 * and the library creates the concrete binding instance from that id. The one- and three-argument
 * forms fill in DataBindingUtil's default component, so callers need only an inflater or a view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.CustomFontTabView;
import com.hihonor.gamecenter.bu_base.R;

public abstract class ItemStrategyLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemTvStrategyTab;

  @NonNull
  public final CustomFontTabView tvLabelContent;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches;
   * ItemStrategyLabelBindingImpl passes 0.
   */
  protected ItemStrategyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemTvStrategyTab, CustomFontTabView tvLabelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTvStrategyTab = itemTvStrategyTab;
    this.tvLabelContent = tvLabelContent;
  }

  @NonNull
  public static ItemStrategyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStrategyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStrategyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStrategyLabelBinding>inflateInternal(inflater, R.layout.item_strategy_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStrategyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStrategyLabelBinding>inflateInternal(inflater, R.layout.item_strategy_label, null, false, component);
  }

  public static ItemStrategyLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStrategyLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast assumes the view was inflated
    // from item_strategy_label. A view from another layout yields a different binding type and
    // fails the cast.
    return (ItemStrategyLabelBinding)bind(component, view, R.layout.item_strategy_label);
  }
}
