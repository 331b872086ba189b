/*
 * Gives typed access to the ten views of the item_my_msg layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil's default component and hands off to the matching
 * overload that takes one. Those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * always with R.layout.item_my_msg. A subclass supplies the view references through the protected
 * constructor, so every field is set once and never reassigned.
 */
package com.hihonor.gamecenter.bu_messagecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_messagecenter.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemMyMsgBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivMsgCover;

  @NonNull
  public final HwImageView ivMsgIcon;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final HwTextView msgLabel;

  @NonNull
  public final FoldTextView tvMsgDec;

  @NonNull
  public final FrameLayout tvMsgDecContent;

  @NonNull
  public final HwTextView tvMsgDecFold;

  @NonNull
  public final HwTextView tvMsgName;

  @NonNull
  public final HwTextView tvMsgTime;

  @NonNull
  public final HwTextView tvMsgTitle;

  /**
   * Stores each view reference handed in by a subclass; the component, root and local field count
   * go to ViewDataBinding unchanged, and the view arguments must follow the declared order, since
   * two image views and five text views share a type and a swap would still compile.
   */
  protected ItemMyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivMsgCover, HwImageView ivMsgIcon, LinearLayout linearTitle,
      HwTextView msgLabel, FoldTextView tvMsgDec, FrameLayout tvMsgDecContent,
      HwTextView tvMsgDecFold, HwTextView tvMsgName, HwTextView tvMsgTime,
      HwTextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgCover = ivMsgCover;
    this.ivMsgIcon = ivMsgIcon;
    this.linearTitle = linearTitle;
    this.msgLabel = msgLabel;
    this.tvMsgDec = tvMsgDec;
    this.tvMsgDecContent = tvMsgDecContent;
    this.tvMsgDecFold = tvMsgDecFold;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @NonNull
  public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later, as a list adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so every inflate path here yields this binding
    // type.
    return ViewDataBinding.<ItemMyMsgBinding>inflateInternal(inflater, R.layout.item_my_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // A null parent and false leave the returned root view detached, with no layout parameters
    // taken from a parent.
    return ViewDataBinding.<ItemMyMsgBinding>inflateInternal(inflater, R.layout.item_my_msg, null, false, component);
  }

  public static ItemMyMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_my_msg, since the lookup is keyed by that layout
    // id.
    return (ItemMyMsgBinding)bind(component, view, R.layout.item_my_msg);
  }
}
