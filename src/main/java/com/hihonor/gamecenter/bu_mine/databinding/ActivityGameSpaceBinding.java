/*
 * Binding for activity_game_space, whose only exposed view is a FrameLayout. The inflate and bind
 * overloads work as in the sibling bindings. The short forms supply DataBindingUtil's default
 * component, and the deprecated forms cast the result of inflateInternal or bind for this layout
 * id.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;

public abstract class ActivityGameSpaceBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout gameSpaceLayoutContent;

  @Deprecated
  public static ActivityGameSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_game_space.
    return (ActivityGameSpaceBinding)bind(component, view, R.layout.activity_game_space);
  }

  @Deprecated
  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGameSpaceBinding)inflateInternal(inflater, R.layout.activity_game_space, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached.
    return (ActivityGameSpaceBinding)inflateInternal(inflater, R.layout.activity_game_space, null, false, component);
  }

  public static ActivityGameSpaceBinding bind(@NonNull View view) {
    // The default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  protected ActivityGameSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gameSpaceLayoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameSpaceLayoutContent = gameSpaceLayoutContent;
  }
}
