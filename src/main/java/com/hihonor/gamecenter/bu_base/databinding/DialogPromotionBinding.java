/*
 * Wraps an inflated promotion dialog layout whose root is a LinearLayout and holds direct
 * references to seven of its child views, so callers avoid repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind can also take a view inflated
 * elsewhere; it finds each required child by id and builds the binding through the private
 * constructor. A layout lacking any of the seven ids fails in bind with a NullPointerException
 * naming the first missing id, so an instance never holds a null view.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DialogPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dialogPromotionClDoubleBtn;

  @NonNull
  public final FrameLayout dialogPromotionFlSingleBtn;

  @NonNull
  public final HwTextView dialogPromotionTvContent;

  @NonNull
  public final HwTextView dialogPromotionTvLeft;

  @NonNull
  public final HwTextView dialogPromotionTvRight;

  @NonNull
  public final HwTextView dialogPromotionTvSingleBtn;

  @NonNull
  public final HwTextView dialogPromotionTvTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null.
   */
  private DialogPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dialogPromotionClDoubleBtn,
      @NonNull FrameLayout dialogPromotionFlSingleBtn,
      @NonNull HwTextView dialogPromotionTvContent, @NonNull HwTextView dialogPromotionTvLeft,
      @NonNull HwTextView dialogPromotionTvRight, @NonNull HwTextView dialogPromotionTvSingleBtn,
      @NonNull HwTextView dialogPromotionTvTitle) {
    this.rootView = rootView;
    this.dialogPromotionClDoubleBtn = dialogPromotionClDoubleBtn;
    this.dialogPromotionFlSingleBtn = dialogPromotionFlSingleBtn;
    this.dialogPromotionTvContent = dialogPromotionTvContent;
    this.dialogPromotionTvLeft = dialogPromotionTvLeft;
    this.dialogPromotionTvRight = dialogPromotionTvRight;
    this.dialogPromotionTvSingleBtn = dialogPromotionTvSingleBtn;
    this.dialogPromotionTvTitle = dialogPromotionTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater generates no layout params for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. It also returns the root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_promotion_cl_doubleBtn;
      ConstraintLayout dialogPromotionClDoubleBtn = rootView.findViewById(id);
      if (dialogPromotionClDoubleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_fl_singleBtn;
      FrameLayout dialogPromotionFlSingleBtn = rootView.findViewById(id);
      if (dialogPromotionFlSingleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_tv_content;
      HwTextView dialogPromotionTvContent = rootView.findViewById(id);
      if (dialogPromotionTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_tv_left;
      HwTextView dialogPromotionTvLeft = rootView.findViewById(id);
      if (dialogPromotionTvLeft == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_tv_right;
      HwTextView dialogPromotionTvRight = rootView.findViewById(id);
      if (dialogPromotionTvRight == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_tv_singleBtn;
      HwTextView dialogPromotionTvSingleBtn = rootView.findViewById(id);
      if (dialogPromotionTvSingleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_promotion_tv_title;
      HwTextView dialogPromotionTvTitle = rootView.findViewById(id);
      if (dialogPromotionTvTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's LinearLayout root; any other
      // view type throws ClassCastException.
      return new DialogPromotionBinding((LinearLayout) rootView, dialogPromotionClDoubleBtn,
          dialogPromotionFlSingleBtn, dialogPromotionTvContent, dialogPromotionTvLeft,
          dialogPromotionTvRight, dialogPromotionTvSingleBtn, dialogPromotionTvTitle);
    }
    // Reached only by a break, so id holds the first lookup that failed. getResourceName turns it
    // into its package:type/entry name for the message, which ends in id/dialog_promotion_tv_left
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
