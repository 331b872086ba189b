/*
 * Holds the single FrameLayout slot of the circle container layout, which has no bindable
 * variables. The inflate overloads reach inflateInternal with R.layout.activity_circle_container,
 * and bind casts the binding found for an existing root view.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;

public abstract class ActivityCircleContainerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final afterwards; it is the only view exposed from this
   * layout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its
   * observed-field listeners.
   */
  protected ActivityCircleContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityCircleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCircleContainerBinding>inflateInternal(inflater, R.layout.activity_circle_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCircleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleContainerBinding>inflateInternal(inflater, R.layout.activity_circle_container, null, false, component);
  }

  public static ActivityCircleContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_circle_container layout.
    return (ActivityCircleContainerBinding)bind(component, view, R.layout.activity_circle_container);
  }
}
