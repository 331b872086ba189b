/*
 * Gives typed access to the six views of the send-post picture item layout and provides factories
 * that inflate R.layout.item_send_post_picture or bind to an existing view. Overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly, which call into ViewDataBinding. The concrete subclass supplies the
 * views, and its root layout is one of them, itemLayout.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemSendPostPictureBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView iconDelete;

  @NonNull
  public final HwCardView imageLayout;

  @NonNull
  public final HwImageView imgAdd;

  @NonNull
  public final HwImageView imgShow;

  /**
   * Unlike the image item binding, the root ConstraintLayout is exposed here instead of being kept
   * in a private field of the subclass.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final HwTextView tvNum;

  protected ItemSendPostPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView iconDelete, HwCardView imageLayout, HwImageView imgAdd, HwImageView imgShow,
      ConstraintLayout itemLayout, HwTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDelete = iconDelete;
    this.imageLayout = imageLayout;
    this.imgAdd = imgAdd;
    this.imgShow = imgShow;
    this.itemLayout = itemLayout;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemSendPostPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPostPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container's layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<ItemSendPostPictureBinding>inflateInternal(inflater, R.layout.item_send_post_picture, null, false, component);
  }

  @NonNull
  public static ItemSendPostPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPostPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSendPostPictureBinding>inflateInternal(inflater, R.layout.item_send_post_picture, root, attachToRoot, component);
  }

  public static ItemSendPostPictureBinding bind(@NonNull View view) {
    // Resolves the default component before binding, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSendPostPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view.
    return (ItemSendPostPictureBinding)bind(component, view, R.layout.item_send_post_picture);
  }
}
