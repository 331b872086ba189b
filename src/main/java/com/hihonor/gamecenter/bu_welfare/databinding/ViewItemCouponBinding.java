/*
 * Wraps the view_item_coupon layout in typed references so callers reach its children without
 * repeated lookups. A caller either inflates the layout through inflate or passes an
 * already-inflated root to bind, and both paths end in bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when all eight are found. Otherwise it throws
 * with the resource name of the first id it could not find. The layout's root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ViewItemCouponBinding implements ViewBinding {
  /**
   * The layout root, handed out through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlMoney;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwTextView tvMoney;

  @NonNull
  public final HwTextView tvMoneyRight;

  @NonNull
  public final HwTextView tvPrice;

  @NonNull
  public final HwTextView tvPriceRight;

  @NonNull
  public final HwTextView tvWatch;

  /**
   * Declared as plain View, so any widget class under the viewDash id is accepted, unlike the
   * HwTextView fields, whose lookup result must have that type.
   */
  @NonNull
  public final View viewDash;

  /**
   * Private so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ViewItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlMoney, @NonNull HwTextView tvDesc, @NonNull HwTextView tvMoney,
      @NonNull HwTextView tvMoneyRight, @NonNull HwTextView tvPrice,
      @NonNull HwTextView tvPriceRight, @NonNull HwTextView tvWatch, @NonNull View viewDash) {
    this.rootView = rootView;
    this.rlMoney = rlMoney;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyRight = tvMoneyRight;
    this.tvPrice = tvPrice;
    this.tvPriceRight = tvPriceRight;
    this.tvWatch = tvWatch;
    this.viewDash = viewDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached binding, the same as calling the three-argument form with a null parent and
   * false.
   */
  @NonNull
  public static ViewItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching, so the root is added
    // at most once, below, and only on request.
    View root = inflater.inflate(R.layout.view_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through bind's checks, so a layout that lacks a
    // required id fails here.
    return bind(root);
  }

  @NonNull
  public static ViewItemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this sequence, so if both tv_money and tvWatch were absent the message
      // would name tv_money.
      id = R.id.rl_money;
      ConstraintLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      HwTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_right;
      HwTextView tvMoneyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HwTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      HwTextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      HwTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.viewDash;
      View viewDash = ViewBindings.findChildViewById(rootView, id);
      if (viewDash == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new ViewItemCouponBinding((ConstraintLayout) rootView, rlMoney, tvDesc, tvMoney,
          tvMoneyRight, tvPrice, tvPriceRight, tvWatch, viewDash);
    }
    // Reached only through a break, so id holds the lookup that failed; its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
