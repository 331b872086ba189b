/*
 * Declares the data-binding type for the item_home_search layout and exposes an image view, a text
 * view and a plain View as public final fields set by the protected constructor. Each bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with R.layout.item_home_search.
 * When no component is given, the overload fills in DataBindingUtil's default component, then
 * casts the result.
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView searchImage;

  @NonNull
  public final HwTextView searchText;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View searchView;

  protected ItemHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView searchImage, HwTextView searchText, View searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.searchView = searchView;
  }

  /**
   * The view must have been inflated from item_home_search for the cast of the library's result to
   * succeed.
   */
  public static ItemHomeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSearchBinding)bind(component, view, R.layout.item_home_search);
  }

  @Deprecated
  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeSearchBinding)inflateInternal(inflater, R.layout.item_home_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeSearchBinding)inflateInternal(inflater, R.layout.item_home_search, null, false, component);
  }
}
