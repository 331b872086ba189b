/*
 * Exposes the seven views of the send-post content layout: the content editor, its input counter,
 * two hints, the edit container, a divider and the picture list. Every factory ends in the
 * base-class bind or inflateInternal with R.layout.item_send_post_content and casts the result to
 * this type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * A concrete subclass finds the views and passes them, in a fixed order, to the protected
 * constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemSendPostContentBinding extends ViewDataBinding {
  @NonNull
  public final MultiPostEditText contentEdit;

  @NonNull
  public final HwTextView detailHint;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final HwTextView pictureHint;

  @NonNull
  public final HwRecyclerView recyclerViewSendPostPics;

  @NonNull
  public final HwTextView tvInputNum;

  @NonNull
  public final View viewLine;

  /**
   * The views arrive in the same order as the fields, and each is stored once. _localFieldCount
   * goes to the base class as the number of observed local fields.
   */
  protected ItemSendPostContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiPostEditText contentEdit, HwTextView detailHint, RelativeLayout editLayout,
      HwTextView pictureHint, HwRecyclerView recyclerViewSendPostPics, HwTextView tvInputNum,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.detailHint = detailHint;
    this.editLayout = editLayout;
    this.pictureHint = pictureHint;
    this.recyclerViewSendPostPics = recyclerViewSendPostPics;
    this.tvInputNum = tvInputNum;
    this.viewLine = viewLine;
  }

  /**
   * The view must already hold the item_send_post_content hierarchy, otherwise the cast in the
   * two-argument bind fails.
   */
  public static ItemSendPostContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root provides only layout parameters.
   */
  @NonNull
  public static ItemSendPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind chooses the binding class from the layout id, and the cast narrows the result to this
   * type.
   */
  @Deprecated
  public static ItemSendPostContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSendPostContentBinding)bind(component, view, R.layout.item_send_post_content);
  }

  @Deprecated
  @NonNull
  public static ItemSendPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one step. Attaching to root
    // follows attachToRoot.
    return (ItemSendPostContentBinding)inflateInternal(inflater, R.layout.item_send_post_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the view stays detached.
   */
  @NonNull
  public static ItemSendPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no container layout parameters.
    return (ItemSendPostContentBinding)inflateInternal(inflater, R.layout.item_send_post_content, null, false, component);
  }
}
