/*
 * Declares the binding type for the refund fill-info layout, exposing its root ConstraintLayout
 * and an HwViewPager as final fields filled by a subclass. Every static inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.activity_refund_fill_info, and the overloads
 * without a component argument fill in DataBindingUtil's default component. The object returned is
 * the concrete subclass the framework builds for this layout.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public abstract class ActivityRefundFillInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HwViewPager viewPager;

  protected ActivityRefundFillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, HwViewPager viewPager) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRefundFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The binding for the layout is
    // still what is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_fill_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityRefundFillInfoBinding>inflateInternal(inflater, R.layout.activity_refund_fill_info, null, false, component);
  }

  public static ActivityRefundFillInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundFillInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_refund_fill_info layout.
    return (ActivityRefundFillInfoBinding)bind(component, view, R.layout.activity_refund_fill_info);
  }
}
