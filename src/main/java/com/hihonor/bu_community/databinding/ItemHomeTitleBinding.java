/*
 * Declares the data-binding type for the item_home_title layout and exposes a plain View and two
 * text views as public final fields set by the protected constructor. The bind and inflate
 * overloads all reach ViewDataBinding.bind or inflateInternal with R.layout.item_home_title. When
 * no component is given, the overload uses DataBindingUtil's default component, then casts the
 * result to this type.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemHomeTitleBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only base View methods such as visibility are available on it.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final HwTextView tvMore;

  @NonNull
  public final HwTextView tvTitle;

  protected ItemHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View redDot, HwTextView tvMore, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDot = redDot;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must come from item_home_title, or the cast of the library's result fails.
   */
  public static ItemHomeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTitleBinding)bind(component, view, R.layout.item_home_title);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeTitleBinding)inflateInternal(inflater, R.layout.item_home_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeTitleBinding)inflateInternal(inflater, R.layout.item_home_title, null, false, component);
  }
}
