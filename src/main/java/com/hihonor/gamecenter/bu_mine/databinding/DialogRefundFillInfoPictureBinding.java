/*
 * Gives typed access to a refund dialog layout that shows example pictures. It has a LinearLayout
 * root, two container layouts, three image views and one content text view. The single-picture
 * view and the left and right pictures sit in separate containers, and the binding exposes all of
 * them, so callers can choose which container to show. Inflation always goes through bind, which
 * checks six ids in a fixed order and throws on the first one that is absent.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogRefundFillInfoPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSingleExample;

  @NonNull
  public final LinearLayout containerTwoExample;

  @NonNull
  public final ImageView ivRefundExamplePicture;

  @NonNull
  public final ImageView ivRefundLeftExamplePicture;

  @NonNull
  public final ImageView ivRefundRightExamplePicture;

  @NonNull
  public final HwTextView tvRefundDialogContent;

  private DialogRefundFillInfoPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSingleExample, @NonNull LinearLayout containerTwoExample,
      @NonNull ImageView ivRefundExamplePicture, @NonNull ImageView ivRefundLeftExamplePicture,
      @NonNull ImageView ivRefundRightExamplePicture, @NonNull HwTextView tvRefundDialogContent) {
    this.rootView = rootView;
    this.containerSingleExample = containerSingleExample;
    this.containerTwoExample = containerTwoExample;
    this.ivRefundExamplePicture = ivRefundExamplePicture;
    this.ivRefundLeftExamplePicture = ivRefundLeftExamplePicture;
    this.ivRefundRightExamplePicture = ivRefundRightExamplePicture;
    this.tvRefundDialogContent = tvRefundDialogContent;
  }

  @NonNull
  public static DialogRefundFillInfoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with null parent; the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundFillInfoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the add below does that, so the
    // view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_refund_fill_info_picture, parent, false);
    if (attachToParent) {
      // This branch relies on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundFillInfoPictureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null decides the error. If both the left and
    // right pictures were missing, the message would name only iv_refund_left_example_picture,
    // because the search stops there.
    missingId: {
      id = R.id.container_single_example;
      LinearLayout containerSingleExample = ViewBindings.findChildViewById(rootView, id);
      if (containerSingleExample == null) {
        break missingId;
      }

      id = R.id.container_two_example;
      LinearLayout containerTwoExample = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoExample == null) {
        break missingId;
      }

      // This is the image view inside the single-example container, looked up independently of its
      // container and of the left and right pair.
      id = R.id.iv_refund_example_picture;
      ImageView ivRefundExamplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundExamplePicture == null) {
        break missingId;
      }

      id = R.id.iv_refund_left_example_picture;
      ImageView ivRefundLeftExamplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundLeftExamplePicture == null) {
        break missingId;
      }

      id = R.id.iv_refund_right_example_picture;
      ImageView ivRefundRightExamplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundRightExamplePicture == null) {
        break missingId;
      }

      id = R.id.tv_refund_dialog_content;
      HwTextView tvRefundDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDialogContent == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout. Every child reference
      // passed here has already been checked as non-null.
      return new DialogRefundFillInfoPictureBinding((LinearLayout) rootView,
          containerSingleExample, containerTwoExample, ivRefundExamplePicture,
          ivRefundLeftExamplePicture, ivRefundRightExamplePicture, tvRefundDialogContent);
    }
    // id holds the last id assigned before the break, which is exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
