/*
 * Abstract binding for activity_game_space that exposes its single FrameLayout and offers static
 * inflate and bind entry points. Every overload ends in inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_game_space, which DataBinderMapperImpl turns into
 * ActivityGameSpaceBindingImpl. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_game_space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_game_space.R;

public abstract class ActivityGameSpaceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gameSpaceLayoutContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityGameSpaceBindingImpl passes 0.
   */
  protected ActivityGameSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gameSpaceLayoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSpaceLayoutContent = gameSpaceLayoutContent;
  }

  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameSpaceBinding>inflateInternal(inflater, R.layout.activity_game_space, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is inflated with no parent and gets
    // no layout params from one.
    return ViewDataBinding.<ActivityGameSpaceBinding>inflateInternal(inflater, R.layout.activity_game_space, null, false, component);
  }

  public static ActivityGameSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's tag is "layout/activity_game_space_0"; any other tag
    // makes DataBinderMapperImpl throw IllegalArgumentException.
    return (ActivityGameSpaceBinding)bind(component, view, R.layout.activity_game_space);
  }
}
