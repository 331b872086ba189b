/*
 * Declares the data-binding class for the VIP-grade exclusive child layout, exposing its gift icon
 * and gift name views. Every factory ends in a ViewDataBinding helper tied to
 * item_vip_grade_exclusive_child. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, so both paths produce the
 * same binding. The class is abstract, so callers get instances from these factories rather than
 * by construction.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemVipGradeExclusiveChildBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivGiftIcon;

  @NonNull
  public final HwTextView tvGiftName;

  /**
   * Called from a subclass with the binding component, the root view and the count of observed
   * local fields, all forwarded to ViewDataBinding; the two view references are stored as given.
   */
  protected ItemVipGradeExclusiveChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwImageView ivGiftIcon, HwTextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static ItemVipGradeExclusiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipGradeExclusiveChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated view instead of creating one, using the default component.
   */
  public static ItemVipGradeExclusiveChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipGradeExclusiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipGradeExclusiveChildBinding>inflateInternal(
        inflater,
        R.layout.item_vip_grade_exclusive_child,
        parent,
        attachToParent,
        component);
  }

  @Deprecated
  @NonNull
  public static ItemVipGradeExclusiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipGradeExclusiveChildBinding>inflateInternal(
        inflater,
        R.layout.item_vip_grade_exclusive_child,
        null,
        false,
        component);
  }

  @Deprecated
  public static ItemVipGradeExclusiveChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the generic result is
    // cast to this class.
    return (ItemVipGradeExclusiveChildBinding)bind(component, view, R.layout.item_vip_grade_exclusive_child);
  }
}
