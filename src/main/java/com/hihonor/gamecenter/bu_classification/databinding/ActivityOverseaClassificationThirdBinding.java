/*
 * Base binding type for layout activity_oversea_classification_third, exposing its one
 * HwRecyclerView and static factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those inflate through
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. DataBinderMapperImpl returns the subclass
 * ActivityOverseaClassificationThirdBindingImpl for this layout.
 */
package com.hihonor.gamecenter.bu_classification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_classification.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public abstract class ActivityOverseaClassificationThirdBinding extends ViewDataBinding {
  /**
   * Set from bindings[0] in the Impl, so this is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final HwRecyclerView recyclerView;

  /**
   * The Impl passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected ActivityOverseaClassificationThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityOverseaClassificationThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverseaClassificationThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverseaClassificationThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityOverseaClassificationThirdBinding>inflateInternal(inflater, R.layout.activity_oversea_classification_third, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverseaClassificationThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverseaClassificationThirdBinding>inflateInternal(inflater, R.layout.activity_oversea_classification_third, null, false, component);
  }

  public static ActivityOverseaClassificationThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverseaClassificationThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the tag "layout/activity_oversea_classification_third_0", or
    // DataBinderMapperImpl throws when it is asked to match it.
    return (ActivityOverseaClassificationThirdBinding)bind(component, view, R.layout.activity_oversea_classification_third);
  }
}
