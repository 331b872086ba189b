/*
 * Declares the typed view fields of `item_common_services_not_zh` and the static factories that
 * produce a binding for it. It carries the same views as the common services item plus `ivArrow`.
 * Every `inflate` and `bind` overload ends in ViewDataBinding's `inflateInternal` or `bind` with
 * this layout id and casts the result to this abstract type. The concrete subclass fills the
 * fields through the protected constructor, and overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.base_ui.view.ExtendedHwImageView;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCommonServicesNotZhBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ExtendedHwImageView imgItemPic;

  @NonNull
  public final ExtendedHwImageView ivArrow;

  @NonNull
  public final HwImageView ivRedDot;

  @NonNull
  public final HwTextView tvItemTitle;

  @NonNull
  public final HwEventBadge tvRedMark;

  @NonNull
  public final View vFillSpace;

  /**
   * `imgItemPic` and `ivArrow` share the type ExtendedHwImageView, so swapping their positions
   * still compiles but binds the wrong views. The subclass must pass them in exactly this order.
   */
  protected ItemCommonServicesNotZhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, ExtendedHwImageView imgItemPic,
      ExtendedHwImageView ivArrow, HwImageView ivRedDot, HwTextView tvItemTitle,
      HwEventBadge tvRedMark, View vFillSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.imgItemPic = imgItemPic;
    this.ivArrow = ivArrow;
    this.ivRedDot = ivRedDot;
    this.tvItemTitle = tvItemTitle;
    this.tvRedMark = tvRedMark;
    this.vFillSpace = vFillSpace;
  }

  public static ItemCommonServicesNotZhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonServicesNotZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonServicesNotZhBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Deprecated overload. The cast holds only when the view comes from
    // `item_common_services_not_zh`.
    return (ItemCommonServicesNotZhBinding)bind(component, view, R.layout.item_common_services_not_zh);
  }

  @Deprecated
  @NonNull
  public static ItemCommonServicesNotZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommonServicesNotZhBinding)inflateInternal(inflater, R.layout.item_common_services_not_zh, root, attachToRoot, component);

  }

  @NonNull
  public static ItemCommonServicesNotZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonServicesNotZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root unattached, so the caller must add
    // `getRoot()` to its container.
    return (ItemCommonServicesNotZhBinding)inflateInternal(inflater, R.layout.item_common_services_not_zh, null, false, component);

  }
}
