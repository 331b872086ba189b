/*
 * Gives typed access to sixteen views of the item_my_msg_remind_list layout, covering a user
 * header, a group row, time and IP text, content text and a post block with title, time and forum
 * name. Static factories inflate that layout or bind a view already built from it; overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the ones
 * that take it. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_my_msg_remind_list. A subclass supplies every view once through the protected
 * constructor.
 */
package com.hihonor.gamecenter.bu_messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_messagecenter.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyMsgRemindListBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView contentText;

  @NonNull
  public final HwTextView forumNameText;

  @NonNull
  public final HwImageView hivBadgeMsgCenter;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final ConstraintLayout llPostDetailGroup;

  @NonNull
  public final LinearLayout llTimeIp;

  @NonNull
  public final View postLayout;

  @NonNull
  public final HwTextView postTimeText;

  @NonNull
  public final HwTextView timeText;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwTextView tvGroupName;

  @NonNull
  public final HwTextView tvPostIp;

  @NonNull
  public final View userDescriptionView;

  @NonNull
  public final HwImageView userHeadImage;

  @NonNull
  public final HwTextView userNameText;

  /**
   * Stores the sixteen views a subclass passes in; many arguments share a type, nine text views
   * and three image views, so a mix-up in order still compiles and binds the wrong view.
   */
  protected ItemMyMsgRemindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView contentText, HwTextView forumNameText, HwImageView hivBadgeMsgCenter,
      HwImageView imgGroup, LinearLayout llGroup, ConstraintLayout llPostDetailGroup,
      LinearLayout llTimeIp, View postLayout, HwTextView postTimeText, HwTextView timeText,
      HwTextView titleText, HwTextView tvGroupName, HwTextView tvPostIp, View userDescriptionView,
      HwImageView userHeadImage, HwTextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.forumNameText = forumNameText;
    this.hivBadgeMsgCenter = hivBadgeMsgCenter;
    this.imgGroup = imgGroup;
    this.llGroup = llGroup;
    this.llPostDetailGroup = llPostDetailGroup;
    this.llTimeIp = llTimeIp;
    this.postLayout = postLayout;
    this.postTimeText = postTimeText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvGroupName = tvGroupName;
    this.tvPostIp = tvPostIp;
    this.userDescriptionView = userDescriptionView;
    this.userHeadImage = userHeadImage;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ItemMyMsgRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMsgRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the layout inflated, so the result is always this binding type.
    return ViewDataBinding.<ItemMyMsgRemindListBinding>inflateInternal(inflater, R.layout.item_my_msg_remind_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<ItemMyMsgRemindListBinding>inflateInternal(inflater, R.layout.item_my_msg_remind_list, null, false, component);
  }

  public static ItemMyMsgRemindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMsgRemindListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_msg_remind_list.
    return (ItemMyMsgRemindListBinding)bind(component, view, R.layout.item_my_msg_remind_list);
  }
}
