/*
 * Declares the data-binding form of the item_child_mall_benefits layout, with typed fields for a
 * buy button, a commodity icon, a ConstraintLayout and a commodity name, filled by a subclass
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * bind goes through ViewDataBinding's static bind with the same id, so the data-binding library
 * supplies the concrete instance. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildMallBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final HwButton btnMallBuy;

  @NonNull
  public final ClickImageView ivCommodityIcon;

  @NonNull
  public final ConstraintLayout mallProviderContent;

  @NonNull
  public final HwTextView tvCommodityName;

  /**
   * _localFieldCount goes straight to ViewDataBinding together with the component and root; the
   * four view fields come from the subclass, already cast to their types.
   */
  protected ItemChildMallBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton btnMallBuy, ClickImageView ivCommodityIcon, ConstraintLayout mallProviderContent,
      HwTextView tvCommodityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMallBuy = btnMallBuy;
    this.ivCommodityIcon = ivCommodityIcon;
    this.mallProviderContent = mallProviderContent;
    this.tvCommodityName = tvCommodityName;
  }

  /**
   * Unlike the plain view bindings, attachToRoot is passed through to inflateInternal rather than
   * handled here with addView.
   */
  @NonNull
  public static ItemChildMallBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildMallBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChildMallBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type directly; which
    // concrete class is built is left to the library.
    return ViewDataBinding.<ItemChildMallBenefitsBinding>inflateInternal(inflater, R.layout.item_child_mall_benefits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemChildMallBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChildMallBenefitsBinding>inflateInternal(inflater, R.layout.item_child_mall_benefits, null, false, component);
  }

  public static ItemChildMallBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemChildMallBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind, which is chosen over this class's
    // two-argument bind because it takes three arguments.
    return (ItemChildMallBenefitsBinding)bind(component, view, R.layout.item_child_mall_benefits);
  }
}
