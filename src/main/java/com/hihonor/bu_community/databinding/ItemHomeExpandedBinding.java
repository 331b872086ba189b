/*
 * Declares the data-binding type for the item_home_expanded layout and exposes its image, text and
 * button views as public final fields set by the protected constructor. Each static bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_home_expanded. When no component is given, the overload fills in DataBindingUtil's
 * default component, then casts the result to this type.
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
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemHomeExpandedBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView moreImage;

  @NonNull
  public final HwTextView moreText;

  @NonNull
  public final HwButton moreView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and counts the observable fields the
   * binding tracks; the subclass in this package passes 0.
   */
  protected ItemHomeExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView moreImage, HwTextView moreText, HwButton moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.moreView = moreView;
  }

  /**
   * The view must come from item_home_expanded for the cast of the library's result to succeed.
   */
  public static ItemHomeExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so layout
    // id and casting live in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, like calling the four-argument form with null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExpandedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeExpandedBinding)bind(component, view, R.layout.item_home_expanded);
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeExpandedBinding)inflateInternal(inflater, R.layout.item_home_expanded, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeExpandedBinding)inflateInternal(inflater, R.layout.item_home_expanded, null, false, component);
  }
}
