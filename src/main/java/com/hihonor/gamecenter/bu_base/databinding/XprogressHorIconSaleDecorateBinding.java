/*
 * Binds a decoration layout: a ConstraintLayout root with two image views whose ids are
 * iv_btn_left_top and iv_btn_right_bottom. inflate creates the layout and passes its root to bind.
 * bind casts the root, looks up both images in order, and either returns a binding of final
 * references or throws naming the first id it did not find.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class XprogressHorIconSaleDecorateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout horIconSaleDecorate;

  @NonNull
  public final HwImageView ivBtnLeftTop;

  @NonNull
  public final HwImageView ivBtnRightBottom;

  private XprogressHorIconSaleDecorateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout horIconSaleDecorate, @NonNull HwImageView ivBtnLeftTop,
      @NonNull HwImageView ivBtnRightBottom) {
    this.rootView = rootView;
    this.horIconSaleDecorate = horIconSaleDecorate;
    this.ivBtnLeftTop = ivBtnLeftTop;
    this.ivBtnRightBottom = ivBtnRightBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XprogressHorIconSaleDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XprogressHorIconSaleDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.xprogress_hor_icon_sale_decorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XprogressHorIconSaleDecorateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before both lookups, so a root of another type throws ClassCastException
      // before any missing image is reported.
      ConstraintLayout horIconSaleDecorate = (ConstraintLayout) rootView;

      id = R.id.iv_btn_left_top;
      // Only views below rootView are searched. If both images were missing, the message would
      // name iv_btn_left_top, because its check runs first.
      HwImageView ivBtnLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_btn_right_bottom;
      HwImageView ivBtnRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRightBottom == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root is passed twice, once as rootView and once as
      // horIconSaleDecorate.
      return new XprogressHorIconSaleDecorateBinding((ConstraintLayout) rootView,
          horIconSaleDecorate, ivBtnLeftTop, ivBtnRightBottom);
    }
    // id holds the lookup that failed, and getResourceName turns it into the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
