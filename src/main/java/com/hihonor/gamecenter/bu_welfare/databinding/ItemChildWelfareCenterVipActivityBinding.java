/*
 * Holds typed references to the four views of the item_child_welfare_center_vip_activity layout.
 * It offers static factories that inflate that layout or bind a view already inflated from it. The
 * factories without a component argument forward to overloads that pass
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding's bind or inflateInternal
 * with this layout's id.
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

public abstract class ItemChildWelfareCenterVipActivityBinding extends ViewDataBinding {

  /**
   * The concrete class fills this field from bindings[0], so it is the layout's root, available
   * with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout activityContent;

  @NonNull
  public final HwImageView activityImage;

  @NonNull
  public final HwTextView activityTime;

  @NonNull
  public final HwTextView activityTitle;

  /**
   * Stores the views in parameter order. The concrete class decides which view goes to which field
   * by its slot casts, not by the names.
   */
  protected ItemChildWelfareCenterVipActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityContent, HwImageView activityImage,
      HwTextView activityTime, HwTextView activityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContent = activityContent;
    this.activityImage = activityImage;
    this.activityTime = activityTime;
    this.activityTitle = activityTitle;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemChildWelfareCenterVipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChildWelfareCenterVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildWelfareCenterVipActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ItemChildWelfareCenterVipActivityBinding)bind(component, view, R.layout.item_child_welfare_center_vip_activity);
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_child_welfare_center_vip_activity, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static ItemChildWelfareCenterVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildWelfareCenterVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemChildWelfareCenterVipActivityBinding)inflateInternal(inflater, R.layout.item_child_welfare_center_vip_activity, null, false, component);
  }
}
