/*
 * Exposes the four views of the send-post image item layout as public fields and offers static
 * factories that either inflate that layout or bind an already inflated view. Every factory ends
 * in the library's inflateInternal or bind with R.layout.item_send_post_img, and the overloads
 * without a component fetch DataBindingUtil's default component first. The class is abstract, so
 * the object returned is whatever concrete binding the library creates for this layout.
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
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public abstract class ItemSendPostImgBinding extends ViewDataBinding {
  @NonNull
  public final View frameView;

  @NonNull
  public final HwImageView iconDelete;

  @NonNull
  public final HwCardView imageLayout;

  @NonNull
  public final HwImageView imgShow;

  /**
   * The local field count goes straight to ViewDataBinding; the views are stored as given and are
   * not checked for null here.
   */
  protected ItemSendPostImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frameView, HwImageView iconDelete, HwCardView imageLayout, HwImageView imgShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.iconDelete = iconDelete;
    this.imageLayout = imageLayout;
    this.imgShow = imgShow;
  }

  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the new view has no parent until the caller adds it.
    return ViewDataBinding.<ItemSendPostImgBinding>inflateInternal(inflater, R.layout.item_send_post_img, null, false, component);
  }

  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSendPostImgBinding>inflateInternal(inflater, R.layout.item_send_post_img, root, attachToRoot, component);
  }

  public static ItemSendPostImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSendPostImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemSendPostImgBinding)bind(component, view, R.layout.item_send_post_img);
  }
}
