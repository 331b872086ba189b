/*
 * Gives typed access to six views of the item_my_msg_interaction_list layout, among them an event
 * badge and a setting arrow, and offers static factories to inflate that layout or bind an
 * existing view from it. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the ones that take it, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_my_msg_interaction_list. A subclass hands in the view
 * references once through the protected constructor.
 */
package com.hihonor.gamecenter.bu_messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_messagecenter.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyMsgInteractionListBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final HwImageView ivIcon;

  @NonNull
  public final HwImageView ivSettingArrow;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwEventBadge zyMineM1Number;

  /**
   * Keeps each view a subclass passes in; ivIcon and ivSettingArrow share a type, so their order
   * is not checked by the compiler.
   */
  protected ItemMyMsgInteractionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, HwImageView ivIcon, HwImageView ivSettingArrow,
      RelativeLayout rlSetting, HwTextView titleText, HwEventBadge zyMineM1Number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivIcon = ivIcon;
    this.ivSettingArrow = ivSettingArrow;
    this.rlSetting = rlSetting;
    this.titleText = titleText;
    this.zyMineM1Number = zyMineM1Number;
  }

  @NonNull
  public static ItemMyMsgInteractionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMsgInteractionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgInteractionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what gets inflated, so the result is always this binding type.
    return ViewDataBinding.<ItemMyMsgInteractionListBinding>inflateInternal(inflater, R.layout.item_my_msg_interaction_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgInteractionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemMyMsgInteractionListBinding>inflateInternal(inflater, R.layout.item_my_msg_interaction_list, null, false, component);
  }

  public static ItemMyMsgInteractionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMsgInteractionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_my_msg_interaction_list.
    return (ItemMyMsgInteractionListBinding)bind(component, view, R.layout.item_my_msg_interaction_list);
  }
}
