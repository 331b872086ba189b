/*
 * Declares the typed view fields of the `item_common_services` layout and the static entry points
 * that create a binding for it. Each `inflate` and `bind` overload ends in ViewDataBinding's
 * `inflateInternal` or `bind` with this layout id, and the result is cast to this abstract type.
 * The concrete subclass chosen by the data binding library fills the fields through the protected
 * constructor. Overloads without a component argument pass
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

public abstract class ItemCommonServicesBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ExtendedHwImageView imgItemPic;

  @NonNull
  public final HwImageView ivRedDot;

  @NonNull
  public final HwTextView tvItemTitle;

  @NonNull
  public final HwEventBadge tvRedMark;

  @NonNull
  public final View vFillSpace;

  /**
   * Receives views that the subclass has already located. The fields are final and set only here,
   * so each view reference stays fixed for the life of the binding.
   */
  protected ItemCommonServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ExtendedHwImageView imgItemPic, HwImageView ivRedDot, HwTextView tvItemTitle,
      HwEventBadge tvRedMark, View vFillSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.imgItemPic = imgItemPic;
    this.ivRedDot = ivRedDot;
    this.tvItemTitle = tvItemTitle;
    this.tvRedMark = tvRedMark;
    this.vFillSpace = vFillSpace;
  }

  public static ItemCommonServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of `bind(View)`. The cast requires that the view belongs to
   * `item_common_services`.
   */
  @Deprecated
  public static ItemCommonServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommonServicesBinding)bind(component, view, R.layout.item_common_services);
  }

  @Deprecated
  @NonNull
  public static ItemCommonServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommonServicesBinding)inflateInternal(inflater, R.layout.item_common_services, root, attachToRoot, component);

  }

  @NonNull
  public static ItemCommonServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false creates the root without a parent and leaves it
    // unattached, so the caller must add `getRoot()` to its container.
    return (ItemCommonServicesBinding)inflateInternal(inflater, R.layout.item_common_services, null, false, component);

  }
}
