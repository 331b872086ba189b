/*
 * Declares typed handles for the VIP gift item layout: the root ConstraintLayout, an icon and a
 * name text. It also provides the static entry points that either inflate that layout or wrap a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_child_welfare_center_vip_gift. Every bind overload ends in the library bind
 * with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemChildWelfareCenterVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final HwImageView ivGiftIcon;

  @NonNull
  public final HwTextView tvGiftName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemChildWelfareCenterVipGiftBindingImpl passes 0.
   */
  protected ItemChildWelfareCenterVipGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout giftLayout, HwImageView ivGiftIcon,
      HwTextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftLayout = giftLayout;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static ItemChildWelfareCenterVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildWelfareCenterVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, matching the four-argument form called with null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChildWelfareCenterVipGiftBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_gift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no layout params from a container until
    // a caller adds it.
    return ViewDataBinding.<ItemChildWelfareCenterVipGiftBinding>inflateInternal(inflater, R.layout.item_child_welfare_center_vip_gift, null, false, component);
  }

  public static ItemChildWelfareCenterVipGiftBinding bind(@NonNull View view) {
    // The view is expected to be the root of item_child_welfare_center_vip_gift.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildWelfareCenterVipGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here being this class's layout.
    return (ItemChildWelfareCenterVipGiftBinding)bind(component, view, R.layout.item_child_welfare_center_vip_gift);
  }
}
