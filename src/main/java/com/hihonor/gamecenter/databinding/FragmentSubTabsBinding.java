/*
 * Declares the view holders for the fragment_sub_tabs layout and the static factories that inflate
 * or bind it. Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_sub_tabs. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it. Subclasses supply the resolved views through the protected
 * constructor, which stores them in final fields.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.layout.viewpager.RtlViewPager;
import com.hihonor.uikit.hnblurtoppattern.widget.HnBlurHeaderFrameLayout;

public abstract class FragmentSubTabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSubTabContainer;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final HnBlurHeaderFrameLayout subHeaderFrameLayout;

  @NonNull
  public final View subTabBg;

  @NonNull
  public final LinearLayout subTabContainer;

  @NonNull
  public final View subTabShadow;

  @NonNull
  public final RtlViewPager subTabViewPager;

  /**
   * _localFieldCount goes to the base class unchanged, and the views are stored as given, with no
   * null checks.
   */
  protected FragmentSubTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSubTabContainer, ConstraintLayout layoutContainer,
      HnBlurHeaderFrameLayout subHeaderFrameLayout, View subTabBg, LinearLayout subTabContainer,
      View subTabShadow, RtlViewPager subTabViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubTabContainer = flSubTabContainer;
    this.layoutContainer = layoutContainer;
    this.subHeaderFrameLayout = subHeaderFrameLayout;
    this.subTabBg = subTabBg;
    this.subTabContainer = subTabContainer;
    this.subTabShadow = subTabShadow;
    this.subTabViewPager = subTabViewPager;
  }

  @NonNull
  public static FragmentSubTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSubTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. The component is an untyped Object here, handed straight to
    // inflateInternal.
    return ViewDataBinding.<FragmentSubTabsBinding>inflateInternal(inflater, R.layout.fragment_sub_tabs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSubTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<FragmentSubTabsBinding>inflateInternal(inflater, R.layout.fragment_sub_tabs, null, false, component);
  }

  public static FragmentSubTabsBinding bind(@NonNull View view) {
    // Uses the default component, as the overloads without a component do for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubTabsBinding)bind(component, view, R.layout.fragment_sub_tabs);
  }
}
