/*
 * Exposes the two views of the immersive_welfare_center layout, bgView and scrollViewContent, as
 * final fields of an abstract ViewDataBinding that a subclass fills through the protected
 * constructor. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that is already inflated. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so
 * every route ends in those two calls.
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

import com.hihonor.gamecenter.bu_base.R;

public abstract class ImmersiveWelfareCenterBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout scrollViewContent;

  /**
   * Takes the two views already resolved by a subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ImmersiveWelfareCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ConstraintLayout scrollViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.scrollViewContent = scrollViewContent;
  }

  @NonNull
  public static ImmersiveWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmersiveWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmersiveWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmersiveWelfareCenterBinding>inflateInternal(inflater, R.layout.immersive_welfare_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmersiveWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ImmersiveWelfareCenterBinding>inflateInternal(inflater, R.layout.immersive_welfare_center, null, false, component);
  }

  public static ImmersiveWelfareCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmersiveWelfareCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for the immersive_welfare_center layout id to
    // this type.
    return (ImmersiveWelfareCenterBinding)bind(component, view, R.layout.immersive_welfare_center);
  }
}
