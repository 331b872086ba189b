/*
 * Base binding type for layout fragment_third_classification, exposing an HwRecyclerView and a
 * RelativeLayout as public final fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The inflate overloads that take a component call
 * ViewDataBinding.inflateInternal with R.layout.fragment_third_classification, and bind casts the
 * binding for a view already inflated. DataBinderMapperImpl builds
 * FragmentThirdClassificationBindingImpl for this layout when the root carries the tag
 * "layout/fragment_third_classification_0".
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class FragmentThirdClassificationBinding extends ViewDataBinding {
  @NonNull
  public final HwRecyclerView rvThirdClassification;

  @NonNull
  public final RelativeLayout thirdClassRootView;

  /**
   * Subclasses must pass views in this order, recycler view first, then the RelativeLayout; both
   * fields are final and set only here.
   */
  protected FragmentThirdClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView rvThirdClassification, RelativeLayout thirdClassRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvThirdClassification = rvThirdClassification;
    this.thirdClassRootView = thirdClassRootView;
  }

  @NonNull
  public static FragmentThirdClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThirdClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThirdClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FragmentThirdClassificationBinding>inflateInternal(inflater, R.layout.fragment_third_classification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThirdClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdClassificationBinding>inflateInternal(inflater, R.layout.fragment_third_classification, null, false, component);
  }

  /**
   * Uses the default data binding component, like the inflate overloads above.
   */
  public static FragmentThirdClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // When DataBinderMapperImpl is asked, an untagged view throws RuntimeException and a wrongly
    // tagged one IllegalArgumentException.
    return (FragmentThirdClassificationBinding)bind(component, view, R.layout.fragment_third_classification);
  }
}
