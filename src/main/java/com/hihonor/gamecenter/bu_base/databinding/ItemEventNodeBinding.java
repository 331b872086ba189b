/*
 * Holds direct references to the root ConstraintLayout and fourteen child views of
 * R.layout.item_event_node, so callers reach them without repeated view lookups. Both inflate
 * overloads end in bind, which finds every child by ID before calling the private constructor. A
 * binding therefore never exists with a missing view. Callers either inflate a fresh layout here
 * or hand an already inflated root to bind, then use getRoot to place it in a hierarchy.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.base_ui.view.SimpleScrollLightningView;
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemEventNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HwTextView btnNodeEventTop;

  @NonNull
  public final RoundedConstraintLayout imageCardView;

  @NonNull
  public final HwImageView ivEventDecFold;

  @NonNull
  public final ClickImageView ivImageCover;

  @NonNull
  public final SimpleScrollLightningView lightningView;

  @NonNull
  public final View spacePadding;

  @NonNull
  public final FoldTextView tvEventContent;

  @NonNull
  public final HwTextView tvEventTime;

  @NonNull
  public final HwTextView tvEventTitle;

  @NonNull
  public final FrameLayout tvMsgDecContent;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final HwImageView viewGreyDot;

  @NonNull
  public final View viewImageShadow;

  @NonNull
  public final View viewTopLine;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is a non-null
   * view found under rootView.
   */
  private ItemEventNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HwTextView btnNodeEventTop, @NonNull RoundedConstraintLayout imageCardView,
      @NonNull HwImageView ivEventDecFold, @NonNull ClickImageView ivImageCover,
      @NonNull SimpleScrollLightningView lightningView, @NonNull View spacePadding,
      @NonNull FoldTextView tvEventContent, @NonNull HwTextView tvEventTime,
      @NonNull HwTextView tvEventTitle, @NonNull FrameLayout tvMsgDecContent,
      @NonNull View viewBottomLine, @NonNull HwImageView viewGreyDot, @NonNull View viewImageShadow,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btnNodeEventTop = btnNodeEventTop;
    this.imageCardView = imageCardView;
    this.ivEventDecFold = ivEventDecFold;
    this.ivImageCover = ivImageCover;
    this.lightningView = lightningView;
    this.spacePadding = spacePadding;
    this.tvEventContent = tvEventContent;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
    this.tvMsgDecContent = tvMsgDecContent;
    this.viewBottomLine = viewBottomLine;
    this.viewGreyDot = viewGreyDot;
    this.viewImageShadow = viewImageShadow;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the item's own root, which bind needs; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_event_node, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // A break skips the constructor call and lands on the error path. Because checks run top to
    // bottom, if both iv_image_cover and view_top_line are absent, only iv_image_cover is
    // reported.
    missingId: {
      id = R.id.btn_node_event_top;
      HwTextView btnNodeEventTop = ViewBindings.findChildViewById(rootView, id);
      if (btnNodeEventTop == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      RoundedConstraintLayout imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.iv_event_dec_fold;
      HwImageView ivEventDecFold = ViewBindings.findChildViewById(rootView, id);
      if (ivEventDecFold == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ClickImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.lightningView;
      SimpleScrollLightningView lightningView = ViewBindings.findChildViewById(rootView, id);
      if (lightningView == null) {
        break missingId;
      }

      id = R.id.space_padding;
      View spacePadding = ViewBindings.findChildViewById(rootView, id);
      if (spacePadding == null) {
        break missingId;
      }

      id = R.id.tv_event_content;
      FoldTextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventContent == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      HwTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      HwTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_dec_content;
      FrameLayout tvMsgDecContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDecContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_grey_dot;
      HwImageView viewGreyDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyDot == null) {
        break missingId;
      }

      id = R.id.viewImageShadow;
      View viewImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewImageShadow == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ItemEventNodeBinding((ConstraintLayout) rootView, btnNodeEventTop, imageCardView,
          ivEventDecFold, ivImageCover, lightningView, spacePadding, tvEventContent, tvEventTime,
          tvEventTitle, tvMsgDecContent, viewBottomLine, viewGreyDot, viewImageShadow, viewTopLine);
    }
    // getResourceName turns the failing int ID into its readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
